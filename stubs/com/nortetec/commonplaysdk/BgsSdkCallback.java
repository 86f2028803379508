// Plain stand-in for the Nortetec play SDK's callback (com.nortetec.commonplaysdk.BgsSdkCallback),
// written for this project: every event is an empty hook the app overrides.
package com.nortetec.commonplaysdk;

public class BgsSdkCallback {
    public void onInitSuccess() {}
    public void onInitFail(int code, String msg) {}
    public void onConnectSuccess() {}
    public void onConnectFail(int code, String msg) {}
    public void onDisconnected(int code) {}
    public void onReconnecting(int retryCount) {}
    public void onControlVideo(int type, int value) {}
    public void onPlayInfo(String info) {}
    public void onScreenRotation(int type) {}
    public void onOutputClipper(String text) {}
    public void onStopped() {}
    public void onRenderedFirstFrame(int width, int height) {}
    public void onSensorInput(int sensorId, int sensorDeviceId, String sensorData) {}
    public void onRequestPermission(String permission) {}
}
