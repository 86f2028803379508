package app.checklink;

/**
 * The server's answer to the WebSocket opening handshake.
 */
public final class ExtensionHeaders {
    private final short httpStatus;
    private final String httpStatusMessage;

    public ExtensionHeaders(int httpStatus, String httpStatusMessage) {
        this.httpStatus = (short) httpStatus;
        this.httpStatusMessage = httpStatusMessage;
    }

    public short getHttpStatus() {
        return httpStatus;
    }

    public String getHttpStatusMessage() {
        return httpStatusMessage;
    }
}
