// Plain stand-in for the Nortetec play SDK's single-device player (com.nortetec.commonplaysdk.BgsSdk),
// written for this project. Initialising succeeds and hands out a client token, but the stream
// itself needs the vendor's native player, which this build does not have: starting reports
// onConnectFail through the "sdkCallback" given at init.
package com.nortetec.commonplaysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public class BgsSdk {
    /** The code startGame/startPhone report: the player is not available on this device. */
    public static final int ERROR_PLAYER_UNAVAILABLE = 10001;

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BgsSdkCallback callback;
    private String clientToken;
    private boolean audioOn = true;
    private boolean remoteKeyboardActive;

    public BgsSdk(Activity activity) {
        this.activity = activity;
    }

    public void initGame(HashMap<String, Object> config) {
        init(config);
    }

    public void initPhone(HashMap<String, Object> config) {
        init(config);
    }

    private void init(HashMap<String, Object> config) {
        Object sdkCallback = config == null ? null : config.get("sdkCallback");
        callback = sdkCallback instanceof BgsSdkCallback ? (BgsSdkCallback) sdkCallback : null;
        if (config == null || !(config.get("sdkView") instanceof com.baidu.armvm.api.SdkView)) {
            post(() -> callback.onInitFail(-1, "sdkView is missing"));
            return;
        }
        clientToken = UUID.randomUUID().toString().replace("-", "");
        post(() -> callback.onInitSuccess());
    }

    public String getClientToken() {
        return clientToken;
    }

    public void startGame(String serverToken) {
        start();
    }

    public void startPhone(String serverToken) {
        start();
    }

    private void start() {
        post(() -> callback.onConnectFail(ERROR_PLAYER_UNAVAILABLE, "云游戏播放器不支持在当前设备运行"));
    }

    public void stopGame() {
        if (callback != null) {
            BgsSdkCallback stopped = callback;
            callback = null;
            mainHandler.post(stopped::onStopped);
        }
    }

    public void resume() {
    }

    public void pause() {
    }

    public void audioPauseOrResume(boolean on) {
        audioOn = on;
    }

    public void setRemoteKeyboardActive(boolean active) {
        remoteKeyboardActive = active;
    }

    public void setStreamConfig(int width, int height, int bitrate, int fps) {
    }

    /** A key press (Android key code) on the cloud device; nothing plays here, so it is dropped. */
    public void sendKeyEvent(int keyCode) {
    }

    /** Text for the cloud device's clipboard; nothing plays here, so it is dropped. */
    public void copyToRemote(String text) {
    }

    private void post(Runnable event) {
        mainHandler.post(() -> {
            if (callback != null && !activity.isFinishing()) {
                event.run();
            }
        });
    }
}
