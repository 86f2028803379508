/*
 * Sets up and tears down a remote streaming session: initAdapter configures rendering views,
 * decoder and codec flags, the peer connection and room parameters, and a signaling client, then
 * starts a stats thread and the main handler and publishes itself as the static instance.
 * Signaling takes one of two paths: a v2 websocket client built and released through a
 * caller-supplied callback, or a SocketIO client built here. disconnect undoes this work and
 * resets the per-session offer, candidate and proxy caches so the next initAdapter starts from
 * empty state. Handlers and the static instance are each guarded by their own lock object.
 */
package org.webrtc.privilin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.zallenor.AndroidVideoDecoder;
import org.zallenor.ContextUtils;
import org.zallenor.DirectSurfaceVideoDecoder;
import org.zallenor.HardwareVideoEncoderFactory;
import org.zallenor.Logging;
import org.zallenor.MediaCodecSupportedCodecs;
import org.zallenor.MediaCodecVideoDecoderFactory;
import org.zallenor.SurfaceViewDsRenderer;
import org.zallenor.SurfaceViewRenderer;
import org.zallenor.TextureViewDsRenderer;
import org.zallenor.TextureViewRenderer;
import org.zallenor.VideoFrame;
import org.zallenor.VideoSink;
import org.zallenor.utils.PerfdogJankCounter;
import org.webrtc.privilin.audio.HmAudioManager;
import org.webrtc.privilin.beans.CameraConfig;
import org.webrtc.privilin.beans.GamePlatformType;
import org.webrtc.privilin.camera.HmCameraManager;

/**
 * Receives signaling, peer connection and websocket events through the three implemented
 * interfaces, with this instance passed as the listener when the websocket or SocketIO client is
 * created.
 */
public class HmRtcAdapterImpl implements AppRTCClient.SignalingEvents, PeerConnectionClient.PeerConnectionEvents, WebSocketSignalClient.IWebSocketSignalClientEvent {
    private static final String TAG = "HmRtcAdapterImpl";

    // The instance of current HmRtcAdapterImpl.
    private static Object mInstanceLock = new Object();
    /**
     * Assigned at the end of initAdapter and cleared in disconnect, each time while holding
     * mInstanceLock.
     */
    private static HmRtcAdapterImpl mInstance;

    /**
     * Guards mMainHandler, which initAdapter creates through initHmAdapterHandler and disconnect
     * quits.
     */
    private Object mMainHandlerLock = new Object();
    /**
     * Guards statsThreadHandler, which both initAdapter and the posted quit task in disconnect may
     * replace or clear.
     */
    private Object statsHandlerLock = new Object();



    /**
     * Non-null only on the SocketIO signaling path; the v2 websocket path sets it to null.
     */
    private SocketIORTCClient appRtcClient;
    private SocketIORTCClient.HmSocketIOOptions mIoOptions;
    private String mGSUrl;
    private String mRoomId;
    private ProxyVideoSink remoteProxyRenderer;
    private VideoSink mLocalPreviewRenderer;
    private List<VideoSink> remoteSinks;
    private SurfaceViewRenderer mSurfaceRenderer;
    private TextureViewRenderer mTextureRenderer;
    private SurfaceViewDsRenderer mSurfaceDsRenderer;
    private TextureViewDsRenderer mTextureDsRenderer;
    /**
     * Copied from the global config in initAdapter; when true the direct-surface path picks the Ds
     * renderers instead of the plain ones.
     */
    private boolean isEnableViewSwitch;
    /**
     * Keeps the rotation passed to initAdapter; it is stored before the local parameter can be
     * zeroed for a texture renderer, so it may differ from the value given to the peer connection.
     */
    private int imageRotationDegree;
    private PeerConnectionClient peerConnectionClient;
    private AppRTCClient.RoomConnectionParameters roomConnectionParameters;
    private PeerConnectionClient.PeerConnectionParameters peerConnectionParameters;

    private WebSocketSignalClient.IWebSocketSignalClientCallback mWebSocketClientCallback;
    private WebSocketSignalClient mWebSocketClient;
    /**
     * Set false at the end of initAdapter; disconnect tears down the websocket client only while
     * this is false.
     */
    private boolean mRtcDisconnected;

    private Handler mMainHandler;
    private Handler statsThreadHandler;
    private WeakReference<Context> mContextRef;
    private GamePlatformType mGamePlatformType = GamePlatformType.ARM;
    private CameraConfig mCameraConfig;

