package app.camera;

public interface CameraCallback {
    void log(String str);

    void log(Exception e, String str);

    void onErr(String str);

    void onRequestPermission(String str);

    /**
     * type is 211 for audio and 212 for video; frameType is set by CameraController.
     */
    void sendAVData(int type, int frameType, byte[] buffer);
}
