package app.checklink;

public final class Constants {
    /**
     * WebRtcInitializer treats this result code as a successful initialization.
     */
    public static final int SUCCESS = 0;

    /** Read by SdkTokenGenerator when it builds a request id; nothing sets it. */
    public static int flag;

    static {
        "KEY_PLACEHOLDER".getBytes();
    }
}
