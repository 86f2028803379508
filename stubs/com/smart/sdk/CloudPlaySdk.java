// Plain stand-in for the "smart" cloud-phone SDK's player front end (com.smart.sdk.CloudPlaySdk),
// written for this project. Loading succeeds (the "loadCallback" of the load parameters hears
// onLoadSuccess) and the settings are kept. There is no device or decoder behind it: startPlay
// "connects" at once (the listener hears onConnect, then the first frame at the set size), or, when
// the system property qygf.stream is "fail", refuses as a player that cannot run here, which BaseSdk
// reports to the app through SdkCallback.onConnectFail. When the system property qygf.stream.sensor is a
// sensor type, the phone asks for that sensor once connected. What the app sends is recorded in
// PlayManager.received.
package com.smart.sdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.smart.base.PlayInfo;
import com.smart.base.PlayerEventListener;
import com.smart.play.PlayCallback;
import com.smart.play.PlayManager;
import com.smart.play.api.SdkView;

import java.util.HashMap;

public class CloudPlaySdk extends PlayManager {
    /** startPlay's answer: the player is not available on this device. */
    public static final int ERROR_PLAYER_UNAVAILABLE = -1;

    private final Context context;
    private PlayerEventListener listener;
    private PlayCallback playCallback;
    private PhoneCtrlManager phoneCtrlManager;
    private PlayInfo playInfo;
    private String sessionId;
    private int protocolMode = 2;
    private int inputMode;
    private int status = ERROR_PLAYER_UNAVAILABLE;

    public CloudPlaySdk(Context context) {
        this.context = context;
    }

    public static void preload(Application application, HashMap params) {
        Object callback = params == null ? null : params.get("loadCallback");
        if (callback instanceof SdkLoadCallback) {
            ((SdkLoadCallback) callback).onLoadSuccess();
        }
    }

    public int startPlay(PlayInfo playInfo, boolean useSWDecode, String packageName, int retry, int useSSL,
                         SdkView sdkView, PlayerEventListener listener) {
        this.playInfo = playInfo;
        this.listener = listener;
        if ("fail".equals(System.getProperty("qygf.stream"))) {
            Log.w(TAG, "startPlay: told to fail");
            status = ERROR_PLAYER_UNAVAILABLE;
            return status;
        }
        status = 0;
        receive("connect " + (playInfo == null ? "" : playInfo.getWebSocketDomain()));
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (this.listener == null) return;
            this.listener.onConnect();
            this.listener.onRenderFirstFrame(null, 720, 1280);
            String sensor = System.getProperty("qygf.stream.sensor"); // told to: an app on the phone asks for this sensor type
            if (sensor != null && !sensor.isEmpty()) this.listener.onSensor(Integer.parseInt(sensor), 1);
        });
        return status;
    }

    public int getStatus() { return status; }
    /** Streams again from the play info set last (a changed network line). */
    public void startStreaming() {
        if (listener == null) return;
        if ("fail".equals(System.getProperty("qygf.stream"))) {
            listener.onPlayError(null, 60504006, "told to fail");
            return;
        }
        status = 0;
        receive("stream " + (playInfo == null ? "" : playInfo.getWebSocketDomain() + ":" + playInfo.getWebSocketPort()));
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (this.listener != null) this.listener.onConnect();
        });
    }
    public void stopPlayback() { status = ERROR_PLAYER_UNAVAILABLE; }
    public void close() { stopPlayback(); listener = null; }

    public void setDataSourceListener(PlayerEventListener listener) { this.listener = listener; }
    public void setPlayCallback(PlayCallback callback) { this.playCallback = callback; }
    public void setPhoneCtrlManager(PhoneCtrlManager manager) { this.phoneCtrlManager = manager; }
    public void setPlayInfo(PlayInfo playInfo) { this.playInfo = playInfo; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public void setProtocolMode(int protocolMode) { this.protocolMode = protocolMode; }
    public void setInputMode(int inputMode) { this.inputMode = inputMode; }
    public void setReconnecting(boolean reconnecting) {}
    public void setNoVideoDataTimeout(int seconds) {}
    public void setGameScreenRotate(boolean rotate) {}
    public void setAutoSwitchDecodeMode(boolean autoSwitch) {}
    public void setForcePortrait(boolean forcePortrait) {}
    public void setDefaultRotation(int rotation) {}
    public void setUseSdkCollectAudio(boolean use) {}
    public void setUseSdkCollectVideo(boolean use) {}
    public void setCustomPermission(Boolean custom) {}
    public void setForceEncodeType(int type) {}
    public void setEvaData(boolean evaData) {}
    public void setNotScreenRotation(boolean notRotation) {}
    public void setPlayMode(int playMode) {}
    public void setPauseTimeout(long timeout) {}
    public void setBusinessType(int businessType) {}
    public void setTimeouts(int foreground, int background) {}
    public void setVideoLevels(PlayInfo.VideoLevel[] levels) {}
    public void setCheckYuvCut(boolean check) {}
    public void setAutoTcp(boolean autoTcp) {}

    public int sendGps(float latitude, float longitude, float altitude, float speed, float bearing,
                       float accuracy, float satellites, float time, String extra) {
        return -1;
    }
}
