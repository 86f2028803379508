// Plain stand-in for the Nortetec play SDK's group-control player (com.nortetec.commonplaysdk.MultiSdk),
// written for this project. The tree keeps another version of the real class under
// src/main/java (left out of the build: it needs the vendor's closed core and Baidu player).
// Group control needs the vendor's native players, which this build does not have: startControl
// reports onInit and then onError(400105) through the "callbacks" of the start parameters;
// stopControl reports onStoped.
package com.nortetec.commonplaysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class MultiSdk {
    /** The error startControl reports: group control is not available on this device. */
    public static final int ERROR_CONTROL_UNAVAILABLE = 400105;

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MultiSdkCallback callback;
    private boolean started;

    public MultiSdk(Activity activity) {
        this.activity = activity;
    }

    public void startControl(HashMap<String, Object> params) {
        Object callbacks = params == null ? null : params.get("callbacks");
        callback = callbacks instanceof MultiSdkCallback ? (MultiSdkCallback) callbacks : null;
        started = true;
        post(() -> {
            callback.onInit();
            callback.onError(ERROR_CONTROL_UNAVAILABLE, "群控服务不支持在当前设备运行");
        });
    }

    public void stopControl() {
        if (!started) {
            return;
        }
        started = false;
        post(() -> callback.onStoped());
    }

    public void switchMainInstance(String instanceCode) {
        post(() -> callback.onError(ERROR_CONTROL_UNAVAILABLE, "群控服务不支持在当前设备运行"));
    }

    public void sendInputString(byte[] data) {
    }

    public void copyToRemote(byte[] data) {
    }

    public void sendKeyEvent(int action, int keyCode) {
    }

    private void post(Runnable event) {
        mainHandler.post(() -> {
            if (callback != null && !activity.isDestroyed()) {
                event.run();
            }
        });
    }
}
