package app.checklink;

/**
 * A socket failure with its close code (1002 for a protocol error, 1007 for bad text, 1009 for
 * a message too big).
 */
public class CodedException2 extends Exception {
    public final int code;

    public CodedException2(int closeCode) {
        this.code = closeCode;
    }

    public CodedException2(int closeCode, String message) {
        super(message);
        this.code = closeCode;
    }

    public CodedException2(int closeCode, Throwable throwable) {
        super(throwable);
        this.code = closeCode;
    }

    public CodedException2(int closeCode, String message, Throwable throwable) {
        super(message, throwable);
        this.code = closeCode;
    }
}
