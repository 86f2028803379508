/*
 * Connects two signaling channels, the socket client in appRtcClient and the WebSocket client in
 * mWebSocketClient, with the peer connection client, and passes their events on to the app.
 * Signaling callbacks first check that the weakly held context is still alive. They then post the
 * peer connection work to a worker thread with postRunnableToThread, and on the caller's path they
 * hand a numeric event code and its payload to processRunOnUiThread. Peer connection callbacks
 * carry the client that raised them and are dropped unless it is still the current
 * peerConnectionClient. Whichever channel delivers the first offer tears down the other channel,
 * and the stats callback turns each report into frame-delay, jank and weak-network figures.
 */
package org.webrtc.haima;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.zallenor.IceCandidate;
import org.zallenor.Logging;
import org.zallenor.PeerConnection;
import org.zallenor.SessionDescription;
import org.zallenor.StatsReport;
import org.zallenor.VideoSink;
import org.zallenor.utils.PerfdogJankCounter;
import org.json.JSONObject;
import org.webrtc.haima.beans.GamePlatformType;
import org.webrtc.haima.countly.RtcCountlyUtil;
import org.webrtc.haima.util.ExceptionUtils;

public class HmRtcAdapterImpl implements AppRTCClient.SignalingEvents, PeerConnectionClient.PeerConnectionEvents, WebSocketSignalClient.IWebSocketSignalClientEvent {
    private static final String TAG = "HmRtcAdapterImpl";

    /**
     * Disconnects a WebSocket signal client when posted to the UI thread. The reference is cleared
     * after the first disconnect, so running the same instance again does nothing; any exception
     * is passed to throwExceptionMsg instead of escaping the handler.
     */
    public class SignalV2ReleaseRunnable implements Runnable {
        private WebSocketSignalClient wsSocket;

        public SignalV2ReleaseRunnable(WebSocketSignalClient socket) {
            wsSocket = socket;
        }

        @Override
        public void run() {
            try {
                if (wsSocket != null) {
                    wsSocket.disconnect();
                    wsSocket = null;
                }
            } catch (Exception e) {
                myself.throwExceptionMsg("Exception, call: SignalV2ReleaseRunnable, " + e.toString());
            }
        }
    }

    /**
     * Cleared by resetStreamInfo together with the frame size.
     */
    private boolean isCalled = false;
    private JankStatisticsTool mJankTool;
    /**
     * Filled from mFrameDelayInfo on each stats callback and handed to mJankTool.update after the
     * lock on mFrameDelayInfo is released.
     */
    private JankStatisticsTool.NativeJankInfo mNativeJankInfo;
    /**
     * Besides holding the parsed stats, this object is the monitor that serializes stats
     * processing.
     */
    private HmFrameDelayInfo mFrameDelayInfo;
    /**
     * Set only after a remote offer has been applied by either signaling path, so a second offer
     * from the other channel is ignored.
     */
    private boolean mAlreadyRecvOfferSdp;
    private String mGSUrl;
    private HmPlayerCallback mPlayerCallback;
    private HmStreamerCallback mStreamerCallback;
    /**
     * Guards writes of mStreamerCallback; readers in this file copy the field into a local without
     * taking the lock.
     */
    private Object mStreamerCallbackLock = new Object();
    private Object mPlayerCallbackLock = new Object();
    /**
     * Stays ARM until setGSUrl is called.
     */
    private GamePlatformType mGamePlatformType = GamePlatformType.ARM;
    /**
     * Boxed flag set to true by onReConnected for the current client.
     */
    public Boolean currentConnectStatus = false;

