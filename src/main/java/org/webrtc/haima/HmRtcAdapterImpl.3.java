/*
 * Drives one WebRTC session: it creates the renderers, the peer connection client and the
 * signaling connection, and it turns streamer statistics into delay and weak-network data.
 * createConnect builds an EglBase and points the remote proxy sink at the view renderer and the Ds
 * renderer. It then creates the PeerConnectionClient and its factory and calls startCall, which
 * chooses the connection path by platform type. Proxy and cellular settings requested before the
 * client exists are cached in fields and replayed after it is created. Work goes through
 * mMainHandler, statsThreadHandler and sMainHandler, and the first two are checked for null under
 * their own lock objects.
 */
package org.webrtc.haima;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import org.zallenor.EglBase;
import org.zallenor.Logging;
import org.zallenor.PeerConnectionFactory;
import org.zallenor.SessionDescription;
import org.zallenor.StatsReport;
import org.zallenor.SurfaceViewDsRenderer;
import org.zallenor.SurfaceViewRenderer;
import org.zallenor.TextureViewDsRenderer;
import org.zallenor.TextureViewRenderer;
import org.zallenor.VideoCapturer;
import org.zallenor.VideoSink;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.haima.beans.GamePlatformType;
import org.webrtc.haima.camera.HmCameraManager;
import org.webrtc.haima.countly.RtcCountlyUtil;
import org.webrtc.haima.listeners.HmGSCallback;
import org.webrtc.haima.util.ExceptionUtils;

