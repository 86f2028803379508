package app.checklink;

/**
 * An error's code and message; getMsg(content) puts the given values into the message's %s
 * places.
 */
public class ErrorDetail implements ErrorInfo2 {
    private final int code;
    private final String msg;

    public ErrorDetail(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsg(String... content) {
        return String.format(msg, (Object[]) content);
    }
}
