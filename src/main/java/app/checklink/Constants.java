package app.checklink;

public final class Constants {
    /**
     * WebRtcInitializer treats this result code as a successful initialization.
     */
    public static final int SUCCESS = 0;

    static {
        "KEY_PLACEHOLDER".getBytes();
    }
}