    @Override
    public void onPeerConnectionStatsReady(final StatsReport[] reports, final StatsReport.Value[][] values, final Object connectionExpired) {
        // Identity check: callbacks raised by a peer connection client that has since been
        // replaced are recorded with both references under event 13586 and dropped.
        if (peerConnectionClient != connectionExpired) {
            RtcCountlyUtil.recordEvent(13586, "onPeerConnectionStatsReady,current:" + peerConnectionClient + "expired:" + connectionExpired);
            return;
        }
        synchronized (mFrameDelayInfo) {
            try {
                // Order matters: the parsers fill mFrameDelayInfo first, and everything below
                // reads from it.
                parseStateIntoDelayInfo(reports);
                parseStreamerInfo(values);
                UpdateAudioDeviceState();

                if (mJankTool != null) {
                    // This copy happens before the Java-side counter overwrites the jank values
                    // below, so mNativeJankInfo keeps the figures parsed from the stats reports.
                    mNativeJankInfo.jankDuration = mFrameDelayInfo.getJankDuration();
                    mNativeJankInfo.bigJankDuration = mFrameDelayInfo.getFreezeDuration();
                    mNativeJankInfo.jankCount = mFrameDelayInfo.getJankCount();
                    mNativeJankInfo.bigJankCount = mFrameDelayInfo.getFreezeCount();
                    mNativeJankInfo.fps = mFrameDelayInfo.getGameFps();
                }

                // When frames are not rendered straight to a SurfaceView, the Java jank counter is
                // the source of the jank and freeze counts and durations, and its long values are
                // narrowed to int.
                if (!HmRtcGlobalConfig.rtcUseDirectSurfaceView && mJankCounter != null) {
                    PerfdogJankCounter.JankInfo jankInfo = mJankCounter.getJankInfo(null);
                    mFrameDelayInfo.setJankCount((int)(jankInfo.jankCount));
                    mFrameDelayInfo.setFreezeCount((int)(jankInfo.bigJankCount));
                    mFrameDelayInfo.setJankDurationFromJava((int)(jankInfo.jankDuration));
                    mFrameDelayInfo.setFreezeDurationFromJava((int)(jankInfo.bigJankDuration));
                    if (weaklyNetworkReport != null) {
                        weaklyNetworkReport.setFreezeIntervals(jankInfo.jankIntervals);
                    }
                }

                if (weaklyNetworkReport != null) {
                    weaklyNetworkReport.setReceivingVideoBitrate(mFrameDelayInfo.getVideoBitrate());
                    weaklyNetworkReport.setReceivingVideoPacketsRate(mFrameDelayInfo.getPacketsPercentDiff());
                    weaklyNetworkReport.setPacketsLostRate(mFrameDelayInfo.getPacketsLostRate());
                    weaklyNetworkReport.setResolutionChanged(mFrameWidth, mFrameHeigh, resolutionChangedTime);
                    weaklyNetworkReport.setReportTime(System.currentTimeMillis());
                    // The report is turned into a string before reset so the string holds this
                    // interval's data; reset then starts the next interval empty, and the string
                    // is kept in weaklyNetworkReportList.
                    String showStr = weaklyNetworkReport.toString();
                    weaklyNetworkReport.reset();
                    if (HmRtcGlobalConfig.rtcEnableWeaklyNetDebug) {
                        Logging.d(TAG, "weaklyNetworkReport:" + showStr);
                    }
                    weaklyNetworkReportList.add(showStr);

                }
            } catch (Exception e) {
                // Parsing errors are only logged, so statRunnable is still posted and mJankTool is
                // still updated with whatever was copied before the failure.
                Logging.e(TAG, "parseStateIntoDelayInfo has a Exception:"  + e.toString());
            }
        }

        postRunnableToStatThread(statRunnable);


        // Runs outside the synchronized block so the tool's update does not hold the
        // mFrameDelayInfo monitor.
        if (mJankTool != null) {
            mJankTool.update(mNativeJankInfo);
        }
    }

    @Override
    public void onReConnected(Object connectionExpired) {
        if (peerConnectionClient != connectionExpired) {
            RtcCountlyUtil.recordEvent(13586, "onReConnected,current:" + peerConnectionClient + "expired:" + connectionExpired);
            return;
        }
        RtcCountlyUtil.recordEvent(13451);
        currentConnectStatus = true;
        Logging.e(TAG, "peerConnectionClient onReConnected:" + currentConnectStatus);
    }