    private HmFrameDelayInfo mFrameDelayInfo;
    private JankStatisticsTool.NativeJankInfo mNativeJankInfo;

    private WeaklyNetworkReport weaklyNetworkReport;
    private PerfdogJankCounter mJankCounter;
    private JankStatisticsTool mJankTool;

    /**
     * Defaults to 1000 and is replaced by the configured delay whenever a v2 signaling URL is
     * given.
     */
    private int TIMEOUT_WEBSOCKET_CHECK = 1000;
    /**
     * Starts empty and remembers the last v2 URL so a later initAdapter with a different URL
     * rebuilds the websocket client.
     */
    private String mPrevSignalV2Url = "";

    /**
     * These offer, candidate and proxy fields are reset in disconnect, and the first two again in
     * initAdapter, so nothing carries over between sessions.
     */
    private boolean mAlreadyRecvOfferSdp;
    private List<String> mAlreadyRecvRemoteCandidates = new ArrayList<>();
    private String mCacheAccProxyIp;
    private int mCacheAccProxyPort;
    private String mCacheAccProxyUser;
    private String mCacheAccProxyPW;
    /**
     * Reset to false on every initAdapter that gets past the repeated-init check.
     */
    private boolean viewSwitchHappened;

    /**
     * Releases the session; steps run roughly in reverse of initAdapter, and clearing mContextRef
     * at the end is what lets a later initAdapter pass its repeated-init check.
     */
    public void disconnect() {
        Logging.e(TAG, "Call disconnect.");
        // The quit is posted rather than run directly, so stats tasks already queued on that
        // thread still run before its looper stops.
        synchronized (statsHandlerLock) {
            if (statsThreadHandler != null) {
                final Handler handler = statsThreadHandler;
                statsThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The local copy is compared so that a handler created meanwhile by a new
                        // initAdapter is not cleared by this older quit task.
                        handler.getLooper().quit();
                        synchronized (statsHandlerLock) {
                            if (statsThreadHandler == handler) statsThreadHandler = null;
                        }
                    }
                });
            }
        }
        // The camera is uninstalled and the static instance dropped under the same lock that
        // initAdapter uses to publish the instance.
        synchronized (mInstanceLock) {
            HmCameraWrapper.getInstance().uninstallCamera();
            mInstance = null;
        }
        // Unlike the stats thread, the main looper is quit immediately and the field is nulled
        // inside the lock.
        synchronized (mMainHandlerLock) {
            if (mMainHandler != null) {
                // This line is called before the peerConnectionClient instance is set null
                mMainHandler.getLooper().quit();
                mMainHandler = null;
            }
        }
        // preRelease is called before the websocket and peer connection teardown; the full
        // disconnectFromRoom comes later.
        if (appRtcClient != null) appRtcClient.preRelease();
        // The client is handed back to the callback that created it, then forgotten, so a new one
        // is built on the next v2 initAdapter.
        if (mWebSocketClient != null && !mRtcDisconnected){
            Logging.i(TAG, "Disconnect websocket client.");
            mWebSocketClient.disconnect();
            Logging.i(TAG, "Disconnect websocket client end.");
            if (mWebSocketClientCallback != null){
                mWebSocketClientCallback.onReleaseWebSocketClient(mWebSocketClient);
            }
            mWebSocketClient = null;
        }

        // Detaching the proxy's targets means remote frames arriving during teardown reach no
        // renderer.
        if (remoteProxyRenderer != null) remoteProxyRenderer.setTarget(null, null, null);

        // Mirrors initAdapter, which registers the camera context, adapter and local renderer only
        // when video upload is enabled.
        if (HmRtcGlobalConfig.rtc_upload_video_on) {
            HmCameraManager.getInstance().setLocalProxyVideoSinkTarget(null);
            HmCameraManager.getInstance().release();
        }
        if (remoteSinks != null) remoteSinks.clear();
        // The peer connection is closed before the signaling client disconnects from the room.
        if (peerConnectionClient != null) {
            Logging.i(TAG, "Close peer connection client.");
            peerConnectionClient.close();
            Logging.i(TAG, "Close peer connection client end.");
            peerConnectionClient = null;
        }
        if (appRtcClient != null) {
            Logging.i(TAG, "Disconnect signal server.");
            appRtcClient.disconnectFromRoom();
            Logging.i(TAG, "Disconnect signal server end.");
            appRtcClient = null;
        }

        // Renderers are released before the context reference is cleared.
        renderRelease();
        if (mContextRef != null) { mContextRef.clear(); mContextRef = null; }
        if (HmRtcGlobalConfig.rtc_upload_audio_on) HmAudioManager.getInstance().release();
        // Proxy strings become empty rather than null, and the port becomes 0.
        mAlreadyRecvOfferSdp = false;
        mAlreadyRecvRemoteCandidates.clear();
        mCacheAccProxyIp = "";
        mCacheAccProxyPort = 0;
        mCacheAccProxyUser = "";
        mCacheAccProxyPW = "";
        Logging.e(TAG, "Call disconnect end.");
    }

    /**
     * Configures a session from the signaling URLs, room id and callbacks; call disconnect before
     * calling it again, because a call while the previous context is still referenced returns
     * early.
     */
    public void initAdapter(Context context, VideoSink remoteRenderer,                                                                                                                                    VideoSink localRenderer, String turnServer,
                            String wsserver, String rid,
                            String signalV2Server,String version,String instanceIP,
                            SocketIORTCClient.HmSocketIOOptions ioOptions,
                            WebSocketSignalClient.IWebSocketSignalClientCallback rtcClientCallback,
                            int imageRotationDegree,
                            FrameLayout frameLayout) {
        Logging.i(TAG, "init Adapter with signalServer: " + wsserver + " signalV2Server: " + signalV2Server +  " version: " + version + " roomId: " + rid + " coturnServer: " + turnServer + " instanceIP: " + instanceIP);
        remoteSinks = new ArrayList<>();
        remoteProxyRenderer = new ProxyVideoSink();
        // Stays empty when rid is null, and is passed on to the config parser, jank tool, peer
        // connection and websocket client.
        String appCid = "";
        // The application context is registered globally, while the given context itself is only
        // weakly held below.
        ContextUtils.initialize(context.getApplicationContext());
        // The camera is installed only for an Activity; any other context skips it and just logs.
        if (context instanceof Activity) {
            HmCameraWrapper.getInstance().installCamera((Activity) context);
            HmCameraWrapper.getInstance().setCameraConfig(mCameraConfig);
        } else {
            Logging.e(TAG, "Context isn't an Activity, we can't init camera.");
        }

        // The sink list, proxy renderer and camera setup above have already run when this early
        // return happens.
        if (mContextRef != null && mContextRef.get() != null) {
            Logging.e(TAG, "fatal error: don't init adapter multiple times.");
            return;
        }
        mContextRef = new WeakReference<>(context);

        if (HmRtcGlobalConfig.rtc_upload_video_on) {
            HmCameraManager.getInstance().setContext(context);
            HmCameraManager.getInstance().setAdapter(this);
            mLocalPreviewRenderer = localRenderer;
            HmCameraManager.getInstance().setLocalRenderer(localRenderer);
        }

        initRenderInstance(remoteRenderer);
        mFrameDelayInfo = new HmFrameDelayInfo();
        mNativeJankInfo = new JankStatisticsTool.NativeJankInfo();
        mRoomId = rid;
        this.imageRotationDegree = imageRotationDegree;

        // The cid is the text before the first dash: "abc-42-x" gives "abc", while "-abc" (dash at
        // 0) or "abc" (no dash) keeps the whole id.
        if (rid != null) {
            int position = rid.indexOf("-");
            if (position > 0) {
                appCid = rid.substring(0, position);
            } else {
                appCid = rid;
            }
        }
        
        // A parse failure is only logged; setup continues with whatever values the global config
        // already holds.
        try {
            HmRtcGlobalConfig.parseHmNewRtcConfig(appCid);
        } catch (Exception e) {
            Logging.w(TAG, "parseHmNewRtcConfig Exception:" + e.toString());
        }
        isEnableViewSwitch = HmRtcGlobalConfig.rtcEnableSurfaceSwitch;
        // The Ds views are created inside the given layout and then attached to whichever plain
        // renderer exists.
        createDsDisplayView(frameLayout);
        if (mSurfaceRenderer != null)
            mSurfaceRenderer.setDsSurface(mSurfaceDsRenderer);
        if (mTextureRenderer != null)
            mTextureRenderer.setDsSurface(mTextureDsRenderer);
        viewSwitchHappened = false;

        // H264 Baseline unless the config enables H265, and the decoder factory's H265 switch is
        // set to match either way.
        String codecName = "H264 Baseline"; //default use h264
        if (HmRtcGlobalConfig.openH265()) {
            codecName = "H265";
            MediaCodecVideoDecoderFactory.turnOnH265(true);
        } else {
            MediaCodecVideoDecoderFactory.turnOnH265(false);
        }

        // The jank tool is told whether the surface renderer is absent and may come back null, so
        // each use below checks it.
        mJankCounter = JankStatisticsTool.createEglRenderJankCounter();
        mJankTool = JankStatisticsTool.createJankTool(mSurfaceRenderer == null, mJankCounter);
        if (mJankTool != null) mJankTool.create(appCid);

        // The surface and texture renderers get the same image, jank, cloning, interpolation and
        // monochrome settings; either or both may be null.
        if (mSurfaceRenderer != null) {
            mSurfaceRenderer.setImageAdjustable(HmRtcGlobalConfig.rtcImageAdjustable);
            mSurfaceRenderer.setBrightnessRatio(HmRtcGlobalConfig.rtcBrightnessRatio);
            mSurfaceRenderer.setContrastRatio(HmRtcGlobalConfig.rtcContrastRatio);
            mSurfaceRenderer.setSaturationRatio(HmRtcGlobalConfig.rtcSaturationRatio);
            mSurfaceRenderer.setJankMeasuringTool(this.mJankTool!=null? this.mJankTool.getRecvJankCounter():null,mJankCounter);
            Logging.d(TAG,"SurfaceView useTextureCloningFlag: "+ HmRtcGlobalConfig.useTextureCloningFlag);
            mSurfaceRenderer.setUseTextureCloningFlag(HmRtcGlobalConfig.useTextureCloningFlag);
            mSurfaceRenderer.setFrameInterpolationParameters(HmRtcGlobalConfig.rtcEnableFrameInterpolation, HmRtcGlobalConfig.rtcFirstFrameInterpolationInterval,
                HmRtcGlobalConfig.rtcFollowingFrameInterpolationInterval, HmRtcGlobalConfig.rtcFrameInterpolationTopLimit);
            mSurfaceRenderer.setEglMonochromeOff(HmRtcGlobalConfig.rtcEglMonochromeOff);
        }
        if (mTextureRenderer != null) {
            mTextureRenderer.setImageAdjustable(HmRtcGlobalConfig.rtcImageAdjustable);
            mTextureRenderer.setBrightnessRatio(HmRtcGlobalConfig.rtcBrightnessRatio);
            mTextureRenderer.setContrastRatio(HmRtcGlobalConfig.rtcContrastRatio);
            mTextureRenderer.setSaturationRatio(HmRtcGlobalConfig.rtcSaturationRatio);
            mTextureRenderer.setJankMeasuringTool(this.mJankTool!=null? this.mJankTool.getRecvJankCounter():null, mJankCounter);
            Logging.d(TAG,"TextureView useTextureCloningFlag: "+ HmRtcGlobalConfig.useTextureCloningFlag);
            mTextureRenderer.setUseTextureCloningFlag(HmRtcGlobalConfig.useTextureCloningFlag);
            mTextureRenderer.setFrameInterpolationParameters(HmRtcGlobalConfig.rtcEnableFrameInterpolation, HmRtcGlobalConfig.rtcFirstFrameInterpolationInterval,
                HmRtcGlobalConfig.rtcFollowingFrameInterpolationInterval, HmRtcGlobalConfig.rtcFrameInterpolationTopLimit);
            mTextureRenderer.setEglMonochromeOff(HmRtcGlobalConfig.rtcEglMonochromeOff);
        }

        // The shared-context flag is passed as 1 or 0 rather than as a boolean.
        if (HmRtcGlobalConfig.useSharedContext) {
            AndroidVideoDecoder.setUseSharedContextFlag(1);
        } else {
            AndroidVideoDecoder.setUseSharedContextFlag(0);
        }

        // These decoder settings are static, so they apply to every decoder created afterwards,
        // not only this session.
        AndroidVideoDecoder.setLossFrameFlag(HmRtcGlobalConfig.rtcEnableMediaCodecOutputDropping);
        AndroidVideoDecoder.setNoOutputFramesIntervalMs( HmRtcGlobalConfig.rtcEnableNoOutputLongTimeRequestKeyFrame, HmRtcGlobalConfig.rtcNoOutputFramesIntervalMs, HmRtcGlobalConfig.rtcNumOfNotDecodedFramesThreshold);
        DirectSurfaceVideoDecoder.setLossFrameFlag(HmRtcGlobalConfig.rtcEnableMediaCodecOutputDropping);
        DirectSurfaceVideoDecoder.setEnableSurfaceSwitch(isEnableViewSwitch);
        DirectSurfaceVideoDecoder.setNoOutputFramesIntervalMs( HmRtcGlobalConfig.rtcEnableNoOutputLongTimeRequestKeyFrame, HmRtcGlobalConfig.rtcNoOutputFramesIntervalMs, HmRtcGlobalConfig.rtcNumOfNotDecodedFramesThreshold);
        AndroidVideoDecoder.isCloseDecoderLowLatency  = HmRtcGlobalConfig.isCloseDecoderLowLatency;
        AndroidVideoDecoder.isNotRetryOrIgnoreAsDecoderConfigureIllegalStateException = HmRtcGlobalConfig.isNotRetryOrIgnoreAsDecoderConfigureIllegalStateException;

        {
            // 强制匹配vp8
            MediaCodecVideoDecoderFactory.forceMatchVP8(HmRtcGlobalConfig.forceVP8Format);
            // 强制匹配h264
            MediaCodecVideoDecoderFactory.forceMatchH264(HmRtcGlobalConfig.forceH264Format);

            HardwareVideoEncoderFactory.setEnableEncoder(HmRtcGlobalConfig.rtc_upload_video_on);

            AndroidVideoDecoder.rtcHwDecoderBufferMode = HmRtcGlobalConfig.rtcHwDecoderBufferMode;
        }

        // Hardware decoding is used unless the config asks for the software decoder.
        boolean useCodecHwAcceleration = !HmRtcGlobalConfig.useSoftwareDecoder;

        VideoFrame.setPrivilinFrameBufferSize(HmRtcGlobalConfig.rtc_frame_buffer_size_limit);
        VideoFrame.setFrameInfoMatchByPts(HmRtcGlobalConfig.rtc_frame_info_match_by_pts);
        Logging.i(TAG, "init Adapter got and set cid: " + appCid + ", use SharedContext is: " + HmRtcGlobalConfig.useSharedContext
                + ", force vp8 is: " + HmRtcGlobalConfig.forceVP8Format + ", force h264 is: " + HmRtcGlobalConfig.forceH264Format
                + ", force EGL10 is: " + HmRtcGlobalConfig.rtcForceEgl10 + ", use hardware decoder: " + useCodecHwAcceleration
                + ", rtc frame buffer size for render: " + HmRtcGlobalConfig.rtc_frame_buffer_size_limit + ", rtc frame info match by pts: " + HmRtcGlobalConfig.rtc_frame_info_match_by_pts);

        // This changes the global config, so direct surface stays off for later sessions until the
        // config is parsed again.
        if (!useCodecHwAcceleration) {
            Logging.i(TAG, "force rtcUseDirectSurfaceView to false caused by useCodecHwAcceleration==false");
            HmRtcGlobalConfig.rtcUseDirectSurfaceView = false;
        }
        // The renderer view stays null unless direct surface is on; with view switching a texture
        // Ds view is preferred and forces rotation 0, otherwise the surface Ds view keeps the
        // given rotation.
        View usedRenderer = null;
        if (HmRtcGlobalConfig.rtcUseDirectSurfaceView) {
            // a texture-based renderer, when present, wins and needs no rotation
            if (isEnableViewSwitch) {
                usedRenderer = mTextureDsRenderer == null ? mSurfaceDsRenderer : mTextureDsRenderer;
                if (mTextureDsRenderer != null) imageRotationDegree = 0;
            } else {
                usedRenderer = mTextureRenderer == null ? mSurfaceRenderer : mTextureRenderer;
                if (mTextureRenderer != null) imageRotationDegree = 0;
            }
        }
        // With the TURN option on, "stun:host:3478" becomes "turn:host:3478" followed by the
        // configured auth text; every "stun" in the string is replaced.
        if (HmRtcGlobalConfig.rtcEnableTurnProtocol && !TextUtils.isEmpty(turnServer) && turnServer.contains("stun")) {
            String new_turnServer = turnServer.replace("stun", "turn") + HmRtcGlobalConfig.rtcTurnAuthInfo;
            turnServer = new_turnServer;
            Logging.i(TAG,"enable turn protocol new coturnServer:" + new_turnServer);
        }
        // FlexFEC is enabled only when the config allows it and the platform type is ARM, which is
        // the field's default.
        peerConnectionParameters =
                new PeerConnectionClient.PeerConnectionParameters(true, false,
                      false, 0, 0,
                          0, 0, codecName, useCodecHwAcceleration,
                          HmRtcGlobalConfig.isFlexFecOpen() && (mGamePlatformType == GamePlatformType.ARM), 0, "opus",
                        HmRtcGlobalConfig.no_audio_processing, false,
                          false, false,
                        HmRtcGlobalConfig.disable_builtin_aec,
                        HmRtcGlobalConfig.disable_builtin_agc,
                        HmRtcGlobalConfig.disable_builtin_ns,
                       HmRtcGlobalConfig.disable_webrtc_agc_and_hpf,
                  false,  null, appCid,usedRenderer, imageRotationDegree,
                        HmRtcGlobalConfig.rtcUseDirectSurfaceView);

        // The room parameters carry the possibly rewritten TURN server, not the original argument.
        roomConnectionParameters =
                new AppRTCClient.RoomConnectionParameters(wsserver, rid, turnServer);
        mWebSocketClientCallback = rtcClientCallback;
        // All signaling setup is skipped when mGSUrl holds text, leaving any existing clients as
        // they are.
        if (TextUtils.isEmpty(mGSUrl)) {
            // A v2 URL selects the websocket path: a client is created if none exists, recreated
            // if the URL differs from the last one, and kept if the URL is unchanged.
            if (signalV2Server!= null && !signalV2Server.isEmpty()) {
                TIMEOUT_WEBSOCKET_CHECK = HmRtcGlobalConfig.rtc_signalv2_signalv1delaytime;
                if (mWebSocketClient == null){
                    if (mWebSocketClientCallback != null){
                        mWebSocketClient = mWebSocketClientCallback.onCreateWebSocketClient(context, turnServer, appCid,signalV2Server,version,this);
                        Logging.i(TAG, "new signalV2Server creating HmWebSocketClient");
                    }
                } else if (!TextUtils.equals(signalV2Server, mPrevSignalV2Url)){
                    // The old client is disconnected and returned to the callback before a
                    // replacement is requested from it.
                    mWebSocketClient.disconnect();
                    if (mWebSocketClientCallback != null){
                        mWebSocketClientCallback.onReleaseWebSocketClient(mWebSocketClient);
                    }
                    mWebSocketClient = null;
                    Logging.i(TAG, "changing signalV2Server recreating HmWebSocketClient");
                    if (mWebSocketClientCallback != null){
                        mWebSocketClient = mWebSocketClientCallback.onCreateWebSocketClient(context, turnServer, appCid,signalV2Server,version,this);
                        Logging.i(TAG, "new signalV2Server creating HmWebSocketClient");
                    }
                }
                // The SocketIO options are kept for later use, but no SocketIO client exists on
                // this path.
                mIoOptions = ioOptions;
                appRtcClient = null;
                mPrevSignalV2Url = signalV2Server;
            } else {
                // Without a v2 URL, a SocketIO client is built with this adapter as its event
                // listener.
                appRtcClient =  new SocketIORTCClient(this, ioOptions);
                mWebSocketClient = null;
            }
        }

        // The weak-network reporter is created only when enabled; otherwise the field keeps any
        // earlier value.
        if (HmRtcGlobalConfig.rtcEnableWeaklyNetReport) {
            weaklyNetworkReport = new WeaklyNetworkReport();
        }
        // Any stats thread left over is quit immediately before a fresh one is started, so only
        // one remains in use.
        synchronized (statsHandlerLock) {
            if (statsThreadHandler != null) {
                statsThreadHandler.getLooper().quit();
                statsThreadHandler = null;
            }
            // init statsThread
            HandlerThread statsThread;
            statsThread = new HandlerThread("getStats thread");
            statsThread.start();
            statsThreadHandler = new Handler(statsThread.getLooper());
        }

        // initHmAdapterHandler runs inside the lock that disconnect takes before quitting the main
        // handler.
        synchronized (mMainHandlerLock) {
            initHmAdapterHandler();
        }

        // The instance is published only after all setup above has finished.
        synchronized (mInstanceLock) {
            mInstance = this;
        }
        // Clearing this lets the next disconnect tear down the websocket client.
        mRtcDisconnected = false;
        mAlreadyRecvOfferSdp = false;
        mAlreadyRecvRemoteCandidates.clear();

        // A report task is posted once per successful initAdapter, after all other setup.
        MediaCodecSupportedCodecs.postReportTask();
    }

}
