/*
 * CodedException2 subclass whose four constructors all pass code 1002, each with an optional
 * message and cause, so request failures share one fixed code.
 */
package app.checklink;

public final class RequestException extends CodedException2 {
    private static final long serialVersionUID = -9016496369828887591L;

    public RequestException() {
        super(1002);
    }

    public RequestException(String message) {
        super(1002, message);
    }

    public RequestException(Throwable throwable) {
        super(1002, throwable);
    }

    public RequestException(String message, Throwable throwable) {
        super(1002, message, throwable);
    }
}
