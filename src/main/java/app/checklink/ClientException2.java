/*
 * Checked exception carrying an integer code; constructors taking an ErrorInfo2 copy its message
 * and code, and the no-argument one keeps the default code.
 */
package app.checklink;

public final class ClientException2 extends Exception {
    private int code = 60502005;

    public ClientException2(ErrorInfo2 errorInfo) {
        // errorInfo must actually be an ErrorDetail, or this cast throws ClassCastException.
        super(((ErrorDetail) errorInfo).getMsg());
        this.code = ((ErrorDetail) errorInfo).getCode();
    }

    public ClientException2(ErrorInfo2 errorInfo, Throwable e) {
        super(((ErrorDetail) errorInfo).getMsg(), e);
        this.code = ((ErrorDetail) errorInfo).getCode();
    }

    public ClientException2(ErrorInfo2 errorInfo, String... content) {
        super(((ErrorDetail) errorInfo).getMsg(content));
        this.code = ((ErrorDetail) errorInfo).getCode();
    }

    public ClientException2() {
    }

    public int getCode() {
        return this.code;
    }
}
