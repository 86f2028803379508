/*
 * Relays peer-connection, signalling and renderer events from the streaming stack to one
 * HmStreamerCallback, and sets up the video renderers and capture limits. initHmAdapterHandler
 * creates two handlers. mMainHandler runs on a new background thread and receives
 * HmCallbackRunnable tasks from the static nativeCallbackDirectly. sMainHandler runs on the main
 * looper and turns integer message codes into callback calls, holding mStreamerCallbackLock for
 * each one. Errors reach the callback through internalThrowExceptionMsg, which sends code 17 with
 * a bundle that the code 17 case reads back. parseRTCStatsReport feeds round-trip time and bitrate
 * into mFrameDelayInfo.
 */
package org.webrtc.haima;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Map;
import org.zallenor.EglBase;
import org.zallenor.IceCandidate;
import org.zallenor.Logging;
import org.zallenor.RTCStats;
import org.zallenor.RTCStatsReport;
import org.zallenor.RendererCommon;
import org.zallenor.SessionDescription;
import org.zallenor.SurfaceViewDsRenderer;
import org.zallenor.SurfaceViewRenderer;
import org.zallenor.TextureViewDsRenderer;
import org.zallenor.TextureViewRenderer;
import org.zallenor.VideoSink;
import org.json.JSONObject;
import org.webrtc.haima.camera.HmCameraManager;
import org.webrtc.haima.camera.HmCameraSettings;
import org.webrtc.haima.countly.RtcCountlyUtil;
import org.webrtc.haima.util.ExceptionUtils;

/**
 * hm peer connect adapter
 */
