package app.checklink;

/**
 * The level of a LogRecord.
 */
public enum LogCategory {
}
