/*
 * Callback for log messages, errors, permission requests and encoded audio/video packets.
 */
package app.camera;

public interface CameraCallback {
    void log(String message);

    void log(Exception e, String message);

    void onErr(String message);

    void onRequestPermission(String permission);

    void sendAVData(int type, int frameType, byte[] buffer);
}