    @Override
    public void onRemoteDescription(final SessionDescription sdp) {
        // Records the raw SDP text before any checks, so offers that are dropped later are still
        // recorded.
        RtcCountlyUtil.recordEvent(13222, sdp.description);

        if (mContextRef == null || mContextRef.get() == null) {
            Logging.e(TAG, "Fatal error: context is null when onRemoteDescription.");
            RtcCountlyUtil.recordEvent(12200, "Context is null when onRemoteDescription");
            return;
        }

        if (!postRunnableToThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Drops the offer if the peer connection already has a remote description or
                    // the WebSocket path has already applied one.
                    if (peerConnectionClient.haveRemoteDescription() || mAlreadyRecvOfferSdp) {
                        Logging.e(TAG, "Already set remote description.");
                        return;
                    }

                    // This channel won the race, so the WebSocket client is disconnected on the UI
                    // thread and the field is cleared before the SDP is applied.
                    if (mWebSocketClient != null) {
                        HmRtcAdapterImpl.this.postRunnableToUiThread(new HmRtcAdapterImpl.SignalV2ReleaseRunnable(mWebSocketClient));
                        mWebSocketClient = null;
                    }
                    RtcCountlyUtil.recordEvent(13644);
                    try {
                        peerConnectionClient.setRemoteDescription(sdp);
                        // Set only after setRemoteDescription returns; if it throws, the flag
                        // stays false and a later offer can still be applied.
                        mAlreadyRecvOfferSdp = true;
                    } catch (Exception e) {
                        throwExceptionMsg("onRemoteDescription-->" + ExceptionUtils.toString(e));
                    }
                } catch (Exception e) {
                    throwExceptionMsg("onRemoteDescription-->" + ExceptionUtils.toString(e));
                }
            }
        })) {
            Logging.e(TAG, "Fatal error: mMainHandler is null when onRemoteDescription.");
            RtcCountlyUtil.recordEvent(12200, "mMainHandler is null when onRemoteDescription");
            return;
        }

        // Event code 3 is forwarded as soon as the runnable is posted, before the worker decides
        // whether the offer is a duplicate.
        processRunOnUiThread(3, sdp, null);
    }

    /**
     * Candidate SDP strings already applied, used to drop repeats. Candidates are matched by their
     * sdp text alone, and the list is only touched from the posted runnables.
     */
    private List<String> mAlreadyRecvRemoteCandidates = new ArrayList<String>();

    @Override
    public void onRemoteIceCandidate(final IceCandidate candidate) {
        RtcCountlyUtil.recordEvent(13225, candidate.sdp);

        if (mContextRef == null || mContextRef.get() == null) {
            Logging.e(TAG, "Fatal error: context is null when onRemoteIceCandidate.");
            RtcCountlyUtil.recordEvent(12200, "context is null when onRemoteIceCandidate");
            return;
        }

        if (!postRunnableToThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (peerConnectionClient == null) {
                        Logging.e(TAG, "Received ICE candidate for a non-initialized peer connection.");
                        throwExceptionMsg("onRemoteIceCandidate-->peerConnectionClient is null");
                        return;
                    }
                    // For example, receiving the same candidate line from both signaling channels
                    // adds it to the peer connection only once.
                    if (mAlreadyRecvRemoteCandidates.contains(candidate.sdp)) {
                        Logging.e(TAG, "Already Received ICE candidate for peer connection.");
                        return;
                    }

                    mAlreadyRecvRemoteCandidates.add(candidate.sdp);
                    peerConnectionClient.addRemoteIceCandidate(candidate);
                } catch (Exception e) {
                    throwExceptionMsg("onRemoteIceCandidate-->" + ExceptionUtils.toString(e));
                }
            }
        })) {
            Logging.e(TAG, "Fatal error: mMainHandler is null when onRemoteIceCandidate.");
            RtcCountlyUtil.recordEvent(12200, "mMainHandler is null when onRemoteIceCandidate");
            return;
        }


        processRunOnUiThread(4, candidate, null);
    }

    @Override
    public void onRemoteIceCandidatesRemoved(final IceCandidate[] candidates) {
        // Unlike onRemoteIceCandidate, this path records no event up front and, when
        // peerConnectionClient is null, only logs without raising an exception message.
        if (mContextRef == null || mContextRef.get() == null) {
            Logging.e(TAG, "Fatal error: context is null when onRemoteIceCandidatesRemoved.");
            RtcCountlyUtil.recordEvent(12200, "context is null when onRemoteIceCandidatesRemoved");
            return;
        }

        if (!postRunnableToThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (peerConnectionClient == null) {
                        Logging.e(TAG, "Received ICE candidate removals for a non-initialized peer connection.");
                        return;
                    }
                    peerConnectionClient.removeRemoteIceCandidates(candidates);
                } catch (Exception e) {
                    throwExceptionMsg("onRemoteIceCandidateRemoved-->" + ExceptionUtils.toString(e));
                }
            }
        })) {
            Logging.e(TAG, "Fatal error: mMainHandler is null when onRemoteIceCandidatesRemoved.");
            RtcCountlyUtil.recordEvent(12200, "mMainHandler is null when onRemoteIceCandidatesRemoved");
            return;
        }
        processRunOnUiThread(5, candidates, null);
    }

    @Override
    public void onRemoteVideoEncodeAdaptation(String codecName, int fps, int width, int height, Object connectionExpired) {
        if (peerConnectionClient != connectionExpired) {
            RtcCountlyUtil.recordEvent(13586, "onRemoteVideoEncodeAdaptation,current:" + peerConnectionClient + "expired:" + connectionExpired);
            return;
        }
        // Each number is narrowed to short, so a value above 32767 wraps: 1920 passes through
        // unchanged, but 40000 becomes -25536.
        Bundle data = new Bundle();
        data.putString("codec_name", codecName);
        data.putShort("fps", (short) fps);
        data.putShort("width", (short) width);
        data.putShort("height", (short) height);
        processRunOnUiThread(18, null, data);
    }

    @Override
    public void onSDPError(String error, Object connectionExpired) {
        if (peerConnectionClient != connectionExpired) {
            RtcCountlyUtil.recordEvent(13586, "onSDPError,current:" + peerConnectionClient + "expired:" + connectionExpired);
            return;
        }
        connectFailedInternal(error);
    }

    @Override
    public void onSwitchConnectionCallback(int connectionType, int streamerType, Object connectionExpired) {
        if (peerConnectionClient != connectionExpired) {
            RtcCountlyUtil.recordEvent(13586, "onSwitchConnectionCallback,current:" + peerConnectionClient + "expired:" + connectionExpired);
            return;
        }
        Bundle data = new Bundle();
        // Both numbers are sent as decimal strings: connectionType under "code" and streamerType
        // under "network_type", with event code 51.
        data.putString("code", connectionType + "");
        data.putString("network_type", streamerType + "");
        processRunOnUiThread(51, null, data);
    }

    @Override
    public void onSwitchToRtmpStreaming(Object connectionExpired) {
        if (peerConnectionClient != connectionExpired) {
            RtcCountlyUtil.recordEvent(13586, "onSwitchToRtmpStreaming,current:" + peerConnectionClient + "expired:" + connectionExpired);
            return;
        }
        processRunOnUiThread(40, null, null);
    }

    @Override
    public void onThrowPeerExceptionMsg(String excMsg, Object connectionExpired) {
        if (peerConnectionClient != connectionExpired) {
            RtcCountlyUtil.recordEvent(13586, "onThrowPeerExceptionMsg,current:" + peerConnectionClient + "expired:" + connectionExpired);
            return;
        }
        throwExceptionMsg(excMsg);
    }

    @Override
    public void onWebSocketConnectStatus(String status) {
        // The status is recorded only when it is non-empty, but it is forwarded as event code 30
        // even when empty, as long as the context is alive.
        if (!TextUtils.isEmpty(status)) RtcCountlyUtil.recordEvent(13643, status);

        if (mContextRef == null || mContextRef.get() == null) {
            Logging.e(TAG, "Fatal error: context is null when onChannelConnectStatus.");
            return;
        }

        processRunOnUiThread(30, status, null);
    }

    @Override
    public void onWebSocketConnected(final List<PeerConnection.IceServer> iceServers) {
        if (mContextRef == null || mContextRef.get() == null) {
            Logging.e(TAG, "Fatal error: context is null when onConnectedToRoom.");
            RtcCountlyUtil.recordEvent(12200, "Context is null when onConnectedToRoom");
            return;
        }

        if (!postRunnableToThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Guards against a second connected event building a second peer connection.
                    if (peerConnectionClient.peerconnectionCreated()) {
                        Logging.e(TAG, "peercontion has created.");
                        return;
                    }

                    // The ICE servers supplied by the WebSocket channel are used only when STUN
                    // request resending is enabled; otherwise the connection is created with an
                    // empty server list.
                    if (HmRtcGlobalConfig.rtcStunReqResendCfg.isEnable()) {
                        peerConnectionClient.createPeerConnection(remoteSinks, iceServers);
                    } else {
                        peerConnectionClient.createPeerConnection(remoteSinks, new ArrayList<PeerConnection.IceServer>());
                    }
                } catch (Exception e) {
                    throwExceptionMsg("onConnectedToRoomInternal-->" + ExceptionUtils.toString(e));
                }
            }
        })) {
            Logging.e(TAG, "Fatal error: mMainHandler is null when onWebSocketConnected.");
            RtcCountlyUtil.recordEvent(12200, "mMainHandler is null when onWebSocketConnected");
            return;
        }

    }

    @Override
    public void onWebSocketDisconnected(int code) {
        RtcCountlyUtil.recordEvent(13642);

        postRunnableToUiThread(new Runnable() {
            @Override
            public void run() {
                // Reads the callback into a local so a concurrent setHmStreamerCallback(null)
                // cannot null it between the check and the call.
                HmStreamerCallback cb = mStreamerCallback;
                if(cb != null) {
                    cb.onSignalV2Disconnected();
                }
            }
        });
    }

    @Override
    public void onWebSocketHandShakeSucceed() {
        RtcCountlyUtil.recordEvent(13641);
        processRunOnUiThread(31, null, null);
    }

    /**
     * Cleared by onRemoteDescription once the other channel's offer wins, so the WebSocket client
     * is disconnected at most once from that path.
     */
    private WebSocketSignalClient mWebSocketClient;

    @Override
    public void onWebSocketRemoteDescription(final SessionDescription sdp) {
        if (mContextRef == null || mContextRef.get() == null) {
            Logging.e(TAG, "Fatal error: context is null when onRemoteDescription.");
            RtcCountlyUtil.recordEvent(12200, "Context is null when onRemoteDescription");
            return;
        }

        if (!postRunnableToThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (peerConnectionClient.haveRemoteDescription() || mAlreadyRecvOfferSdp) {
                        Logging.e(TAG, "Already set remote description.");
                        return;
                    }

                    // The WebSocket channel won the race, so the socket client is pre-released,
                    // disconnected and cleared before its offer is applied.
                    if (appRtcClient != null) {
                        appRtcClient.preRelease();
                        appRtcClient.disconnectFromRoom();
                        appRtcClient = null;
                    }
                    peerConnectionClient.setRemoteDescription(sdp);
                    // The app is told the WebSocket offer arrived only after setRemoteDescription
                    // returns without throwing.
                    postRunnableToUiThread(new Runnable() {
                        @Override
                        public void run() {
                            HmStreamerCallback cb = mStreamerCallback;
                            if(cb != null) {
                                cb.onSignalV2RecvOffer();
                            }
                        }
                    });
                    mAlreadyRecvOfferSdp = true;
                } catch (Exception e) {
                    throwExceptionMsg("onRemoteDescription-->" + ExceptionUtils.toString(e));
                }
            }
        })) {
            Logging.e(TAG, "Fatal error: mMainHandler is null when onWebSocketRemoteDescription.");
            RtcCountlyUtil.recordEvent(12200, "mMainHandler is null when onWebSocketRemoteDescription");
            return;
        }

        processRunOnUiThread(3, sdp, null);
    }

    @Override
    public void onWebSocketSendMessage(String type, JSONObject msg) {
        if (mContextRef == null || mContextRef.get() == null) {
            Logging.e(TAG, "Fatal error: context is null when onChannelSendMessage.");
            return;
        }

        // Reported with an empty recipient, matching the empty "to" entry in the Bundle forwarded
        // as event code 9.
        reportSendMessage("", type, msg);

        Bundle data = new Bundle();
        data.putString("to", "");
        data.putString("type", type);
        processRunOnUiThread(9, msg, data);
    }

    public void reportError(String eventName) {
        // Empty names are not recorded as error events, but they are still forwarded as event code
        // 0 when the context is alive.
        if (!TextUtils.isEmpty(eventName)) RtcCountlyUtil.recordErrorEvent(eventName);

        if (mContextRef == null || mContextRef.get() == null) {
            Logging.e(TAG, "Fatal error: context is null when reportError.");
            return;
        }
        processRunOnUiThread(0, eventName, null);
    }

    /**
     * Joins the String entries with commas and records them as event 16004; null and non-String
     * entries are skipped without adding a separator. For example, {"a", null, "b"} gives "a,b":
     * index 0 adds "a,", index 1 is skipped, and index 2 is the last index, so "b" is added with
     * no trailing comma.
     */
    public void reportWeaklyNetwork(Object[] params) {
        String msgParam = "";
        int len = params.length;
        int i = -1;
        for( Object param:params) {
            ++i;
            if (param != null && param instanceof String) {
                msgParam = (i == (len - 1)) ? (msgParam+(String)param) : (msgParam+((String)param) + ",");
            }
        }

        if (HmRtcGlobalConfig.rtcEnableWeaklyNetDebug) {
            Logging.d(TAG, "=reportWeaklyNetwork===16004 =" + msgParam);
        }
        RtcCountlyUtil.recordEvent(16004, msgParam);
    }

    /**
     * Zeroes the frame size later passed to weaklyNetworkReport.setResolutionChanged and clears
     * isCalled.
     */
    public void resetStreamInfo() {
        this.mFrameHeigh = 0;
        this.mFrameWidth = 0;
        this.isCalled = false;
    }

    private PeerConnectionClient peerConnectionClient;
    private SocketIORTCClient appRtcClient;
    private List<VideoSink> remoteSinks;
    private long mFrameHeigh;
    private long mFrameWidth;
    private WeaklyNetworkReport weaklyNetworkReport;
    private long resolutionChangedTime;
    /**
     * One snapshot string is added for each stats callback that has a weakly network report.
     */
    private ArrayList<String> weaklyNetworkReportList = new ArrayList<String>();
    private WeakReference<Context> mContextRef;
    private PerfdogJankCounter mJankCounter;

    public boolean sendData(byte[] data) {
        // Logs the whole payload through Arrays.toString on every call.
        Logging.d(TAG, "sendData:" + Arrays.toString(data));
        // Copies the field into a local so the null check and the send use the same client;
        // returns false when there is no client yet.
        PeerConnectionClient pcC = peerConnectionClient;
        if (pcC == null) {
            return false;
        }
        return pcC.sendData(data);
    }

    public void setGSUrl(String gsUrl) {
        this.mGSUrl = gsUrl;
        // Any call, whatever the URL, switches the platform type from its ARM default to X86.
        mGamePlatformType = GamePlatformType.X86;
    }

    public void setHmPlayerCallback(HmPlayerCallback callback) {
        // Writes are synchronized on a dedicated lock object rather than on this instance.
        synchronized (mPlayerCallbackLock) {
            this.mPlayerCallback = callback;
        }
    }

    public void setHmStreamerCallback(HmStreamerCallback callback) {
        synchronized (mStreamerCallbackLock) {
            this.mStreamerCallback = callback;
            Logging.d(TAG, "setHmStreamerCallback - callback=" + callback);
        }
    }
}
