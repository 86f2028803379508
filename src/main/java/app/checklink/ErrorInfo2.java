package app.checklink;

/**
 * An error a ClientException2 is built from; the ones passed are ErrorDetails.
 */
public interface ErrorInfo2 {
}
