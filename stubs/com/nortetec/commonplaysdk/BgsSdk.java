// Plain stand-in for the Nortetec play SDK's single-device player (com.nortetec.commonplaysdk.BgsSdk),
// written for this project. Initialising succeeds and hands out a client token. There is no device
// or native player behind it: starting with a server token "connects" at once (onConnectSuccess, then
// the first frame), or reports onConnectFail when the token is empty or the system property
// qygf.stream is "fail". Keys, clipboard text and stream settings are recorded in [received] and
// printed as "[cloud phone] ...".
package com.nortetec.commonplaysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public class BgsSdk {
    /** The code startGame/startPhone report when they cannot connect. */
    public static final int ERROR_PLAYER_UNAVAILABLE = 10001;

    /** What the app sent to the cloud phone, oldest first. */
    public static final java.util.List<String> received = new java.util.ArrayList<>();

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
        start(serverToken);
    }

    public void startPhone(String serverToken) {
        start(serverToken);
    }

    private void start(String serverToken) {
        if (serverToken == null || serverToken.isEmpty() || "fail".equals(System.getProperty("qygf.stream"))) {
            post(() -> callback.onConnectFail(ERROR_PLAYER_UNAVAILABLE, "云手机连接失败"));
            return;
        }
        receive("connect " + serverToken);
        post(() -> {
            callback.onConnectSuccess();
            callback.onRenderedFirstFrame(720, 1280);
        });
    }

    private static void receive(String what) {
        received.add(what);
        System.out.println("[cloud phone] " + what);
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
        receive("profile " + width + "x" + height + " " + fps + "fps " + bitrate);
    }

    /** A key press (Android key code) on the cloud device. */
    public void sendKeyEvent(int keyCode) {
        receive("key " + keyCode);
    }

    /** Text for the cloud device's clipboard. */
    public void copyToRemote(String text) {
        receive("copy " + text);
    }

    private void post(Runnable event) {
        mainHandler.post(() -> {
            if (callback != null && !activity.isFinishing()) {
                event.run();
            }
        });
    }
}
