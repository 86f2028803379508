package app.checklink;

/**
 * Hands out the logger of a name (LoggerHost.getLoggerFactory).
 */
public interface StringResolver {
    LoggerApi resolve(String name);
}
