/*
 * Close-related exception that always carries code 1009 plus a limit value, which defaults to
 * Integer.MAX_VALUE when no limit is given.
 */
package app.checklink;

public final class SocketCloseException extends CodedException2 {
    private static final long serialVersionUID = 6908339749836826785L;
    private final int limit;

    public SocketCloseException() {
        this(Integer.MAX_VALUE);
    }

    public SocketCloseException(int i) {
        super(1009);
        this.limit = i;
    }

    public SocketCloseException(String message, int i) {
        super(1009, message);
        this.limit = i;
    }

    public SocketCloseException(String msg) {
        this(msg, Integer.MAX_VALUE);
    }

    public int getLimit() {
        return this.limit;
    }
}
