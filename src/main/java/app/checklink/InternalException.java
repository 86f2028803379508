/*
 * Unchecked exception with no members besides a fixed serial version id.
 */
package app.checklink;

public final class InternalException extends RuntimeException {
    private static final long serialVersionUID = -785314021592982715L;
}
