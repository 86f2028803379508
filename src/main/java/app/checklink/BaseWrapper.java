package app.checklink;

/**
 * The base of WrappedSocketException, which adds nothing to it.
 */
public class BaseWrapper extends Exception {
}
