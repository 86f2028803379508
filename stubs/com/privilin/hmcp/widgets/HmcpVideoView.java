// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// the play view. The real view streams a cloud device through the vendor's native player and reports to
// the hosting activity, which implements HmcpPlayerListener. This one has no device behind it: the first
// onResume connects (status 1, then 102 "playing" once play() is called and the scene "startPlayingTitles"),
// or, when the system property qygf.stream is "fail", reports status 9 (connection failed). What the app
// sends (keys, clipboard messages, resolution changes, sound, permissions) is recorded in [received] and
// printed as "[cloud phone] ...".
package com.privilin.hmcp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.beans.VideoDelayInfo;
import com.privilin.hmcp.enums.KeyType;
import com.privilin.hmcp.enums.WsMessageType;
import com.privilin.hmcp.listeners.HmcpPlayerListener;
import com.privilin.hmcp.listeners.OnSendWsMessageListener;

import java.util.ArrayList;
import java.util.List;

public class HmcpVideoView extends FrameLayout {
    /** What the app sent to the cloud phone, oldest first ("key KEY_BACK", "clipboard {...}", ...). */
    public static final List<String> received = new ArrayList<>();

    private boolean reported;
    private boolean playing;
    private boolean audioMute;

    public HmcpVideoView(Context context) {
        this(context, null);
    }

    public HmcpVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF37474F); // a plain placeholder where the remote screen is drawn
    }

    private static void receive(String what) {
        received.add(what);
        System.out.println("[cloud phone] " + what);
    }

    private HmcpPlayerListener listener() {
        return getContext() instanceof HmcpPlayerListener ? (HmcpPlayerListener) getContext() : null;
    }

    /** Null until a stream plays. */
    public VideoDelayInfo getClockDiffVideoLatencyInfo() {
        if (!playing) return null;
        VideoDelayInfo info = new VideoDelayInfo();
        info.netDelay = 20;
        return info;
    }

    public void sendWsMessage(String message, WsMessageType type, OnSendWsMessageListener listener) {
        if (!playing) {
            if (listener != null) listener.sendWsMessageFail("not connected");
            return;
        }
        receive("message " + type + " " + message);
        if (listener != null) listener.sendWsMessageSuccess();
    }

    public void sendKeyEvent(KeyType keyType) {
        if (playing) receive("key " + keyType);
    }

    public void handlePermissionResult(String permission, boolean granted) {
        receive("permission " + permission + " " + granted);
    }

    public void startRecord() {
        receive("microphone on");
    }

    public void onSwitchResolution(int level, ResolutionInfo info, int type) {
        receive("resolution " + (info == null ? "default" : info.id));
    }

    public void play() {
        HmcpPlayerListener listener = listener();
        if (listener == null || playing) return;
        playing = true;
        post(() -> {
            listener.HmcpPlayerStatusCallback("{\"status\":102,\"data\":\"playing\"}");
            listener.onSceneChanged("{\"sceneId\":\"startPlayingTitles\"}");
        });
    }

    public void setAudioMute(boolean mute) {
        audioMute = mute;
        receive("sound " + (mute ? "off" : "on"));
    }

    public void onStart() {
    }

    public void onRestart(int delay) {
    }

    public void onResume() {
        HmcpPlayerListener listener = listener();
        if (reported || listener == null) {
            return;
        }
        reported = true;
        String answer = "fail".equals(System.getProperty("qygf.stream"))
                ? "{\"status\":9,\"data\":\"the cloud phone did not answer\"}"
                : "{\"status\":1,\"data\":\"connected\"}";
        post(() -> listener.HmcpPlayerStatusCallback(answer));
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        playing = false;
    }
}
