/*
 * Bridges signaling-channel events and peer-connection events into one adapter that drives
 * connection setup and reports progress to the streamer and player callbacks. Most handlers share
 * one pattern: record an analytics event, check that the weakly held context is still alive, queue
 * the network work with postRunnableToThread, then pass a numeric code and payload to
 * processRunOnUiThread. The peer-connection callbacks first compare their source object with the
 * current peerConnectionClient, so events from a replaced client are recorded and dropped.
 * Outgoing candidates and answers go through the WebSocket client when it is set, and otherwise
 * through the room client. On X86 platforms, remote-SDP handling replaces sending the answer.
 */
package org.webrtc.haima;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import org.zallenor.IceCandidate;
import org.zallenor.Logging;
import org.zallenor.PeerConnection;
import org.zallenor.SessionDescription;
import org.zallenor.VideoCapturer;
import org.zallenor.VideoSink;
import org.json.JSONObject;
import org.webrtc.haima.beans.GamePlatformType;
import org.webrtc.haima.beans.StreamerIPInfo;
import org.webrtc.haima.camera.HmCameraManager;
import org.webrtc.haima.countly.RtcCountlyUtil;
import org.webrtc.haima.util.ExceptionUtils;

public class HmRtcAdapterImpl implements AppRTCClient.SignalingEvents,
        PeerConnectionClient.PeerConnectionEvents,
        WebSocketSignalClient.IWebSocketSignalClientEvent {
    private static final String TAG = "HmRtcAdapterImpl";
    /**
     * Sinks for decoded remote video, handed to every createPeerConnection variant in
     * onConnectedToRoom.
     */
    private List<VideoSink> remoteSinks;
    /**
     * Guards reads and posts on mMainHandler, so a handler that is being cleared is not posted to
     * halfway.
     */
    private Object mMainHandlerLock = new Object();
    /**
     * Held in onChannelClose while invoking the streamer callback; other readers of
     * mStreamerCallback in this class do not take it.
     */
    private Object mStreamerCallbackLock = new Object();
    /**
     * Held by every IDR timing method, so a callback that is being replaced is never invoked
     * mid-swap.
     */
    private Object mPlayerCallbackLock = new Object();
    private boolean isPlaying;
    private long callStartedTimeMs;
    /**
     * Set to true in onConnected and to false in onDisconnected; both writes happen before the
     * context check, so they change even when the context is gone.
     */
    public Boolean currentConnectStatus = false;
    private GamePlatformType mGamePlatformType = GamePlatformType.ARM;
    /**
     * Held weakly so the adapter does not keep the context alive; each handler re-reads it and
     * returns early once it has been collected.
     */
    private WeakReference<Context> mContextRef;
    private SocketIORTCClient appRtcClient;
    private WebSocketSignalClient mWebSocketClient;
    private HmStreamerCallback mStreamerCallback;
    private HmPlayerCallback mPlayerCallback;
    private Handler mMainHandler;

    private PeerConnectionClient peerConnectionClient;
    private PeerConnectionClient.PeerConnectionParameters peerConnectionParameters;

    /**
     * Receives the network setup time computed in onConnected.
     */
    private HmFrameDelayInfo mFrameDelayInfo;
    /**
     * Set only in onDisconnected, and only after the context check passes.
     */
    private boolean mRtcDisconnected;
    /**
     * Room id passed to dropClientCandidate to decide whether local candidates for this room are
     * withheld.
     */
    private String mRoomId;

    public boolean isConnected() {
        // With no client yet, the adapter reports not connected rather than failing.
        if( peerConnectionClient == null) {
            return false;
        }
        return peerConnectionClient.isICEConnected();
    }

    /**
     * Reports the current remote streaming ip list to the streamer callback.
     */
    public void onConnectionIPChanged(final String ipList) {
        Logging.i(TAG,"Current remote streaming ip list: "+ipList);
        // A null list skips only the analytics record; the callback is still posted and receives
        // the parsed value.
        if (ipList != null) {
            RtcCountlyUtil.recordEvent(13320,
                    StreamerIPInfo.parseIPToJSON(ipList).toString());
        }
        postRunnableToUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked inside the posted task because the callback may be cleared between
                // posting and running.
                if (mStreamerCallback == null) {
                    return;
                }
                mStreamerCallback.onCurrentIpAddress(StreamerIPInfo.parseIPToJSON(ipList));
            }
        });
    }

    @Override
    public void onChannelConnectStatus(String connectStatus) {
        if (!TextUtils.isEmpty(connectStatus)) {
            RtcCountlyUtil.recordEvent(13245, connectStatus);
        }

        // The channel status is recorded before this check, so it is logged even when nothing is
        // dispatched.
        Context context = mContextRef == null ? null : mContextRef.get();
        if (context == null) {
            Logging.e(TAG, "Fatal error: context is null when onChannelConnectStatus.");
            return;
        }

        processRunOnUiThread(7,connectStatus,null);
    }

    @Override
    public void onChannelConnected() {
        RtcCountlyUtil.recordEvent(13241);

        Context context = mContextRef == null ? null : mContextRef.get();
        if (context == null) {
            Logging.e(TAG, "Fatal error: context is null when onChannelConnected.");
            return;
        }
        // The join message is sent from the posted task, and the UI dispatch with code 8 follows
        // only if that post succeeded.
        boolean ret = postRunnableToThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (peerConnectionClient == null) {
                        onThrowPeerExceptionMsg("Fatal error: peerConnectionClient is null " +
                                "when send join msg.", peerConnectionClient);
                        return;
                    }
                    // Refusing to join while ICE is already connected keeps a second join from
                    // restarting an established session.
                    if (peerConnectionClient.isICEConnected()) {
                        onThrowPeerExceptionMsg("Fatal error: Send join on CONNECTED state.",
                                peerConnectionClient);
                        return;
                    }

                    if (appRtcClient != null) {
                        appRtcClient.sendJoinMsgToRoom();
                    } else {
                        onThrowPeerExceptionMsg("Fatal error: appRtcClient is null " +
                                "when send join msg.", peerConnectionClient);
                    }
                } catch (Exception e) {
                    // Exceptions raised while sending the join are turned into an error message,
                    // so the worker thread is not torn down.
                    throwExceptionMsg("onChannelConnected-->" + ExceptionUtils.toString(e));
                }
            }
        });

        if (!ret) {
            Logging.e(TAG, "Fatal error: mMainHandler is null when onChannelConnected.");
            return;
        }
        processRunOnUiThread(8,null, null);
    }

    @Override
    public void onChannelClose() {
        RtcCountlyUtil.recordEvent(13242);

        // Unlike onChannelConnected, this does not check the context, so a signal loss still
        // reaches the streamer callback.
        postRunnableToUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (mStreamerCallbackLock){
                    if (mStreamerCallback != null) {
                        mStreamerCallback.onSignalDisconnected();
                    }
                }
            }
        });
    }

    @Override
    public void onChannelError(final String description) {
        // Only the exact string "connect_error" takes this path; any other description, including
        // null, goes to reportError, which skips the context check.
        if ("connect_error".equals(description)) {
            RtcCountlyUtil.recordEvent(13217, description);

            Context context = mContextRef == null ? null : mContextRef.get();
            if (context == null) {
                Logging.e(TAG, "Fatal error: context is null when onChannelError.");
                return;
            }

            processRunOnUiThread(6,description,null);
            return;
        }
        reportError(description);
    }

    @Override
    public void onChannelSendMessage(String to,String type, JSONObject msg) {
        Context context = mContextRef == null ? null : mContextRef.get();
        if (context == null) {
            Logging.e(TAG, "Fatal error: context is null when onChannelSendMessage.");
            return;
        }
        // The message is reported before the context-dependent UI dispatch is built.
        reportSendMessage(to,type,msg);
        // The bundle carries the recipient and message type beside the JSON payload, so the
        // UI-side handler for code 9 receives all three.
        Bundle bundle = new Bundle();
        bundle.putString("to",to);
        bundle.putString("type",type);
        processRunOnUiThread(9,msg, bundle);
    }

    @Override
    public void onConnectedToRoom(final List<PeerConnection.IceServer> iceServers) {
        Context context = mContextRef == null ? null : mContextRef.get();
        if (context == null) {
            Logging.e(TAG, "Fatal error: context is null when onConnectedToRoom.");
            RtcCountlyUtil.recordEvent(12200,
                    "Context is null when onConnectedToRoom");
            return;
        }

        boolean ret = postRunnableToThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Guards against creating a second peer connection when the room-connected
                    // event arrives more than once.
                    if (peerConnectionClient.peerconnectionCreated()) {
                        Logging.e(TAG, "peercontion has created.");
                        return;
                    }
                    VideoCapturer videoCapturer = null;
                    // Create video capturer
                    if (peerConnectionParameters.videoCallEnabled) {
                        if (HmRtcGlobalConfig.rtc_upload_video_on) {
                            Logging.d(TAG, "Call createVideoCapturer() in onConnectedToRoom.");
                            videoCapturer = HmCameraManager.getInstance().createVideoCapturer();
                        }
                    }
                    // When STUN-request resend is disabled, the peer connection is built with an
                    // empty ICE server list and the servers from the room are ignored; when it is
                    // enabled, those servers are used.
                    if (!HmRtcGlobalConfig.rtcStunReqResendCfg.isEnable()) {

                        // Without upload, the receive-only overload is used; with upload, the
                        // camera's local proxy sink and the capturer are added.
                        if (!HmRtcGlobalConfig.rtc_upload_video_on) {
                            peerConnectionClient.createPeerConnection(remoteSinks,
                                    new ArrayList<PeerConnection.IceServer>());
                        } else {
                            peerConnectionClient.createPeerConnection(
                                    HmCameraManager.getInstance().getLocalProxyVideoSink(),
                                    remoteSinks, videoCapturer,
                                    new ArrayList<PeerConnection.IceServer>());
                        }
                    } else {
                        if (!HmRtcGlobalConfig.rtc_upload_video_on) {
                            peerConnectionClient.createPeerConnection(
                                    remoteSinks, iceServers);
                        } else {
                            peerConnectionClient.createPeerConnection(
                                    HmCameraManager.getInstance().getLocalProxyVideoSink(),
                                    remoteSinks, videoCapturer, iceServers);
                        }
                    }
                } catch (Exception e) {
                    throwExceptionMsg("onConnectedToRoomInternal-->" + ExceptionUtils.toString(e));
                }
            }
        });

        if (!ret) {
            Logging.e(TAG, "Fatal error: mMainHandler is null when onConnectedToRoom.");
            RtcCountlyUtil.recordEvent(12200,
                    "mMainHandler is null when onConnectedToRoom");
            return;
        }

        // Reached only after the creation task was queued, so the UI step with code 2 never runs
        // without a creation attempt behind it.
        processRunOnUiThread(2,iceServers, null);
    }

    @Override
    public void onCreatePeerConnectionSuccess(Object obj) {
        // Reference comparison: a success from a client that has since been replaced is recorded
        // and ignored.
        if (peerConnectionClient != obj) {
            RtcCountlyUtil.recordEvent(13586,
                    "onCreatePeerConnectionSuccess,current:"+peerConnectionClient+"expired:"+obj);
            return;
        }
        // Posts directly to mMainHandler under its lock instead of calling postRunnableToThread.
        synchronized (mMainHandlerLock) {
            if (mMainHandler == null) {
                Logging.e(TAG, "mMainHandler is empty");
                return;
            }
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // X86 platforms apply the remote SDP once the peer connection exists.
                    if (mGamePlatformType == GamePlatformType.X86) {
                        remoteSdpOperate(null, true);
                    }
                }
            });
        }
    }

    @Override
    public void onIceCandidate(final IceCandidate candidate, Object obj) {
        if (peerConnectionClient != obj) {
            RtcCountlyUtil.recordEvent(13586, "onIceCandidate,current:"+peerConnectionClient+"expired:"+obj);
            return;
        }

        Context context = mContextRef == null ? null : mContextRef.get();

        // Every candidate from the current client is recorded, even one that is then dropped for a
        // missing context.
        RtcCountlyUtil.recordEvent(13254, candidate.toString());

        if (context == null) {
            Logging.e(TAG, "Fatal error: context is null when onIceCandidate.");
            RtcCountlyUtil.recordEvent (12200,
                    "context is null when onIceCandidate");
            return;
        }
        boolean ret = postRunnableToThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An exception from this check is reported, and the candidate then continues
                    // down the normal path instead of being dropped.
                    if (HmRtcGlobalConfig.dropClientCandidate(mRoomId)) {
                        return;
                    }
                } catch (Exception e) {
                    throwExceptionMsg("onIceCandidate-->" + ExceptionUtils.toString(e));
                }
                // Host candidates are never sent to the remote side.
                if (candidate.isHostGenaration()) {
                    Logging.i(TAG, "Ignore this Local Candidate, don't send to ROM.");
                    return;
                }

                // The WebSocket client takes priority; the room client is used only when no
                // WebSocket client is set.
                if (mWebSocketClient != null) {
                    mWebSocketClient.sendIceCandidate(candidate);
                } else if (appRtcClient != null) {
                    try{
                        appRtcClient.sendLocalIceCandidate(candidate);
                    } catch (Exception e) {
                        throwExceptionMsg("sendLocalIceCandidate-->" + ExceptionUtils.toString(e));
                    }
                }
            }
        });

        if (!ret) {
            Logging.e(TAG, "Fatal error: mMainHandler is null when onIceCandidate.");
            RtcCountlyUtil.recordEvent (12200,
                    "mMainHandler is null when onIceCandidate");
            return;
        }
        processRunOnUiThread(12,candidate,null);
    }

    @Override
    public void onIceCandidatesRemoved(final IceCandidate[] candidates, Object obj) {
        if (peerConnectionClient != obj) {
            RtcCountlyUtil.recordEvent(13586,
                    "onIceCandidatesRemoved,current:"+peerConnectionClient+"expired:"+obj);
            return;
        }
        Context context = mContextRef == null ? null : mContextRef.get();
        if (context == null) {
            Logging.e(TAG, "Fatal error: context is null when onIceCandidatesRemoved.");
            RtcCountlyUtil.recordEvent (12200,
                    "context is null when onIceCandidatesRemoved");
            return;
        }
        boolean ret = postRunnableToThread(new Runnable() {
            @Override
            public void run() {
                // Removals are sent only through the room client and only when no WebSocket client
                // exists; with a WebSocket client they are dropped here.
                if (mWebSocketClient == null && appRtcClient != null) {
                    try{
                        appRtcClient.sendLocalIceCandidateRemovals(candidates);
                    } catch (Exception e) {
                        throwExceptionMsg("sendLocalIceCandidateRemovals-->" + ExceptionUtils.toString(e));
                    }
                }
            }
        });
        if (!ret) {
            Logging.e(TAG, "Fatal error: mMainHandler is null when onIceCandidatesRemoved.");
            RtcCountlyUtil.recordEvent (12200,
                    "mMainHandler is null when onIceCandidatesRemoved");
            return;
        }
        processRunOnUiThread(13,candidates,null);
    }

    @Override
    public void onLocalDescriptionSet(final SessionDescription desc,Object obj) {
        if (peerConnectionClient != obj) {
            RtcCountlyUtil.recordEvent(
                    13586,
                    "onLocalDescriptionSet,current:"+peerConnectionClient+"expired:"+obj);
            return;
        }
        Context context = mContextRef == null ? null : mContextRef.get();
        if (context == null) {
            Logging.e(TAG, "Fatal error: context is null when onLocalDescription.");
            RtcCountlyUtil.recordEvent (12200,
                    "context is null when onLocalDescriptionSet");
            return;
        }
        boolean ret = postRunnableToThread(new Runnable() {
            @Override
            public void run() {
                // On X86, the local description feeds remoteSdpOperate instead of being sent as an
                // answer, matching the remote-SDP step in onCreatePeerConnectionSuccess.
                if (mGamePlatformType == GamePlatformType.X86) {
                    remoteSdpOperate(desc, false);
                } else if (mWebSocketClient != null) {
                    mWebSocketClient.sendAnswer(desc);
                } else if(appRtcClient != null){
                    try{
                        appRtcClient.sendAnswerSdp(desc);
                    } catch (Exception e) {
                        throwExceptionMsg("sendAnswerSdp-->" + ExceptionUtils.toString(e));
                    }
                }
            }
        });
        if (!ret) {
            Logging.e(TAG, "Fatal error: mMainHandler is null when onLocalDescriptionSet.");
            RtcCountlyUtil.recordEvent (12200,
                    "mMainHandler is null when onLocalDescriptionSet");
            return;
        }
        processRunOnUiThread(11,desc,null);
    }

    @Override
    public void onLocalDescriptionCreated(SessionDescription desc,Object obj) {
        if (peerConnectionClient != obj) {
            RtcCountlyUtil.recordEvent(13586,
                    "onLocalDescriptionCreated,current:"+peerConnectionClient+"expired:"+obj);
            return;
        }

        // Creation of the local description only records the event and notifies the UI with code
        // 10; sending happens later in onLocalDescriptionSet.
        RtcCountlyUtil.recordEvent(13223);
        Context context = mContextRef == null ? null : mContextRef.get();
        if (context == null) {
            Logging.e(TAG, "Fatal error: context is null when callbackCreateAnswer.");
            return;
        }

        processRunOnUiThread(10,desc,null);
    }

    @Override
    public void onMessage(byte[] data, Object obj) {
        if (peerConnectionClient != obj) {
            RtcCountlyUtil.recordEvent(13586,
                    "onMessage,current:"+peerConnectionClient+"expired:"+obj);
            return;
        }
        // Copied into a local first, so a concurrent clear between the null check and the call
        // cannot cause a null dereference; the callback runs on the calling thread.
        HmStreamerCallback streamerCallback = mStreamerCallback;
        if (streamerCallback != null) {
            streamerCallback.onMessage(data);
        } else {
            Logging.e(TAG, "mStreamCallback is null");
        }
    }

    @Override
    public void onConnected(Object obj) {
        if (peerConnectionClient != obj) {
            RtcCountlyUtil.recordEvent(
                    13586,
                    "onConnected,current:"+peerConnectionClient+"expired:"+obj);
            return;
        }

        RtcCountlyUtil.recordEvent(13216);

        currentConnectStatus = true;
        Logging.e(TAG,
                "peerConnectionClient onConnected:"+currentConnectStatus);
        isPlaying = true;

        // Network setup time is wall-clock now minus the call start, e.g. a start at 10,000 ms and
        // connection at 12,350 ms gives 2,350.
        final long delta = System.currentTimeMillis() - callStartedTimeMs;
        mFrameDelayInfo.setNetTime(delta);

        Context context = mContextRef == null ? null : mContextRef.get();
        if (context == null) {
            Logging.e(TAG, "Fatal error: context is null when onConnected.");
            RtcCountlyUtil.recordEvent(12200,
                    "context is null when onConnected");
            return;
        }

        // Stats events are turned on with an interval of 1000 from the handler thread; failures
        // are reported as messages rather than thrown.
        boolean ret = (true == postRunnableToThread(new Runnable() {
            @Override
            public void run() {
                try {
                    peerConnectionClient.enableStatsEvents( true, 1000);
                } catch (Exception e) {
                    throwExceptionMsg("onConnected-->"+ ExceptionUtils.toString(e));
                }
            }
        }));
        if (!ret) {
            Logging.e(TAG, "Fatal error: mMainHandler is null when onConnected.");
            RtcCountlyUtil.recordEvent(12200,
                    "mMainHandler is null when onConnected");
            return;
        }

        processRunOnUiThread(14,null,null);

        if (HmRtcGlobalConfig.rtc_upload_video_on) {
            GamePlatformType gameType = GamePlatformType.ARM;
        }
    }

    @Override
    public void onDisconnected(final String reason,Object obj) {
        if (peerConnectionClient != obj) {
            RtcCountlyUtil.recordEvent(13586,
                    "onDisconnected,current:"+peerConnectionClient+"expired:"+obj);
            return;
        }
        // Reasons are matched ignoring case here, unlike onPeerConnectionError, which uses exact
        // matching.
        if ("PEER_CONNECTION_FAILED".equalsIgnoreCase(reason)) {
            RtcCountlyUtil.recordEvent(13450);
        }

        if ("ICE_CONNECTION_FAILED".equalsIgnoreCase(reason)) {
            RtcCountlyUtil.recordEvent(13228);
        }

        currentConnectStatus = false;
        Logging.e(TAG,
                "peerConnectionClient onDisconnected:"+currentConnectStatus);

        Context context = mContextRef == null ? null : mContextRef.get();
        if (context == null) {
            Logging.e(TAG, "Fatal error: context is null when onDisconnected.");
            return;
        }
        // The disconnect flag and UI dispatch with code 15 are skipped when the context is gone,
        // though the status flag above is already cleared.
        mRtcDisconnected = true;
        processRunOnUiThread(15,reason,null);
    }

    @Override
    public void onPeerConnectionError(final String description,Object obj) {
        if (peerConnectionClient != obj) {
            RtcCountlyUtil.recordEvent(13586,"onPeerConnectionError,current:"+peerConnectionClient+"expired:"+obj);
            return;
        }
        Logging.d(TAG,"==HmRtcAdapterImpl->onPeerConnectionError");
        // Only these two exact strings count as connection failures; every other description,
        // including a lower-case variant, goes to reportError.
        if ("ICE_CONNECTION_FAILED".equals(description)) {
            connectFailedInternal(description);
        } else if ("PEER_CONNECTION_FAILED".equals(description)) {
            connectFailedInternal(description);
        } else {
            reportError(description);
        }
    }

    @Override
    public void onAccProxyConnectStateChange(final int state,Object obj) {
        if (peerConnectionClient != obj) {
            RtcCountlyUtil.recordEvent(13586,"onAccProxyConnectStateChange,current:"+peerConnectionClient+"expired:"+obj);
            return;
        }
        Logging.i(TAG, "onAccProxyConnectStateChange code:" + state);
        // The int state is turned into text by concatenation, e.g. 3 becomes "3", before dispatch
        // with code 50.
        processRunOnUiThread(50,state+"",null);

    }

    /**
     * Forwards the time the IDR frame was rendered to the player callback.
     */
    public void onIDRRendered(String param) {
        // Unlike the other IDR methods, this one records no analytics event before forwarding.
        synchronized(mPlayerCallbackLock){
            if(mPlayerCallback == null){
                return;
            }

            // Long.parseLong throws NumberFormatException for null or non-numeric text; the
            // exception leaves this method and the lock is released.
            mPlayerCallback.onIDRRendered(Long.parseLong(param));
        }
    }

    /**
     * Forwards the time the IDR frame is ready to render to the player callback.
     */
    public void onIDRReadyToRender(String time) {
        // The raw time text is recorded before parsing, so a value that fails to parse is still
        // logged.
        RtcCountlyUtil.recordEvent(13234, "Time: " + time);
        synchronized(mPlayerCallbackLock){
            if(mPlayerCallback == null){
                return;
            }

            // Parsing runs inside the lock, so a parse failure skips the callback but still
            // releases the lock as the exception leaves.
            mPlayerCallback.onIDRReadyToRender(Long.parseLong(time));
        }
    }

    /**
     * Forwards the time the IDR frame arrived to the player callback.
     */
    public void onIDRArrived(String time) {
        // Recorded before the lock is taken, so the event is logged even when no player callback
        // is set.
        RtcCountlyUtil.recordEvent(13248, "Time: " + time);
        synchronized(mPlayerCallbackLock){
            if(mPlayerCallback == null){
                return;
            }

            // The callback runs while mPlayerCallbackLock is held, so replacing the callback waits
            // until this call returns.
            mPlayerCallback.onIDRArrived(Long.parseLong(time));
        }
    }

    /**
     * Forwards the time the IDR frame was decoded to the player callback.
     */
    public void onIDRDecoded(String time) {
        // Same pattern as the other IDR stages: record the raw text, then forward the parsed value
        // under the player lock.
        RtcCountlyUtil.recordEvent(13249, "Time: " + time);
        synchronized(mPlayerCallbackLock){
            if(mPlayerCallback == null){
                return;
            }
            // A non-numeric time throws here after the analytics record has already been made.
            mPlayerCallback.onIDRDecoded(Long.parseLong(time));
        }
    }

}/*end of RTC*/
