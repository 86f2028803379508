package app.camera;

/**
 * State of the one camera capture session, shared by its controller and its stop watcher.
 * videoState is the capture itself: 1 idle (never opened), 2 opened, 3 restarts given up,
 * 4 releasing, 5 released. outVideoState is what the stream side last asked for: 2 start,
 * 4 stopping, 5 stopped. sdkState records 2 when streaming was requested and 4 when an outside
 * stop came, so a stop that finishes while a start is pending reopens the camera. initialized is
 * never set here and stays false.
 */
public final class CameraState {
    public static volatile int videoState = 1;
    public static volatile int outVideoState = 1;
    public static volatile int sdkState = 1;
    public static volatile boolean initialized;

    private CameraState() {
    }

    public static int getVideoState() {
        return videoState;
    }

    public static void setVideoState(int state) {
        videoState = state;
    }

    public static void setOutVideoState(int state) {
        outVideoState = state;
    }
}
