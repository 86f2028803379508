// Plain stand-in for the "smart" cloud-phone SDK's player event listener
// (com.smart.base.PlayerEventListener), written for this project: every event is an empty hook.
package com.smart.base;

import android.view.MotionEvent;

public class PlayerEventListener {
    public void onConnect() {}
    public void onDisconnect(int errorCode) {}
    public void onDisconnect(boolean isWebrtc, int errorCode) {}
    public void onDisconnect(boolean isWebrtc, int errorCode, String msg) {}
    public void onReconnect(int numOfTimes) {}
    public void onStreamingProtocolChange(int protocolType) {}
    public void onChangeNetwork(String netTxt) {}
    public void onCameraOpen() {}
    public void onPhoneRotation(int rotation) {}
    public void onPhoneRotation(VideoSource source, int rotation) {}
    public void onRequestPermission(String permission) {}
    public void onInputCursor(int cursor) {}
    public void onTransMsg(int code, String action, String msg) {}
    public void onTransMsgRes(int code, String action, String msg) {}
    public void onInfo(String info) {}
    public void onChangeResolution(int width, int height) {}
    public void onChangeResolution(VideoSource source, int width, int height) {}
    public void onDelayTime(int totalDelay) {}
    public void onSensor(int sensorId, int value) {}
    public void onRenderFirstFrame(VideoSource source, int width, int height) {}
    public void onOutCopy(String copyData) {}
    public void onSessionError(int currMode, long sendData) {}
    public void onApplyCtrl(String extra) {}
    public void onApplyCtrlAnswer(String extra, boolean accept) {}
    public void onPlayError(VideoSource source, int errorCode, String msg) {}
    public void onCloudNotify(int code, String msg) {}
    public void onApply() {}
    public void onMotionEvent(int deviceId, int motionAction, int pointId, int[] pointX, int[] pointY, float[] orientation, int[] extendData, MotionEvent event) {}
    public void onAccessKeyExp() {}
    public void onRotationRes(int rotation) {}
}
