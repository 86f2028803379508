package app.checklink;

import java.util.ServiceLoader;

/**
 * Finds the logger of a name through the first LoggerHost installed (ServiceLoaderAction);
 * null when none is installed.
 */
public final class LoggerManager {
    private LoggerManager() {
    }

    public static LoggerApi getLogger(String name) {
        ServiceLoader<?> hosts = (ServiceLoader<?>) new ServiceLoaderAction(LoggerManager.class.getClassLoader()).run();
        for (Object host : hosts) {
            return ((LoggerHost) host).getLoggerFactory().resolve(name);
        }
        return null;
    }
}
