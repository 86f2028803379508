/*
 * Keyed object exposing its key, a key lookup and withTag, which returns another Tagged.
 */
package app.checklink;

public interface Tagged {
	String getKey();
	Tagged withTag();

	boolean contains(String key);
	@Override
	String toString();
}
