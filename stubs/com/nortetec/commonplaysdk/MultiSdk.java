// Plain stand-in for the Nortetec play SDK's group-control player (com.nortetec.commonplaysdk.MultiSdk),
// written for this project. The tree keeps another version of the real class under
// src/main/java (left out of the build: it needs the vendor's closed core and Baidu player).
// There is no device or native player behind it: startControl "connects" the master and the phones
// whose server tokens are in "targets" at once (onInit, onConnectSuccess, onBindResult with errorCode 0
// for each), or reports onError(400105) when the user token is empty or the system property qygf.stream
// is "fail". Keys, clipboard text and the controlled phones' config (setInstanceConfig) are recorded in
// [received] and printed as "[cloud phone] ...".
package com.nortetec.commonplaysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiSdk {
    /** The error startControl reports when it cannot connect. */
    public static final int ERROR_CONTROL_UNAVAILABLE = 400105;

    /** What the app sent to the group, oldest first. */
    public static final List<String> received = new ArrayList<>();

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
        post(() -> callback.onInit());
        Object uuid = params == null ? null : params.get("uuid");
        if (uuid == null || uuid.toString().isEmpty() || "fail".equals(System.getProperty("qygf.stream"))) {
            post(() -> callback.onError(ERROR_CONTROL_UNAVAILABLE, "群控服务连接失败"));
            return;
        }
        List<Map<String, Object>> bound = new ArrayList<>();
        Object targets = params.get("targets");
        for (Object token : targets instanceof List ? (List<?>) targets : List.of()) {
            Map<String, Object> entry = new HashMap<>();
            entry.put("serverToken", String.valueOf(token));
            entry.put("errorCode", 0);
            bound.add(entry);
        }
        receive("group connect " + params.get("instanceCode") + " " + targets);
        post(() -> {
            callback.onConnectSuccess(bound);
            callback.onBindResult(bound);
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
        receive("group master " + instanceCode);
    }

    public void sendInputString(byte[] data) {
        receive("input " + new String(data));
    }

    public void copyToRemote(byte[] data) {
        receive("copy " + new String(data));
    }

    public void sendKeyEvent(int action, int keyCode) {
        receive("key " + action + " " + keyCode);
    }

    public void setInstanceConfig(List<String> codes, HashMap<String, Object> config) {
        receive("config " + codes + " " + config);
    }

    private static void receive(String what) {
        received.add(what);
        System.out.println("[cloud phone] " + what);
    }

    private void post(Runnable event) {
        mainHandler.post(() -> {
            if (callback != null && !activity.isDestroyed()) {
                event.run();
            }
        });
    }
}