public class HmRtcAdapterImpl implements
    AppRTCClient.SignalingEvents,
        PeerConnectionClient.PeerConnectionEvents,
        WebSocketSignalClient.IWebSocketSignalClientEvent {

    /**
     * Used as the log tag and also as the name of the background HandlerThread.
     */
    private static final String TAG = HmRtcAdapterImpl.class.getSimpleName();

    /**
     * Held weakly, so the adapter does not keep the Context alive; internalThrowExceptionMsg gives
     * up when the reference is missing or cleared.
     */
    private WeakReference<Context> mContextRef;
    /**
     * sMainHandler holds this lock for the whole of each message dispatch, so every callback
     * invocation runs inside it.
     */
    private Object mStreamerCallbackLock = new Object();
    /**
     * Receiver of every dispatched event; each case checks it for null, and with no callback the
     * event is dropped, except code 1, which falls back to reportError.
     */
    private HmStreamerCallback mStreamerCallback;

    /**
     * Here it is only read into the render-type events that initRender records.
     */
    private int imageRotationDegree;

    /**
     * initRender checks these four renderers in a fixed order; DS renderers are initialised
     * without an EGL context, and the plain ones with one.
     */
    private TextureViewDsRenderer mTextureDsRenderer;
    private TextureViewRenderer mTextureRenderer;
    private SurfaceViewDsRenderer mSurfaceDsRenderer;
    private SurfaceViewRenderer mSurfaceRenderer;

    /**
     * Singleton read by the static nativeCallbackDirectly under mInstanceLock.
     */
    private static HmRtcAdapterImpl mInstance;
    private static Object mInstanceLock = new Object();
    /**
     * Bound to the background thread created in initHmAdapterHandler; null means no handler has
     * been set up yet.
     */
    private Handler mMainHandler;
    /**
     * Bound to the main looper, so every HmStreamerCallback method dispatched below runs on the UI
     * thread.
     */
    private Handler sMainHandler;

    /**
     * When it is non-empty, code 10 does not call onCreateAnswer.
     */
    private String mGSUrl;
    /**
     * Updated with round-trip time and bitrate by parseRTCStatsReport.
     */
    private HmFrameDelayInfo mFrameDelayInfo;
    /**
     * The code 16 case reads these fields at dispatch time; they are not carried in the message.
     */
    private long mFrameWidth;
    private long mFrameHeigh;

    /**
     * One instance, passed to the init call of whichever renderers are present.
     */
    private final HmRtcAdapterImpl.RenderEventCallback renderEventCallback = new RenderEventCallback();

    /**
     * Must run before nativeCallbackDirectly can post tasks; a repeated call replaces both
     * handlers with new ones.
     */
    @SuppressLint("HandlerLeak")
    private void initHmAdapterHandler() {
        // A handler left over from an earlier call has its looper quit, which ends the old
        // background thread before a new one is started.
        if (null != this.mMainHandler) {
            Logging.e(TAG, "Did u forget call disconnect?");
            this.mMainHandler.getLooper().quit();
            this.mMainHandler = null;
        }
        // A new thread is started on each call; its looper exists only after start(), which is why
        // start() comes before getLooper().
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        this.mMainHandler = new Handler(handlerThread.getLooper());
        this.sMainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The lock covers the whole switch, so a slow callback method blocks any other
                // code that waits on mStreamerCallbackLock.
                synchronized (HmRtcAdapterImpl.this.mStreamerCallbackLock) {
                    switch (msg.what) {
                        // Signalling failure: the message text goes to onConnectFailed, or to
                        // reportError when no callback is set.
                        case 1:
                            String rtc_sig_errormsg = String.valueOf(msg.obj);
                            if (null != HmRtcAdapterImpl.this.mStreamerCallback) {
                                HmRtcAdapterImpl.this.mStreamerCallback.onConnectFailed(rtc_sig_errormsg);
                            } else {
                                HmRtcAdapterImpl.this.reportError(rtc_sig_errormsg);
                            }
                            break;
                        // Same callback method as code 1, but there is no fallback when the
                        // callback is null.
                        case 6:
                            String connectFailedMsg = String.valueOf(msg.obj);
                            if (null != HmRtcAdapterImpl.this.mStreamerCallback) {
                                HmRtcAdapterImpl.this.mStreamerCallback.onConnectFailed(connectFailedMsg);
                            }
                            break;
                        case 0:
                            String rtc_errormsg = String.valueOf(msg.obj);
                            if (null != HmRtcAdapterImpl.this.mStreamerCallback) {
                                HmRtcAdapterImpl.this.mStreamerCallback.onRtcError(rtc_errormsg);
                            }
                            break;
                        // The code and network type travel as strings in the bundle and are
                        // converted with Integer.valueOf before the callback is called.
                        case 51:
                            BaseBundle bundle = msg.getData();
                            if (bundle != null) {
                                String code = bundle.getString("code");
                                String networkType = bundle.getString("network_type");
                                if (null != HmRtcAdapterImpl.this.mStreamerCallback) {
                                    Logging.i(HmRtcAdapterImpl.TAG, "call mStreamerCallback.onSwitchConnectionCallback code:" + code + " network_type:" + networkType);
                                    HmRtcAdapterImpl.this.mStreamerCallback.onSwitchConnectionCallback(Integer.valueOf(code), Integer.valueOf(networkType));
                                }
                            }
                            break;
                        // The state code arrives as the message object and is converted to an int
                        // through its string form.
                        case 50:
                            String accProxyConnectStateChangeCode = String.valueOf(msg.obj);
                            if (null != HmRtcAdapterImpl.this.mStreamerCallback) {
                                Logging.i(HmRtcAdapterImpl.TAG, "call mStreamerCallback.onAccProxyConnectStateChange code:" + accProxyConnectStateChangeCode);
                                HmRtcAdapterImpl.this.mStreamerCallback.onAccProxyConnectStateChange(Integer.valueOf(accProxyConnectStateChangeCode));
                            }
                            break;
                        case 31:
                            if (null != HmRtcAdapterImpl.this.mStreamerCallback) {
                                HmRtcAdapterImpl.this.mStreamerCallback.onSignalV2Connected();
                            }
                            break;
                        case 30:
                            String sigStatus = String.valueOf(msg.obj);
                            if (null != HmRtcAdapterImpl.this.mStreamerCallback) {
                                HmRtcAdapterImpl.this.mStreamerCallback.onSignalV2Status(sigStatus);
                            }
                            break;
                        // The recipient and message type come from the bundle, and the JSON
                        // payload comes from msg.obj.
                        case 9:
                            if (null != HmRtcAdapterImpl.this.mStreamerCallback) {
                                BaseBundle baseBundle = msg.getData();
                                String to = baseBundle.getString("to");
                                String type = baseBundle.getString("type");
                                JSONObject data = (JSONObject) msg.obj;
                                HmRtcAdapterImpl.this.mStreamerCallback.onSignalSendMessage(to, type, data);
                            }
                            break;
                        case 8:
                            if (null != HmRtcAdapterImpl.this.mStreamerCallback) {
                                HmRtcAdapterImpl.this.mStreamerCallback.onSignalConnected();
                            }
                            break;
                        case 7:
                            String roomSigStatus = String.valueOf(msg.obj);
                            if (null != HmRtcAdapterImpl.this.mStreamerCallback) {
                                HmRtcAdapterImpl.this.mStreamerCallback.onSignalStatus(roomSigStatus);
                            }
                            break;
                        // Creating the answer is left to the callback only when no mGSUrl is set.
                        case 10:    //创建answer
                            if (null != HmRtcAdapterImpl.this.mStreamerCallback) {
                                if (TextUtils.isEmpty(mGSUrl)) {
                                    HmRtcAdapterImpl.this.mStreamerCallback.onCreateAnswer();
                                }
                            }
                            break;
                        case 16:
                            if (null != HmRtcAdapterImpl.this.mStreamerCallback) {
                                HmRtcAdapterImpl.this.mStreamerCallback.onFrameResolution(mFrameWidth, mFrameHeigh);
                            }
                            break;
                        // The SDP type is passed in canonical form together with the description
                        // text; any exception, such as a wrong object type, is reported through
                        // throwExceptionMsg instead of escaping the handler.
                        case 3:
                            try {
                                SessionDescription sdp = (SessionDescription) msg.obj;
                                if (null != HmRtcAdapterImpl.this.mStreamerCallback) {
                                    HmRtcAdapterImpl.this.mStreamerCallback.onSignalReceiveMessage(sdp.type.canonicalForm(), sdp.description);
                                }
                            } catch (Exception e) {
                                HmRtcAdapterImpl.this.throwExceptionMsg("onRemoteDescription-->" +
                                        ExceptionUtils.toString(e));
                            }
                            break;
                        // A remote ICE candidate is passed as its SDP string, with an empty second
                        // argument.
                        case 4:
                            try {
                                IceCandidate candidate = (IceCandidate) msg.obj;
                                if (null != HmRtcAdapterImpl.this.mStreamerCallback) {
                                    HmRtcAdapterImpl.this
                                            .mStreamerCallback.onSignalReceiveMessage(candidate.sdp, "");
                                }
                            } catch (Exception e) {
                                HmRtcAdapterImpl.this.throwExceptionMsg("onRemoteIceCandidate-->"
                                        + ExceptionUtils.toString(e));
                            }
                            break;
                        // If onConnected throws, the return skips the video bitrate step below.
                        case 14:
                            try {
                                if (null != HmRtcAdapterImpl.this.mStreamerCallback) {
                                    HmRtcAdapterImpl.this.mStreamerCallback.onConnected();
                                }
                            } catch (Exception e) {
                                HmRtcAdapterImpl.this.throwExceptionMsg("onConnected-->"
                                        + ExceptionUtils.toString(e));
                                return;
                            }

                            // Bitrate is applied to the camera only when upload video is turned on
                            // in the global config.
                            if (HmRtcGlobalConfig.rtc_upload_video_on) {
                                HmCameraManager.getInstance().doSetVideoBitrate();
                            }
                            break;
                        // A reason equal to PEER_CONNECTION_FAILED, compared without case,
                        // produces no callback; any other reason is reported as
                        // "onLostAllConnection".
                        case 15:
                            try {
                                Logging.i(TAG, "P2P disconnected");
                                String reason = String.valueOf(msg.obj);

                                if (null != HmRtcAdapterImpl.this.mStreamerCallback) {
                                    if ("PEER_CONNECTION_FAILED".equalsIgnoreCase(reason)) {
                                        // Nothing to do for a failed peer connection.
                                    } else {
                                        HmRtcAdapterImpl.this.mStreamerCallback.onDisconnect("onLostAllConnection");
                                    }
                                }
                            } catch (Exception e) {
                                HmRtcAdapterImpl.this.throwExceptionMsg("onDisconnected-->"
                                        + ExceptionUtils.toString(e));
                            }
                            break;
                        // Tells the callback that streaming is switching away from the peer
                        // connection.
                        case 40:
                            try {
                                Logging.i(TAG, "P2P switch to rtmp");
                                if (null != HmRtcAdapterImpl.this.mStreamerCallback) {
                                    HmRtcAdapterImpl.this.mStreamerCallback.onSwitchToRtmpStreaming();
                                }
                            } catch (Exception e) {
                                HmRtcAdapterImpl.this.throwExceptionMsg("onSwitchToRtmpStreaming-->"
                                        + ExceptionUtils.toString(e));
                            }
                            break;
                        // Reads the same "report_only" and "throw_exception_msg" keys that
                        // internalThrowExceptionMsg writes; with no bundle, the message stays null
                        // and reportOnly stays true.
                        case 17:
                            String throwExceptionMsg = null;

                            boolean reportOnly = true;//其他情况默认为不结束连接只上报错误信息，不报错。
                            BaseBundle exceptionBaseBundle = msg.getData();
                            if (null != exceptionBaseBundle) {
                                reportOnly = exceptionBaseBundle.getBoolean("report_only",
                                        true);
                                throwExceptionMsg = exceptionBaseBundle.getString("throw_exception_msg");
                            }

                            if (null != HmRtcAdapterImpl.this.mStreamerCallback) {
                                HmRtcAdapterImpl.this.mStreamerCallback.onCatchExceptionMsg(throwExceptionMsg,
                                        reportOnly);
                            }

                            break;
                        // Bundle.getShort returns 0 for a missing key, so absent fields reach the
                        // callback as zero.
                        case 18:
                            Bundle bundle3 = msg.getData();

                            if (null != bundle3) {
                                String codecName = bundle3.getString("codec_name");
                                short maxFrameRate = bundle3.getShort("fps");
                                short maxWidth = bundle3.getShort("width");
                                short maxHeight = bundle3.getShort("height");

                                if (null != HmRtcAdapterImpl.this.mStreamerCallback) {
                                    HmRtcAdapterImpl.this.mStreamerCallback.onRemoteVideoEncodeAdaptation(codecName, maxFrameRate, maxWidth, maxHeight);
                                }
                            }

                            break;
                        // Switching the display view is handled by switchDisplayView on the main
                        // thread; no callback check applies here.
                        case 19:
                            HmRtcAdapterImpl.this.switchDisplayView();
                            break;
                        default:
                            break;
                    }
                }
            }
        };
    }

    /**
     * Returns the sink the video track should draw into. A plain SurfaceViewRenderer takes
     * priority, and when it is present the texture DS renderer is skipped. Example: with only
     * mTextureDsRenderer set, it is initialised but the method still returns null, because no
     * plain renderer exists.
     */
    private VideoSink initRender(EglBase rootEglBase) {
        // A DS renderer is initialised with the event callback only, and never becomes the return
        // value.
        if (null != this.mSurfaceDsRenderer) {
            RtcCountlyUtil.recordEvent(13283, "DS render view type is SurfaceView,layout is:"
                    + this.mSurfaceDsRenderer.getRenderLayout() + ",imageRotationDegree:" + imageRotationDegree);
            this.mSurfaceDsRenderer.init(this.renderEventCallback);
            this.mSurfaceDsRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
            Logging.d(TAG, "initRender: thread = " + Thread.currentThread() + " ," +
                    "mSurfaceDsRenderer = " + this.mSurfaceDsRenderer);
        }

        if (null != this.mSurfaceRenderer) {
            RtcCountlyUtil.recordEvent(13283, "render view type is SurfaceView,layout is:" + mSurfaceRenderer.getRenderLayout() + ",imageRotationDegree:" + imageRotationDegree);

            // The direct-surface setting is applied only when no DS renderer is paired with this
            // view.
            if (mSurfaceDsRenderer == null) {
                mSurfaceRenderer.setUseDirectSurface(HmRtcGlobalConfig.rtcUseDirectSurfaceView);
            }

            // The error callback is attached before init, so it is already in place once rendering
            // starts.
            this.mSurfaceRenderer.setErrorCallback(eglRendererErrorCallback);
            this.mSurfaceRenderer.init(rootEglBase.getEglBaseContext(), this.renderEventCallback);
            this.mSurfaceRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
            Logging.d(TAG, "initRender: thread = " + Thread.currentThread() + " ," +
                    "mSurfaceRenderer = " + this.mSurfaceRenderer);

            return this.mSurfaceRenderer;
        } else if (null != this.mTextureDsRenderer) {
            RtcCountlyUtil.recordEvent(13283, "DS render view type is TextureView,layout is:"
                    + this.mTextureDsRenderer.getRenderLayout() + ",imageRotationDegree:" + imageRotationDegree);
            this.mTextureDsRenderer.init(this.renderEventCallback);
            this.mTextureDsRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
            Logging.d(TAG, "initRender: thread = " + Thread.currentThread() + " ," +
                    "mTextureDsRenderer = " + this.mTextureDsRenderer);
        }

        // Reached when no plain SurfaceViewRenderer was found, and also after a texture DS
        // renderer has been initialised.
        if (null != this.mTextureRenderer) {
            RtcCountlyUtil.recordEvent(13283, "render view type is TextureView,layout is:" + mTextureRenderer.getRenderLayout() + ",imageRotationDegree:" + imageRotationDegree);
            if (mTextureDsRenderer == null) {
                mTextureRenderer.setUseDirectSurface(HmRtcGlobalConfig.rtcUseDirectSurfaceView);
            }

            this.mTextureRenderer.setErrorCallback(eglRendererErrorCallback);
            this.mTextureRenderer.init(rootEglBase.getEglBaseContext(), this.renderEventCallback);
            this.mTextureRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
            Logging.d(TAG, "initRender: thread = " + Thread.currentThread() + " ," +
                    "mTextureRenderer = " + this.mTextureRenderer);
            return this.mTextureRenderer;
        }
        // Null means no plain renderer exists, even if a DS renderer was initialised above.
        Logging.d(TAG, "initRender: thread = " + Thread.currentThread() + " ," +
                "return null");
        return null;
    }

    /**
     * Stores the sink in the field that matches its type, so initRender can find it later; sinks
     * of other types are ignored, and the other field is left as it was.
     */
    private void initRenderInstance(VideoSink videoSink) {
        if (videoSink instanceof SurfaceViewRenderer) {
            this.mSurfaceRenderer = (SurfaceViewRenderer) videoSink;
        } else if (videoSink instanceof TextureViewRenderer) {
            this.mTextureRenderer = (TextureViewRenderer) videoSink;
        }
    }

    /**
     * The error is recorded as an event first, whenever it is non-empty. That happens even when no
     * message can be posted because the context is gone.
     */
    private void internalThrowExceptionMsg(String errorMsg, boolean reportOnly) {
        if (!TextUtils.isEmpty(errorMsg)) {
            RtcCountlyUtil.recordErrorEvent(errorMsg);
        }

        Context context = this.mContextRef == null ? null : this.mContextRef.get();

        if (null == context) {
            Logging.e(TAG, "Fatal error: context is null when throwExceptionMsg.");
            return;
        }

        // The bundle keys match what the code 17 case in sMainHandler reads.
        Bundle bundle = new Bundle();
        bundle.putBoolean("report_only", reportOnly);
        bundle.putString("throw_exception_msg", errorMsg);
        this.processRunOnUiThread(17, null,
                bundle);
    }

    /**
     * Static entry point that hands a named call and its JSON parameters to the singleton's
     * background thread as an HmCallbackRunnable.
     */
    public static void nativeCallbackDirectly(String callFuncName, String jsonParam) {
        try {
            // A null mInstance throws inside this block. The catch below then drops the callback
            // with only a warning.
            synchronized (mInstanceLock) {
                // A handler that is still null means initHmAdapterHandler has not run for this
                // instance; the call is then logged and dropped.
                Handler mainHandler = mInstance.mMainHandler;

                if (null == mainHandler) {
                    Logging.e(TAG, "Adapter was not init or disconnected.");
                    return;
                }

                // The post happens while mInstanceLock is held, and the runnable itself runs later
                // on the background thread.
                mainHandler.post(new HmCallbackRunnable(callFuncName, jsonParam));
            }
        } catch (Exception e) {
            Logging.w(TAG, "nativeCallbackDirectly Exception:" + e.toString());
        }
    }

    /**
     * Forces the global direct-surface flag to true, which later initRender calls pass to plain
     * renderers. It turns off texture cloning on existing renderers and lowers the camera capture
     * format and bitrates to the caps below.
     */
    private void overrideConfiguration() {
        if (false == HmRtcGlobalConfig.rtcUseDirectSurfaceView) {
            Logging.d(TAG, "overrideConfiguration: rtcUseDirectSurfaceView forcedly value change from false to true.");
            HmRtcGlobalConfig.rtcUseDirectSurfaceView = true;//force using SurfaceView.
        }

        if (null != this.mSurfaceRenderer) {
            this.mSurfaceRenderer.setUseTextureCloningFlag(false);
            Logging.d(TAG, "overrideConfiguration: TextureCloningFlag of mSurfaceRenderer is set to false.");
        }
        if (null != this.mTextureRenderer) {
            this.mTextureRenderer.setUseTextureCloningFlag(false);
            Logging.d(TAG, "overrideConfiguration: TextureCloningFlag of mTextureRenderer is set to false.");
        }

        HmCameraSettings localCameraSettings = HmCameraManager.getInstance().getHmCameraSettings();
        int local_resolution_width = localCameraSettings.getWidth();
        int local_resolution_height = localCameraSettings.getHeight();
        int local_resolution_fps = localCameraSettings.getFrameRate();
        int local_video_min_bitrate = HmCameraManager.getInstance().getMinBitrate();
        int local_video_max_bitrate = HmCameraManager.getInstance().getMaxBitrate();

        // Capture is capped at 640x480, 30fps; bitrates are scaled by the same ratio.
        int target_resolution_width = Math.min(local_resolution_width, 640);
        int target_resolution_height = Math.min(local_resolution_height, 480);
        int target_resolution_fps = Math.min(local_resolution_fps, 30);

        // The ratio compares pixels per second. Example: 1280x720 at 60fps becomes 640x480 at
        // 30fps, and 9216000 / 55296000 gives about 0.1667.
        float scaleFactor = (float) (target_resolution_width * target_resolution_height * target_resolution_fps)
                / (local_resolution_width * local_resolution_height * local_resolution_fps);

        // Continuing the example, bitrates of 1000 and 4000 kbps become 166 and 666 kbps; neither
        // value can drop below 5.
        int target_video_min_bitrate = Math.max((int) (local_video_min_bitrate * scaleFactor), 5);
        int target_video_max_bitrate = Math.max((int) (local_video_max_bitrate * scaleFactor), 5);
        Logging.d(TAG, "overrideConfiguration: VideoCapture&Encode " + local_resolution_width
                + "x" + local_resolution_height + ", "
                + local_resolution_fps + "fps, " + "["
                + local_video_min_bitrate + "kbps, "
                + local_video_max_bitrate + "kbps] "
                + " -> " + target_resolution_width + "x" + target_resolution_height
                + ", " + target_resolution_fps + "fps, [" + target_video_min_bitrate + "kbps, "
                + target_video_max_bitrate + "kbps] ");

        // Applied as min bitrate, then max bitrate, then the capped capture format.
        this.setCameraMinBitrate(target_video_min_bitrate);
        this.setCameraMaxBitrate(target_video_max_bitrate);
        this.setCameraCaptureFormat(new HmCameraSettings(target_resolution_width,
                target_resolution_height, target_resolution_fps));
    }

    /**
     * Only candidate-pair stats whose "best_connection" member parses as true are used; all other
     * stats entries are skipped.
     */
    private void parseRTCStatsReport(RTCStatsReport statsReport) {
        for (RTCStats itRTCStats : statsReport.getStatsMap().values()) {

            if (!"candidate-pair".equals(itRTCStats.getType())) {
                continue;
            }

            Map<String, Object> statsMembers = itRTCStats.getMembers();

            if (statsMembers.containsKey("best_connection") && Boolean.parseBoolean(statsMembers.get("best_connection").toString())) {
                if (statsMembers.containsKey("currentRoundTripTime")) {
                    Object currentRoundTripTime = statsMembers.get("currentRoundTripTime");
                    try {
                        //Value in seconds
                        long currentRoundTripTimeMs = (long) (Double.parseDouble(currentRoundTripTime.toString()) * 1000.0);
                        mFrameDelayInfo.setCurrentRoundTripTime(currentRoundTripTimeMs);
                    } catch (NumberFormatException e) {
                        // An unparsable round-trip time skips the rest of that entry, including
                        // the bitrate update below.
                        continue;
                    }
                }

                // The whole member map is passed along, together with the constant 1, for the
                // bitrate calculation.
                if (statsMembers.containsKey("bytesReceived")) {
                    mFrameDelayInfo.updateTotalBitrate(statsMembers, 1);
                }
            }
        }
    }
}
