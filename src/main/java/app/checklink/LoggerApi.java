package app.checklink;

/**
 * A named logger: the members AbstractLogger implements (StringResolver hands these out).
 */
public interface LoggerApi {
    String getName();

    NoopContract makeLoggingEventBuilder(LogCategory level);

    boolean isTraceEnabled();

    void trace(String msg);

    void trace(String format, Object arg);

    void trace(String format, Object arg1, Object arg2);

    void trace(String msg, Throwable t);

    boolean isDebugEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    boolean isErrorEnabled();

    void error(String msg);

    void error(String msg, Throwable t);
}
