/*
 * Read-only view of one log entry: level, message, arguments, markers and throwable.
 */
package app.checklink;

import java.util.List;

public interface LogRecord {
    LogCategory getLevel();

    Object[] getArgs();

    String getMessage();

    List<Marker2> getEntries();

    Throwable getThrowable();
}
