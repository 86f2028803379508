// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// the play view. The real view streams through the vendor's native player and reports to the
// hosting activity, which implements HmcpPlayerListener. This build has no such player: the first
// onResume reports status 9 (connection failed) with the reason, and the remaining calls are
// plain no-ops.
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

public class HmcpVideoView extends FrameLayout {
    private boolean reported;
    private boolean audioMute;

    public HmcpVideoView(Context context) {
        this(context, null);
    }

    public HmcpVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Null until a stream plays. */
    public VideoDelayInfo getClockDiffVideoLatencyInfo() {
        return null;
    }

    public void sendWsMessage(String message, WsMessageType type, OnSendWsMessageListener listener) {
        if (listener != null) {
            listener.sendWsMessageFail("not connected");
        }
    }

    public void sendKeyEvent(KeyType keyType) {
    }

    public void handlePermissionResult(String permission, boolean granted) {
    }

    public void startRecord() {
    }

    public void onSwitchResolution(int level, ResolutionInfo info, int type) {
    }

    public void play() {
    }

    public void setAudioMute(boolean mute) {
        audioMute = mute;
    }

    public void onStart() {
    }

    public void onRestart(int delay) {
    }

    public void onResume() {
        if (reported || !(getContext() instanceof HmcpPlayerListener)) {
            return;
        }
        reported = true;
        final HmcpPlayerListener listener = (HmcpPlayerListener) getContext();
        post(() -> listener.HmcpPlayerStatusCallback(
                "{\"status\":9,\"data\":\"cloud play is not available on this device\"}"));
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
