/*
 * Contract for a component offering start, a tag string and its StringResolver.
 */
package app.checklink;

public interface LoggerHost {
	void start();
	String getTag();
	StringResolver getLoggerFactory();
}
