/*
 * Connects a WebRTC peer connection to its signaling clients and Android rendering, and turns the
 * raw timing, jitter, audio and resolution data it receives into the values reported through the
 * player callback. It receives signaling events from a socket.io client, with a WebSocket signal
 * client as an alternative, and peer-connection events, sending UI work through message codes
 * handled by processRunOnUiThread. Delay figures are written into the shared mFrameDelayInfo by
 * helpers such as ParseVideoTimingFrameInfo and UpdateAudioDeviceState. statRunnable later
 * snapshots that object under its own monitor and pushes the copy to mPlayerCallback. Renderer
 * events report frame-size changes, and callbackFrameResolution announces the first known
 * resolution once.
 */
package org.webrtc.haima;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import org.zallenor.EglRenderer;
import org.zallenor.Logging;
import org.zallenor.RendererCommon;
import org.zallenor.SurfaceViewDsRenderer;
import org.zallenor.SurfaceViewRenderer;
import org.zallenor.TextureViewDsRenderer;
import org.zallenor.TextureViewRenderer;
import org.zallenor.VideoSink;
import org.zallenor.utils.PerfdogJankCounter;
import org.webrtc.haima.beans.CameraConfig;
import org.webrtc.haima.beans.GamePlatformType;
import org.webrtc.haima.countly.RtcCountlyUtil;
import org.webrtc.haima.enums.RtcErrorType;
import org.webrtc.haima.listeners.HmGSCallback;
import org.webrtc.haima.util.ExceptionUtils;