public class HmRtcAdapterImpl implements AppRTCClient.SignalingEvents, PeerConnectionClient.PeerConnectionEvents,
        WebSocketSignalClient.IWebSocketSignalClientEvent {

    private static final String TAG = HmRtcAdapterImpl.class.getSimpleName();

    /**
     * Remote candidate strings received during the current call; startCall clears the list before
     * each new room connection.
     */
    private List<String> mAlreadyRecvRemoteCandidates = new ArrayList<>();

    /**
     * Held weakly, so connectFailedInternal and createConnect read it through get() and can get
     * null once the context has been collected.
     */
    private WeakReference<Context> mContextRef;
    private SocketIORTCClient appRtcClient;
    private WebSocketSignalClient mWebSocketClient;
    private PeerConnectionClient peerConnectionClient;
    private PeerConnectionClient.PeerConnectionParameters peerConnectionParameters;
    private AppRTCClient.RoomConnectionParameters roomConnectionParameters;
    private List<VideoSink> remoteSinks;
    private WeaklyNetworkReport weaklyNetworkReport;

    // Controls
    private boolean isCalled = false;

    /**
     * Selects the path in startCall: X86 creates the peer connection at once, and any other value,
     * including the default ARM, goes through signaling.
     */
    private GamePlatformType mGamePlatformType = GamePlatformType.ARM;

    /**
     * Set as soon as an audioCaptureDelay entry arrives in a streamer report, even if its value
     * fails to parse.
     */
    private boolean isReceivedStreamerAvDelayInfo = false;
    private boolean isPlaying = false;
    /**
     * Last frame size passed to receiveFrameResolution; a change away from these values resets
     * isCalled.
     */
    private long mFrameWidth = 0;
    private long mFrameHeigh = 0;
    private long callStartedTimeMs;
    private boolean mAlreadyRecvOfferSdp = false;
    private JankStatisticsTool mJankTool;
    /**
     * Proxy settings cached by ConnectAccProxy while no peer connection client exists.
     * createConnect replays them only if the IP is non-empty and the port is non-zero, and
     * DisconnectAccProxy resets them to empty strings and 0.
     */
    private String mCacheAccProxyIp = null;
    private int mCacheAccProxyPort = 0;
    private String mCacheAccProxyUser = null;
    private String mCacheAccProxyPW = null;
    /**
     * Cellular switch requested before the client existed; createConnect applies it once and then
     * clears it.
     */
    private boolean mCacheSwitchToCellularConnection = false;

    /**
     * The locks cover the null check and the post on mMainHandler and statsThreadHandler, so a
     * handler cannot be cleared between the check and its use.
     */
    private Object mMainHandlerLock = new Object();
    private Object statsHandlerLock = new Object();
    private Handler mMainHandler;
    private Handler statsThreadHandler;

    /**
     * Receives UI work: processRunOnUiThread sends messages to it and postRunnableToUiThread posts
     * runnables to it.
     */
    private Handler sMainHandler;
    private SurfaceViewDsRenderer mSurfaceDsRenderer;
    private SurfaceViewRenderer mSurfaceRenderer;
    private TextureViewDsRenderer mTextureDsRenderer;
    private TextureViewRenderer mTextureRenderer;
    private ProxyVideoSink remoteProxyRenderer;
    private VideoSink mLocalPreviewRenderer;
    /**
     * Static, so recordCountlyEvent works without an instance and one callback serves every
     * adapter.
     */
    private static HmCountlyEventRecorderCallback sgCountlyEventRecorderCallback;
    private HmFrameDelayInfo mFrameDelayInfo;
    /**
     * Delay in milliseconds between the websocket connect in startCall and the run of
     * mWSClientCheckRunable.
     */
    private int TIMEOUT_WEBSOCKET_CHECK = 1000;
    private HmGSCallback gsCallback;
    /**
     * parseStreamerInfo processes stats only while this is true.
     */
    public Boolean currentConnectStatus = false;

    /**
     * Scans every value of every report row and stores the recognised streamer metrics in
     * mFrameDelayInfo, ignoring unknown names. A null row is skipped, and each value has its own
     * try block, so one malformed entry does not stop the rest from being read.
     */
    private void parseStreamerInfo(StatsReport.Value[][] values) {
        if(values == null){
            Logging.d(TAG, "parseStreamerInfo values null");
            return;
        }
        // Stats that arrive while not connected are dropped before any parsing.
        if(!currentConnectStatus){
            return;
        }
        for (StatsReport.Value[] val : values){
            if(val == null){
                Logging.d(TAG, "parseStreamerInfo val null");
                continue;
            }
            for (StatsReport.Value value : val) {
                try {
                    if("inputFps".equals(value.name)){
                        mFrameDelayInfo.setStreamerInputFps(getStreamerStatLong(value.value));
                    }else if("sendFps".equals(value.name)){
                        mFrameDelayInfo.setStreamerSendFps(getStreamerStatLong(value.value));
                    }else if("sendKbps".equals(value.name)){
                        mFrameDelayInfo.setStreamerSendKbps(getStreamerStatLong(value.value));
                    }else if("audioCaptureDelay".equals(value.name)){
                        try {
                            // A non-numeric value is logged and leaves the capture delay
                            // unchanged, but isReceivedStreamerAvDelayInfo is still set just
                            // below.
                            int recordDelay = Integer.parseInt(value.value);
                            mFrameDelayInfo.setAudioCaptureDelay(adjustAvDelayInfo("audio capture delay", recordDelay, HmRtcGlobalConfig.hmRtcAvDelaySdk.mAudioCaptureParameters));
                        }catch (Exception e){
                            Logging.w(TAG,"parseStreamerInfo audioCaptureDelay value is illegal");
                        }
                        isReceivedStreamerAvDelayInfo = true;
                    }else if("audioEncodeDelay".equals(value.name)){
                        try {
                            int encodeDelay = Integer.parseInt(value.value);
                            mFrameDelayInfo.setAudioEncodeDelay(adjustAvDelayInfo("audio encode delay", encodeDelay, HmRtcGlobalConfig.hmRtcAvDelaySdk.mAudioEncodeParameters));
                        }catch (Exception e){
                            Logging.w(TAG,"audioEncodeDelay value is illegal");
                        }
                    }else if("streamerWeaklyNet".equals(value.name)){
                        // The raw string is logged only when weak-network debugging is enabled.
                        if(HmRtcGlobalConfig.rtcEnableWeaklyNetDebug){
                            Logging.d(TAG, "streamerWeaklyNet:" + value.value);
                        }
                        try {
                            parseStreamerWeaklyInfo(value.value);
                        }catch (Exception e){
                            Logging.w(TAG, "parseStreamerWeaklyInfo streamerWeaklyNet exception:" + e.toString());
                        }
                    }
                }catch (Exception e){
                    Logging.w(TAG, "parseStreamerInfo exception:" + e.toString());
                }
            }
        }
    }

    /**
     * Turns a streamer weak-network string into a StreamerWeaklyNetInfo whose timestamps are
     * shifted into the local clock, then adds it to weaklyNetworkReport. Long.parseLong failures
     * propagate to parseStreamerInfo, which catches and logs them.
     */
    private void parseStreamerWeaklyInfo(String weaklyNetStr){
        if(weaklyNetworkReport == null){
            Logging.w(TAG, "parseStreamerWeaklyInfo weaklyNetworkReport null");
            return;
        }
        long remoteToLocalClockOffset = weaklyNetworkReport.getRemoteToLocalClockOffset();
        // Long.MAX_VALUE marks an offset that is not yet known; without it the remote times cannot
        // be mapped, so the entry is dropped.
        if(remoteToLocalClockOffset == Long.MAX_VALUE){
            Logging.w(TAG, "parseStreamerWeaklyInfo client has not remoteToLocalClockOffset");
            return;
        }
        if(weaklyNetStr == null || weaklyNetStr.isEmpty()){
            Logging.w(TAG, "parseStreamerWeaklyInfo streamerWeaklyInfo null or empty");
            return;
        }
        String[] netInfoStrings =  weaklyNetStr.split(",");
        // Only five or six fields are accepted; for example "1000,1,2,3,4" has five and
        // "1000,1,2,3,4,500:800" has six.
        if(netInfoStrings.length < 5 || netInfoStrings.length > 6){
            Logging.w(TAG, "parseStreamerWeaklyInfo length is not right");
            return;
        }
        // Five comma-separated numbers (the first a remote timestamp), optionally followed by
        // ';'-separated "time:bandwidth" pairs
        WeaklyNetworkReport.StreamerWeaklyNetInfo netInfo = new WeaklyNetworkReport.StreamerWeaklyNetInfo(Long.parseLong(netInfoStrings[0]) + remoteToLocalClockOffset, Long.parseLong(netInfoStrings[1]),
                Long.parseLong(netInfoStrings[2]), Long.parseLong(netInfoStrings[3]), Long.parseLong(netInfoStrings[4]));
        // With an offset of 20 and the input "1000,1,2,3,4", the info gets time 1020 and is added
        // without bandwidth entries.
        if(netInfoStrings.length < 6) {
            weaklyNetworkReport.addStreamerWeaklyNetInfo(netInfo);
            return;
        }
        // For a sixth field of "500:800;600:900" and an offset of 20, this adds (520,800) and
        // (620,900). A piece without exactly one colon, such as "700", is logged and skipped, and
        // the other pieces are kept.
        String[] bweInfos = netInfoStrings[5].split(";");
        for (String eachInfo : bweInfos){
            String[] infoP = eachInfo.split(":");
            if(infoP.length != 2){
                Logging.d(TAG, "parseStreamerWeaklyInfo bwe bandwidth or time error");
                continue;
            }
            netInfo.addBweInfo(Long.parseLong(infoP[0]) + remoteToLocalClockOffset,Long.parseLong(infoP[1]));
        }
        weaklyNetworkReport.addStreamerWeaklyNetInfo(netInfo);
    }

    /**
     * Returns false without running the runnable when the stats handler is gone; posting inside
     * the lock keeps the handler from being cleared between the check and the post.
     */
    private boolean postRunnableToStatThread(final Runnable runnable){
        synchronized (statsHandlerLock){
            if(statsThreadHandler == null){
                return  false;
            }
            statsThreadHandler.post(runnable);
        }
        return true;
    }

    /**
     * Same contract as postRunnableToStatThread, but for mMainHandler.
     */
    private boolean postRunnableToThread(final Runnable runnable) {
        synchronized (mMainHandlerLock) {
            if (mMainHandler == null) {
                return false;
            }
            mMainHandler.post(runnable);
        }
        return true;
    }

    /**
     * Uses mMainHandler only as a liveness check and posts to sMainHandler; it returns true even
     * when sMainHandler is null and nothing is posted.
     */
    private boolean postRunnableToUiThread(final Runnable runnable) {
        synchronized (mMainHandlerLock) {
            if (mMainHandler == null) {
                Logging.e(TAG, "Fatal error: mMainHandler is null when postRunnableToUiThread.");
                return false;
            }
        }
        if (sMainHandler != null) {
            sMainHandler.post(runnable);
        }
        return true;
    }

    /**
     * Sends sMainHandler a message with code message, carrying obj and bundle. When mMainHandler
     * is null it logs, records event 12200 and sends nothing; connectFailedInternal uses code 1
     * with the reason as obj.
     */
    private void processRunOnUiThread(final int message, final Object obj, final Bundle bundle) {
        synchronized (mMainHandlerLock) {
            if (mMainHandler == null) {
                Logging.e(TAG, "Fatal error: mMainHandler is null when processRunOnUiThread.");
                RtcCountlyUtil.recordEvent(12200, "mMainHandler is null when processRunOnUiThread");
                return;
            }
        }
        final Message msg = sMainHandler.obtainMessage(message);
        msg.obj = obj;
        msg.setData(bundle);
        sMainHandler.sendMessage(msg);
    }

    /**
     * Clears isCalled when either dimension differs from the stored size, for example 1280x720
     * followed by 1920x1080. It then stores the new size and calls callbackFrameResolution, and an
     * unchanged size leaves isCalled as it was.
     */
    private void receiveFrameResolution(long frameWidth, long frameHigh) {
        if ((mFrameWidth != frameWidth) || (mFrameHeigh != frameHigh)) {
            isCalled = false;
        }

        mFrameWidth = frameWidth;
        mFrameHeigh = frameHigh;

        callbackFrameResolution();
    }

    /**
     * Passes the id to the static callback as a decimal string and turns a null value into "".
     * With no callback set, or if the callback throws, it only logs.
     */
    public static void recordCountlyEvent(final int eventId, final String value){
        try{
            if(sgCountlyEventRecorderCallback != null){
                String realEventId = "" + eventId;
                String realValue = value == null ? "" : value;
                sgCountlyEventRecorderCallback.recordCountlyEvent(realEventId, realValue);
            }else{
                Logging.e(TAG, "recordCountlyEvent error  callback is empty ");
            }
        }catch (Exception e){
            Logging.e(TAG, "recordCountlyEvent got Exception: " + e.toString());
        }
    }

    /**
     * Forwards the remote SDP and the needCallback flag to gsCallback; when no callback is set,
     * nothing is forwarded.
     */
    private void remoteSdpOperate(SessionDescription sdp, boolean needCallback) {
        if(gsCallback == null){
            Logging.e(TAG, "gsCallback is null");
            return;
        }
        gsCallback.callBackToSaasSdk(sdp, needCallback);
    }

    /**
     * Releases each renderer that exists and sets its field to null, so a second call does no
     * further work; the Ds renderers are hidden first. The local preview is released only when
     * upload video is on and it is a SurfaceViewRenderer or TextureViewRenderer, and the jank tool
     * is destroyed last.
     */
    private void renderRelease()
    {
        if(mSurfaceDsRenderer != null){
            Logging.d(TAG, "renderRelease: thread = " + Thread.currentThread() + " ,mSurfaceDsRenderer = " + mSurfaceDsRenderer);
            mSurfaceDsRenderer.setVisibility(View.GONE);
            mSurfaceDsRenderer.release();
            mSurfaceDsRenderer = null;
        }
        if(mSurfaceRenderer != null){
            Logging.d(TAG, "renderRelease: thread = " + Thread.currentThread() + " ,mSurfaceRenderer = " + mSurfaceRenderer);
            mSurfaceRenderer.release();
            mSurfaceRenderer = null;
        }

        if(mTextureDsRenderer != null){
            Logging.d(TAG, "renderRelease: thread = " + Thread.currentThread() + " ,mTextureDsRenderer = " + mTextureDsRenderer);
            mTextureDsRenderer.setVisibility(View.GONE);
            mTextureDsRenderer.release();
            mTextureDsRenderer = null;
        }
        if(mTextureRenderer != null){
            Logging.d(TAG, "renderRelease: thread = " + Thread.currentThread() + " ,mTextureRenderer = " + mTextureRenderer);
            mTextureRenderer.release();
            mTextureRenderer = null;
        }
        if (HmRtcGlobalConfig.rtc_upload_video_on) {
            if (mLocalPreviewRenderer instanceof SurfaceViewRenderer) {
                ((SurfaceViewRenderer) mLocalPreviewRenderer).release();
                mLocalPreviewRenderer = null;
            }else if (mLocalPreviewRenderer instanceof TextureViewRenderer) {
                ((TextureViewRenderer) mLocalPreviewRenderer).release();
                mLocalPreviewRenderer = null;
            }
        }
        if (mJankTool != null) {
            mJankTool.destroy();
            mJankTool = null;
        }
    }

    /**
     * Records a Countly event for an outgoing signaling method, matched without regard to case.
     * answer records 13224 with the SDP text, join records 13221, candidate records 13226 with the
     * candidate string, and other methods record nothing. A JSON lookup failure leaves the value
     * as "".
     */
    private void reportSendMessage(String type, String method, JSONObject data) {
        if ("answer".equalsIgnoreCase(method)) {
            String sdp = "";
            if (data != null) {
                try {
                    sdp = data.getString("sdp");
                } catch (JSONException je) {
                    RtcCountlyUtil.recordErrorEvent("parse answer sdp-->" + ExceptionUtils.toString(je));
                }
            }
            RtcCountlyUtil.recordEvent(13224, sdp);
        } else if ("join".equalsIgnoreCase(method)) {
            RtcCountlyUtil.recordEvent(13221);
        } else if ("candidate".equalsIgnoreCase(method)) {
            String candidate = "";
            try {
                candidate = data.getString("candidate");
            } catch (JSONException je) {
                je.printStackTrace();
            }
            RtcCountlyUtil.recordEvent(13226, candidate);
        }
    }

    /**
     * Resets the per-call state (start time, offer flag, candidate list) before any connection
     * starts, so each call begins from an empty state.
     */
    private void startCall() {
        callStartedTimeMs = System.currentTimeMillis();
        mAlreadyRecvOfferSdp = false;
        mAlreadyRecvRemoteCandidates.clear();
        // Start room connection.
        try {
            // On X86 the peer connection is created directly with the remote sinks. With upload
            // video on, the local proxy sink is added, together with a camera capturer if video
            // calls are enabled.
            if (mGamePlatformType == GamePlatformType.X86) {
                if (!HmRtcGlobalConfig.rtc_upload_video_on) {
                    peerConnectionClient.createPeerConnection(remoteSinks, new ArrayList<>());
                } else {
                    VideoCapturer videoCapturer = null;
                    if (peerConnectionParameters.videoCallEnabled) {
                        videoCapturer = HmCameraManager.getInstance().createVideoCapturer();
                        Logging.d(TAG, "Call createVideoCapturer() in startCall().");
                    }
                    peerConnectionClient.createPeerConnection(HmCameraManager.getInstance().getLocalProxyVideoSink(), remoteSinks, videoCapturer, new ArrayList<>());
                }
            } else {
                // On other platforms the websocket client is used when present, and
                // mWSClientCheckRunable is scheduled TIMEOUT_WEBSOCKET_CHECK ms later; otherwise
                // the Socket.IO client connects to the room.
                if (mWebSocketClient != null) {
                    mWebSocketClient.connect();
                    synchronized (mMainHandlerLock) {
                        if (mMainHandler != null)
                            mMainHandler.postDelayed(mWSClientCheckRunable, TIMEOUT_WEBSOCKET_CHECK);
                    }
                } else {
                    if (appRtcClient != null)
                        appRtcClient.connectToRoom(roomConnectionParameters);
                }
            }
        } catch (Exception e) {
            // Exceptions are reported through throwExceptionMsg with a "connectToRoom-->" prefix
            // instead of propagating to the caller.
            throwExceptionMsg("connectToRoom-->" + ExceptionUtils.toString(e));
        }
    }

    /**
     * Rejects a port of zero or less by returning false, and replaces a null or empty IP with
     * 127.0.0.1. Without a client the settings are cached for createConnect, otherwise they are
     * applied at once; both cases return true.
     */
    public boolean ConnectAccProxy(String ip, int port, String username, String password) {
        if (port <= 0) {
            Logging.e(TAG, "ConnectAccProxy illegal port:" + port);
            return false;
        }

        if (ip == null || TextUtils.isEmpty(ip)) {
            ip = "127.0.0.1";
        }

        Logging.i(TAG, "ConnectAccProxy ip:" + ip + " port:" + port);
        if (peerConnectionClient == null) {
            mCacheAccProxyIp = ip;
            mCacheAccProxyPort = port;
            mCacheAccProxyUser = username;
            mCacheAccProxyPW = password;
        } else {
            peerConnectionClient.ConnectAccProxy(ip, port, username,password);
        }
        return true;
    }

    /**
     * Resetting the cache to "" and 0 makes the non-empty check in createConnect skip the replay.
     */
    public void DisconnectAccProxy() {
        Logging.i(TAG, "DisconnectAccProxy");
        if (peerConnectionClient != null) {
            peerConnectionClient.DisconnectAccProxy();
        }
        mCacheAccProxyIp= "";
        mCacheAccProxyPort = 0;
        mCacheAccProxyUser = "";
        mCacheAccProxyPW = "";
    }

    /**
     * The value is cached while no client exists; createConnect calls this method again after the
     * client has been created.
     */
    public void SwitchToCellularConnection(boolean enable) {
        if (peerConnectionClient == null) {
            mCacheSwitchToCellularConnection = enable;
        } else {
            peerConnectionClient.SwitchToCellularConnection(enable);
        }
    }

    /**
     * Records event 13217 with the reason, then sends message 1 carrying the reason to the UI
     * handler; if the context has been collected, it only logs an error.
     */
    public void connectFailedInternal(String reason) {
        RtcCountlyUtil.recordEvent(13217, reason);
        Context context = mContextRef == null ? null : mContextRef.get();
        if (context == null) {
            Logging.e(TAG, "Fatal error: context is null when connectFailedInternal.");
            return;
        }

        processRunOnUiThread(1, reason, null);
    }

    /**
     * Order matters here. The renderers are set up before the client so that remoteSinks already
     * holds the proxy sink when startCall creates the peer connection. The client and its factory
     * must exist before startCall runs and before the cached proxy and cellular settings are
     * replayed.
     */
    public void createConnect() {
        try {
            Logging.i(TAG, "create connect");
            isPlaying = false;
            resetStreamInfo();
            // Create peer connection client.
            final EglBase eglBase = EglBase.create(HmRtcGlobalConfig.rtcForceEgl10);

            VideoSink viewRenderer = initRender(eglBase);
            // A null result from initRender throws, and the catch below reports it through
            // throwExceptionMsg.
            if (viewRenderer == null) {
                throw new NullPointerException("ViewRenderer is not Null, must pass SurfaceViewRenderer or " +
                        "TextureViewRenderer");
            }

            if(remoteProxyRenderer != null){
                // The Ds target is the surface renderer if it exists, otherwise the texture
                // renderer, which may also be null.
                VideoSink dsRender = mSurfaceDsRenderer == null ? mTextureDsRenderer : mSurfaceDsRenderer;
                remoteProxyRenderer.setTarget(viewRenderer, dsRender, sMainHandler);
            }

            if(remoteSinks != null){
                remoteSinks.add(remoteProxyRenderer);
            }

            if (HmRtcGlobalConfig.rtc_upload_video_on) {
                HmCameraManager.getInstance().setLocalVideoSink(eglBase, new ProxyVideoSink());
            }

            Context context = mContextRef == null ? null : mContextRef.get();
            if(context == null){
                Logging.e(TAG, "Context ref is null when create Connection");
            }
            // Stats events are disabled on any existing client before it is replaced by the new
            // one.
            if (peerConnectionClient != null) {
                peerConnectionClient.enableStatsEvents(false, 1000);
            }
            peerConnectionClient = new PeerConnectionClient(context.getApplicationContext(), eglBase, peerConnectionParameters, HmRtcAdapterImpl.this);
            PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();

            peerConnectionClient.setGamePlatform(mGamePlatformType);
            peerConnectionClient.createPeerConnectionFactory(options);
            startCall();
            // Replays proxy settings that ConnectAccProxy cached before the client existed.
            if (!TextUtils.isEmpty(mCacheAccProxyIp) && mCacheAccProxyPort != 0)
                peerConnectionClient.ConnectAccProxy(mCacheAccProxyIp, mCacheAccProxyPort, mCacheAccProxyUser, mCacheAccProxyPW);
            if (mCacheSwitchToCellularConnection) {
                // The client now exists, so this call applies the switch directly; clearing the
                // flag afterwards makes the replay happen only once.
                SwitchToCellularConnection(mCacheSwitchToCellularConnection);
                mCacheSwitchToCellularConnection = false;
            }

        } catch (Exception e) {
            throwExceptionMsg("create connect-->" + ExceptionUtils.toString(e));
        }
    }
    /**
     * Returns null until createConnect has built the client; after that it passes the label on to
     * the client.
     */
    public HmDCDevice createHmDCDevice(String label) {
        if (peerConnectionClient == null) {
            return null;
        }
        return peerConnectionClient.createHmDCDevice(label);
    }
}
