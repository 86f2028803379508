// Plain stand-in for the "smart" cloud-phone SDK's app callback (com.smart.sdk.SdkCallback), written
// for this project: every event is an empty hook that the app overrides.
package com.smart.sdk;

import android.view.MotionEvent;

import com.smart.api.NetLine;

import java.util.List;

public class SdkCallback {
    public void onInitSuccess() {}
    public void onInitFail(int code, String msg) {}
    public void onConnectSuccess() {}
    public void onConnectFail(int code, String msg) {}
    public void onDisconnect(int code) {}
    public void onReconnect(int code) {}
    public void onStop() {}
    public void onFirstFrame(int width, int height) {}
    public void onPhoneRotation(int angle) {}
    public void onRequestPermission(String permissionName) {}
    public void onTransMsg(String service, String msg) {}
    public void onSendTransMsgRes(String msg) {}
    public void onInfo(String info) {}
    public void onChangeResolution(int width, int height) {}
    public void onDelayTime(int delay) {}
    public void onSensor(int code, int status) {}
    public void onProgress(int progress) {}
    public void onOutCopy(String text) {}
    public void onApplyCtrl(String extra) {}
    public void onApplyCtrlAnswer(String extra, boolean accept) {}
    public void onCloudNotify(int code, String msg) {}
    public void onTouch(int action, int pointId, int[] x, int[] y, float[] orientation, int extra0, int extra1, MotionEvent event, long time) {}
    public void onAccessKeyExp(int code, String msg) {}
    public void setRotationRes(int rotation) {}
    public void onCtrlError(int code, String msg) {}
    public void onNetworkConfig(List<NetLine> lines) {}
    public void onNetworkChange(NetLine line) {}
    public void onNetworkChangeError(int code) {}
    public void onAutoControlQuality(int width, int height, int fps, int bitrate) {}
    public void onInstanceErrorNotice(String instanceNo, int errorCode, String errorMsg) {}
}