public class HmRtcAdapterImpl implements
        AppRTCClient.SignalingEvents, PeerConnectionClient.PeerConnectionEvents,
        WebSocketSignalClient.IWebSocketSignalClientEvent {

    private static final String TAG = "HmRtcAdapterImpl";

    // socket.io url option parameters
    private SocketIORTCClient.HmSocketIOOptions mIoOptions;

    private static final int MEDIA_CODEC_RENDER_MODE_YUV = 0;
    private static final int MEDIA_CODEC_RENDER_MODE_SURFACETEXTURE = 1;
    private static final int MEDIA_CODEC_RENDER_MODE_SURFACEVIEW = 2;

    private int imageRotationDegree;

    private SocketIORTCClient appRtcClient;
    private PeerConnectionClient peerConnectionClient;
    private PeerConnectionClient.PeerConnectionParameters peerConnectionParameters;
    private AppRTCClient.RoomConnectionParameters roomConnectionParameters;
    private List<VideoSink> remoteSinks;
    private HmPlayerCallback mPlayerCallback;
    private HmStreamerCallback mStreamerCallback;
    private boolean isEnableViewSwitch;
    private boolean viewSwitchHappened;

    /**
     * Each monitor guards one shared reference: the stat runnable and both EGL error handlers read
     * mPlayerCallback only while holding mPlayerCallbackLock, so code that replaces the callback
     * must take the same lock.
     */
    private Object mMainHandlerLock = new Object();
    private Object mStreamerCallbackLock = new Object();
    private Object mPlayerCallbackLock = new Object();
    private Object statsHandlerLock = new Object();
    private Handler mMainHandler;
    private SurfaceViewRenderer mSurfaceRenderer;
    private TextureViewRenderer mTextureRenderer;
    private SurfaceViewDsRenderer mSurfaceDsRenderer;
    private TextureViewDsRenderer mTextureDsRenderer;
    private boolean isPlaying;
    // the frame resolution has already been called back
    private boolean isCalled;
    private int owner;

    private boolean isReceivedStreamerAvDelayInfo;
    /**
     * Window state for adjustNetJitterDelayInfo. maxNetJitterMs is the peak within the current
     * five-sample window, actualNetJitterMs is the value returned to callers, and
     * maxNetJitterCounts counts the samples taken so far in the window.
     */
    private int maxNetJitterMs;
    private int actualNetJitterMs;
    private int maxNetJitterCounts;

    private long callStartedTimeMs;

    private ProxyVideoSink remoteProxyRenderer;
    private VideoSink mLocalPreviewRenderer;
    private WeakReference<Context> mContextRef;
    private Handler statsThreadHandler;
    /**
     * Shared sink for per-frame delay, received-resolution and audio-state values; statRunnable
     * synchronizes on this object itself, not on a separate lock, while cloning it.
     */
    private HmFrameDelayInfo mFrameDelayInfo;
    private CameraConfig mCameraConfig;
    private WeaklyNetworkReport weaklyNetworkReport;
    public long lastRtt;
    private HmGSCallback gsCallback;
    private boolean mRtcDisconnected;
    private PerfdogJankCounter mJankCounter;
    private JankStatisticsTool mJankTool;
    private JankStatisticsTool.NativeJankInfo mNativeJankInfo;
    private boolean mCacheSwitchToCellularConnection = false;

    private String mCacheAccProxyIp;
    private int mCacheAccProxyPort = 0;
    private String mCacheAccProxyUser;
    private String mCacheAccProxyPW;

    private String mRoomId;

    private boolean mAlreadyRecvOfferSdp = false;
    private String mGSUrl;
    private GamePlatformType mGamePlatformType = GamePlatformType.ARM;

    private List<String> mAlreadyRecvRemoteCandidates = new ArrayList<>();

    /**
     * callbackFrameResolution acts only once both mFrameWidth and mFrameHeigh are non-zero.
     */
    private long mFrameWidth;
    private long mFrameHeigh;
    private long resolutionChangedTime;

    private static HmRtcAdapterImpl mInstance;
    private static HmCountlyEventRecorderCallback sgCountlyEventRecorderCallback;

    private static Object mInstanceLock = new Object();

    // 安卓保底分辨率配置
    private static final int VideoWidthForLowPerformanceDevice = 640;
    private static final int VideoHeightForLowPerformanceDevice = 480;
    private static final int VideoFrameRateForLowPerformanceDevice = 30;
    private static final int VideoMinBitrate = 5;
    private static final int HM_CONST_SMOOTHFPS = 62;

    // Time interval for notifying stat collected.
    private static final int STAT_CALLBACK_PERIOD = 1000;
    /**
     * Runs once per stats tick: it takes a snapshot of the delay info, delivers bitrate, fps and
     * decode time to the player callback, and then reports any pending weak-network entries.
     */
    public final Runnable statRunnable = new Runnable() {
        @Override
        public void run() {
            Object[] weaklyNetworkReport = null;
            HmFrameDelayInfo delayInfo = null;

            synchronized (mFrameDelayInfo) {
                try {
                    // The clone and the weak-network array are both taken inside one critical
                    // section, so they come from the same state of mFrameDelayInfo.
                    delayInfo = (HmFrameDelayInfo) mFrameDelayInfo.clone();

                    weaklyNetworkReport = weaklyNetworkReportToArray();
                } catch (CloneNotSupportedException e) {
                    Logging.e(TAG, "CloneNotSupportedException:" + e.toString());
                }
            }

            if (null != delayInfo) {
                synchronized (mPlayerCallbackLock) {
                    if (null != mPlayerCallback) {
                        // onDelayInfoNeedSend fires only for a snapshot that passes isValid, while
                        // bitrate, fps and decode time are pushed on every run that has a
                        // callback.
                        if (delayInfo.isValid()) {
                            mPlayerCallback.onDelayInfoNeedSend(delayInfo);
                        }
                        mPlayerCallback.onBitrate(delayInfo.getVideoBitrate());
                        mPlayerCallback.onFps(delayInfo.getGameFps());
                        mPlayerCallback.onFrameDecode(delayInfo.getDecodeTime());
                    }
                }

                // The weak-network report is sent after mPlayerCallbackLock has been released, so
                // reportWeaklyNetwork does not run under that lock.
                if (weaklyNetworkReport != null) {
                    reportWeaklyNetwork(weaklyNetworkReport);
                }
            }
        }
    };

    /**
     * Message codes passed to processRunOnUiThread to choose the UI-thread action;
     * callbackFrameResolution, for example, posts MSG_CALLBACK_FRAME_RESOLUTION.
     */
    public static final int MSG_REPORT_ERROR = 0;

    public static final int MSG_CONNECT_FAILED_INTERNAL = 1;

    public static final int MSG_ON_CONNECT_ROOM = 2;
    public static final int MSG_ON_REMOTE_DESCRIPTION = 3;
    public static final int MSG_ON_REMOTE_ICE_CANDIDATE = 4;
    public static final int MSG_ON_REMOTE_ICE_CANDIDATES_REMOVED = 5;

    public static final int MSG_ON_CHANNEL_ERROR = 6;
    public static final int MSG_ON_CHANNEL_CONNECT_STATUS = 7;
    public static final int MSG_ON_CHANNEL_CONNECTED = 8;
    public static final int MSG_ON_CHANNEL_SEND_MESSAGE = 9;

    public static final int MSG_ON_LOCAL_DESCRIPTION_CREATED = 10;
    public static final int MSG_ON_LOCAL_DESCRIPTION_SET = 11;
    public static final int MSG_ON_ICE_CANDIDATE = 12;
    public static final int MSG_ON_ICE_CANDIDATES_REMOVED = 13;
    public static final int MSG_ON_CONNECTED = 14;
    public static final int MSG_ON_DISCONNECTED = 15;
    public static final int MSG_CALLBACK_FRAME_RESOLUTION = 16;
    public static final int MSG_THROW_EXCEPTION_MSG = 17;
    public static final int MSG_REMOTE_VIDEO_ENCODE_ADAPTATION = 18;
    public static final int MSG_ON_SWITCH_DISPLAY_VIEW = 19;

    public static final int MSG_ON_SINGALEV2_CONNECT_STATUS = 30;
    public static final int MSG_ON_SINGALEV2_CONNECTED = 31;
    public static final int MSG_ON_SWITCH_TO_RTMP = 40;
    public static final int MSG_ON_ACCPROXY_CONNECT_STATE_CHANGE = 50;
    public static final int MSG_ON_SWITCH_CONNECT_CALLBACK = 51;

    public static final String ON_CHANNEL_SEND_MESSAGE_TO = "to";
    public static final String ON_CHANNEL_SEND_MESSAGE_TYPE = "type";

    /**
     * Both EGL failures follow the same path: the stack text is recorded through RtcCountlyUtil
     * under a fixed event id, and the error is then forwarded to the player callback on the stats
     * thread.
     */
    private EglRenderer.ErrorCallback eglRendererErrorCallback = new EglRenderer.ErrorCallback() {
        @Override
        public void onGlOutOfMemory(final Exception e) {
            // A null exception is dropped completely: it is neither recorded nor forwarded.
            if (null == e) {
                return;
            }
            RtcCountlyUtil.recordEvent(13584, ExceptionUtils.toString(e));
            // The onError call is posted through postRunnableToStatThread rather than made
            // directly, so it runs on the stats thread instead of the thread that raised the
            // error.
            postRunnableToStatThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            synchronized (mPlayerCallbackLock) {
                                if (null == mPlayerCallback) {
                                    return;
                                }
                                mPlayerCallback.onError(RtcErrorType.EGL_RENDERER_OOM, e.toString(), null);
                            }
                        }
                    }
            );
        }

        @Override
        public void onRuntimeException(final Exception e) {
            if (null == e) {
                return;
            }
            RtcCountlyUtil.recordEvent(13585, ExceptionUtils.toString(e));
            postRunnableToStatThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            synchronized (mPlayerCallbackLock) {
                                if (null == mPlayerCallback) {
                                    return;
                                }
                                mPlayerCallback.onError(RtcErrorType.EGL_RENDERER_RUNTIME_EXCEPTION, e.toString(), null);
                            }
                        }
                    }
            );
        }
    };

    /**
     * Its constructor is private, so renderEventCallback below is the only instance and is shared
     * by whichever renderer it is attached to.
     */
    public class RenderEventCallback implements RendererCommon.RendererEvents {

        private RenderEventCallback() {
        }

        @Override
        public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
            Logging.d(TAG, "Frame Resolution Changed:" + videoWidth + 'x' + videoHeight);
            // The received size is stored in the delay info before receiveFrameResolution runs, so
            // the next stats snapshot carries the new dimensions.
            mFrameDelayInfo.setFrameWidthReceived(videoWidth);
            mFrameDelayInfo.setFrameHeightReceived(videoHeight);
            receiveFrameResolution(videoWidth, videoHeight);
        }

        @Override
        public void onFirstFrameRendered() {
            Logging.d(TAG, "first video frame will be rendering");
        }
    }

    private final RenderEventCallback renderEventCallback = new RenderEventCallback();

    private ArrayList<String> weaklyNetworkReportList = new ArrayList<>();

    private WebSocketSignalClient mWebSocketClient;

    /**
     * Fallback check for signaling: if the WebSocket client has not received an offer SDP by the
     * time this runs, the room is joined over socket.io instead.
     */
    private Runnable mWSClientCheckRunable = new Runnable() {
        @Override
        public void run() {
            try {
                if (mWebSocketClient == null) {
                    return;
                }

                if (mWebSocketClient.offerReceived()) {
                    Logging.i(TAG, "wsclient have received offer sdp.");
                } else {
                    Logging.i(TAG, "wsclient not received offer to try socket.io");
                    // The socket.io client is created only when none exists yet; an existing one
                    // is reused and simply asked to connect again.
                    if (appRtcClient == null) {
                        appRtcClient = new SocketIORTCClient(myself, mIoOptions);
                    }
                    appRtcClient.connectToRoom(roomConnectionParameters);
                }
            } catch (Exception e) {
                // Any failure is routed to throwExceptionMsg rather than escaping into the handler
                // that runs this Runnable.
                myself.throwExceptionMsg("Exception, call: mWSClientCheckRunable, " + e.toString());
            }
        }
    };

    private WebSocketSignalClient.IWebSocketSignalClientCallback mWebSocketClientCallback;

    private int TIMEOUT_WEBSOCKET_CHECK = 1000;

    private Handler sMainHandler;

    public Boolean currentConnectStatus = false;

    private String mPrevSignalV2Url = "";

    /**
     * Outer-instance reference for the anonymous classes, where a plain this would refer to the
     * Runnable itself.
     */
    public HmRtcAdapterImpl myself  = this;

    /**
     * Parses one comma-separated timing record into capture, encode and decode delays and a
     * capture-to-decode interval, all written into mFrameDelayInfo.
     */
    private void ParseVideoTimingFrameInfo(String timingInfo) {
        try {
            String[] fields = timingInfo.split("\\,");
            // Records with fewer than 16 fields are ignored, and any fields after the sixteenth
            // are never read.
            if (fields != null && fields.length >= 16) {
                long videoRtpTimestamp = Long.parseLong(fields[0]);
                long videoCaptureTimeMs = Long.parseLong(fields[1]);
                long videoEncodeStartMs = Long.parseLong(fields[2]);
                long videoEncodeFinishMs = Long.parseLong(fields[3]);
                long videoPacketizationFinishMs = Long.parseLong(fields[4]);
                long videoPacerExitMs = Long.parseLong(fields[5]);
                long videoNetworkTimestampMs = Long.parseLong(fields[6]);
                long videoNetwork2TimestampMs = Long.parseLong(fields[7]);
                long videoReceiveStartMs = Long.parseLong(fields[8]);
                long videoReceiveFinishMs = Long.parseLong(fields[9]);
                long videoDecodeStartMs = Long.parseLong(fields[10]);
                long videoDecodeFinishMs = Long.parseLong(fields[11]);
                long videoRenderTimeMs = Long.parseLong(fields[12]);
                // Fields 13 and 14 are parsed and then discarded, so a non-numeric value there
                // still aborts the whole update through the catch below.
                Long.parseLong(fields[13]);
                Long.parseLong(fields[14]);
                long videoDecodeDelayMs = Long.parseLong(fields[15]);
                if (HmRtcGlobalConfig.hmRtcAvDelaySdk.isDebugLog) {
                    Logging.d(TAG,
                            "videoRtpTimestamp:" + videoRtpTimestamp + ",videoCaptureTimeMs:" + videoCaptureTimeMs
                            + ",videoEncodeStartMs:" + videoEncodeStartMs + ",videoEncodeFinishMs:" + videoEncodeFinishMs
                            + ",videoPacketizationFinishMs:" + videoPacketizationFinishMs
                            + ",videoPacerExitMs:" + videoPacerExitMs
                            + ",videoNetworkTimestampMs:" + videoNetworkTimestampMs
                            + ",videoNetwork2TimestampMs:" + videoNetwork2TimestampMs
                            + ",videoReceiveStartMs:" + videoReceiveStartMs
                            + ",videoReceiveFinishMs:" + videoReceiveFinishMs
                            + ",videoDecodeStartMs:" + videoDecodeStartMs + ",videoDecodeFinishMs:" + videoDecodeFinishMs
                            + ",videoRenderTimeMs:" + videoRenderTimeMs + ",videoRenderTimeMs:" + videoRenderTimeMs
                            + ",videoDecodeDelayMs:" + videoDecodeDelayMs + "IntervalFromVideoCaptureToDecoded:"
                            + (videoDecodeFinishMs - videoCaptureTimeMs));
                }
                // Example: capture at 100, encode start at 105, encode finish at 120 and decode
                // finish at 400 give captureDelay 5, encodeDelay 15 and captureToDecoded 300. With
                // a threshold of 2, the limit is 2000 ms, so 300 is kept and 2500 would become -1.
                long captureDelay = videoEncodeStartMs - videoCaptureTimeMs;
                long encodeDelay = videoEncodeFinishMs - videoEncodeStartMs;
                long captureToDecoded = videoDecodeFinishMs - videoCaptureTimeMs;
                HmAVDelayCloudConfig.AVDelayParameters avDelaySdk = HmRtcGlobalConfig.hmRtcAvDelaySdk;
                // intervals above the configured threshold (in seconds) are reported as invalid
                long captureToDecodedInterval =
                        captureToDecoded > avDelaySdk.videoFromCapToDecodedThreshold * 1000 ? -1L : captureToDecoded;
                // The three delays are narrowed to int and passed through adjustAvDelayInfo, so
                // all three become 0 whenever the delay feature is disabled.
                mFrameDelayInfo.setVideoCaptureDelay(adjustAvDelayInfo("video capture delay", (int) captureDelay,
                        avDelaySdk.mVideoCaptureParameters));
                mFrameDelayInfo.setVideoEncodeDelay(adjustAvDelayInfo("video encode delay", (int) encodeDelay,
                        HmRtcGlobalConfig.hmRtcAvDelaySdk.mVideoEncodeParameters));
                mFrameDelayInfo.setVideoDecodeDelay(adjustAvDelayInfo("video decode delay", (int) videoDecodeDelayMs,
                        HmRtcGlobalConfig.hmRtcAvDelaySdk.mVideoDecodeParameters));
                // The capture-to-decode interval is stored without adjustment, so -1 reaches the
                // delay info as it is.
                mFrameDelayInfo.setIntervalFromVideoCaptureToDecoded((int) captureToDecodedInterval);
            }
        } catch (Exception e) {
            // A parse error stops the remaining setters and leaves the earlier values in
            // mFrameDelayInfo unchanged.
            Logging.d(TAG, "ParseTimingFrameInfo Exception:" + e.toString());
        }
    }

    /**
     * Writes a snapshot of the AudioManager state into the delay info, but only while connected.
     * When no context is available, it records an event and stores a fixed marker string instead.
     */
    private void UpdateAudioDeviceState() {
        if (!currentConnectStatus) {
            return;
        }
        Context context = mContextRef == null ? null : mContextRef.get();
        if (context == null) {
            Logging.e(TAG, "Fatal error: context is null when getAudioDeviceState.");
            RtcCountlyUtil.recordEvent(12200, "context is null when getAudioDeviceState");
            mFrameDelayInfo.setAudioDeviceState("aaaaaaaaaaa");
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        String bluetoothScoOn = audioManager.isBluetoothScoOn() ? "1" : "0";
        String speakerphoneOn = audioManager.isSpeakerphoneOn() ? "1" : "0";
        String musicActive = audioManager.isMusicActive() ? "1" : "0";
        String volumeFixed = audioManager.isVolumeFixed() ? "1" : "0";
        // STREAM_MUSIC is the default stream. When the peer connection reports audio attributes,
        // the stream is taken from their volume-control stream, and mute and volume values are
        // read for that stream.
        int streamType = AudioManager.STREAM_MUSIC;
        AudioAttributes attributes = peerConnectionClient.getInUsedAudioAttributes();
        String contentType = "";
        String usage = "";
        String flags = "";
        if (attributes != null) {
            contentType = "" + attributes.getContentType();
            usage = "" + attributes.getUsage();
            flags = "" + attributes.getFlags();
            streamType = attributes.getVolumeControlStream();
        }
        String streamMute = audioManager.isStreamMute(streamType) ? "1" : "0";
        // fields separated by 'a': mode, stream, attributes, device flags, volume and max volume
        String state = audioManager.getMode() + "a" + streamType + "a"
                + contentType + "a" + usage + "a"
                + flags + "a" + bluetoothScoOn + "a"
                + speakerphoneOn + "a" + musicActive + "a"
                + streamMute + "a" + volumeFixed + "a"
                + audioManager.getStreamVolume(streamType) + "a"
                + audioManager.getStreamMaxVolume(streamType);
        mFrameDelayInfo.setAudioDeviceState(state);
    }

    /**
     * Passes the delay through HmAVDelayCloudConfig.calculateParameters with the given tune values
     * when the global delay config is enabled, and returns 0 when it is disabled.
     */
    private static int adjustAvDelayInfo(String name, int delayMs, HmAVDelayCloudConfig.AVDelayTuneValue tuneValue) {
        if (HmRtcGlobalConfig.hmRtcAvDelaySdk.enable) {
            int adjusted = HmAVDelayCloudConfig.calculateParameters(delayMs, tuneValue);
            if (HmRtcGlobalConfig.hmRtcAvDelaySdk.isDebugLog) {
                Logging.d(TAG, "original " + name + " in MS:" + delayMs + ",adjusted " + name + " in MS:" + adjusted);
            }
            return adjusted;
        }
        return 0;
    }

    /**
     * Adjusts each jitter sample and returns the peak of the last completed five-sample window.
     * During the first window, it returns the first positive adjusted value instead.
     */
    private int adjustNetJitterDelayInfo(int jitterMs) {
        HmAVDelayCloudConfig.AVDelayParameters avDelaySdk = HmRtcGlobalConfig.hmRtcAvDelaySdk;
        if (avDelaySdk.enable) {
            int adjusted = HmAVDelayCloudConfig.calculateParameters(jitterMs, avDelaySdk.mNetJitterParameters);
            if (HmRtcGlobalConfig.hmRtcAvDelaySdk.isDebugLog) {
                Logging.d(TAG, "original net jitter in MS:" + jitterMs + ",adjusted net jitter in MS:" + adjusted);
            }
            if (adjusted > maxNetJitterMs) {
                maxNetJitterMs = adjusted;
                if (actualNetJitterMs == 0) {
                    actualNetJitterMs = adjusted;
                }
            }
            // report the maximum jitter seen over each window of five samples
            if (maxNetJitterCounts++ >= 4) {
                actualNetJitterMs = maxNetJitterMs;
                maxNetJitterCounts = 0;
                maxNetJitterMs = 0;
            }
            return actualNetJitterMs;
        }
        return 0;
    }

    /**
     * Reports the first known frame resolution once, posting MSG_CALLBACK_FRAME_RESOLUTION to the
     * UI thread and stamping resolutionChangedTime.
     */
    private void callbackFrameResolution() {
        if (mFrameWidth != 0L && mFrameHeigh != 0L && !isCalled) {
            Logging.i(TAG, "Fast resolution-> " + mFrameWidth + " * " + mFrameHeigh);
            // isCalled is set before the context check, so a missing context also ends any further
            // attempts to report.
            isCalled = true;
            Context context = mContextRef == null ? null : mContextRef.get();
            if (context == null) {
                Logging.i(TAG, "Fatal error: context is null when callbackFrameResolution.");
                return;
            }
            resolutionChangedTime = System.currentTimeMillis();
            processRunOnUiThread(MSG_CALLBACK_FRAME_RESOLUTION, null, null);
        }
    }

    /**
     * Adds a second display view for view switching. It is a SurfaceViewDsRenderer when a
     * SurfaceViewRenderer is in use and a TextureViewDsRenderer otherwise, and it runs only when
     * view switching and the global direct-surface flag are both on.
     */
    private void createDsDisplayView(FrameLayout layout) {
        if (isEnableViewSwitch && HmRtcGlobalConfig.rtcUseDirectSurfaceView) {
            try {
                final View renderView;
                if (mSurfaceRenderer != null) {
                    renderView = new SurfaceViewDsRenderer(layout.getContext());
                } else {
                    renderView = new TextureViewDsRenderer(layout.getContext());
                }
                Logging.d(TAG, "onCreateDsView begin");
                renderView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on its first call, so the size is logged
                        // once after the first layout pass.
                        renderView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int measuredWidth = renderView.getMeasuredWidth();
                        int measuredHeight = renderView.getMeasuredHeight();
                        int width = renderView.getWidth();
                        int height = renderView.getHeight();
                        String sizeInfo = (renderView instanceof SurfaceViewRenderer ? "Surface " : "Texture ")
                                + "RenderView size: measuredWidth=" + measuredWidth + ", measuredHeight="
                                + measuredHeight + ", width=" + width + ", height=" + height;
                        Logging.d(TAG, sizeInfo);
                    }
                });
                // -2 is WRAP_CONTENT and 17 is Gravity.CENTER, so the view is centered at its
                // natural size.
                renderView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, 17));
                // Inserting at index 2 requires the layout to already hold at least two children;
                // otherwise addView throws, and the catch below turns view switching off.
                layout.addView(renderView, 2);
                if (mSurfaceRenderer != null) {
                    mSurfaceDsRenderer = (SurfaceViewDsRenderer) renderView;
                } else {
                    mTextureDsRenderer = (TextureViewDsRenderer) renderView;
                }
                Logging.d(TAG, "onCreateDsView finish");
            } catch (Exception e) {
                Logging.d(TAG, "createDsDisplayView failed:" + e.toString());
                // Any failure disables view switching for this adapter and leaves both Ds renderer
                // fields unassigned.
                isEnableViewSwitch = false;
            }
        }
    }

}
