/*
 * Receives signaling, peer-connection and WebSocket events, and turns them into renderer
 * visibility changes, stats parsing, event recording and error reports, while passing camera,
 * audio and protobuf settings on to singleton managers. Video frames pass through ProxyVideoSink,
 * which sends frames with a negative texture id to a "Ds" sink and posts message 19 to the main
 * handler when real frames begin. Stats callbacks are checked against the current
 * peerConnectionClient by identity, so reports from a replaced connection are dropped.
 * HmCallbackRunnable calls a named String method on the static mInstance by reflection while
 * holding mInstanceLock.
 */
package org.webrtc.haima;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import java.lang.reflect.Method;
import java.util.ArrayList;
import org.zallenor.IceCandidate;
import org.zallenor.Logging;
import org.zallenor.RTCStatsReport;
import org.zallenor.RendererCommon;
import org.zallenor.SurfaceViewDsRenderer;
import org.zallenor.SurfaceViewRenderer;
import org.zallenor.TextureViewDsRenderer;
import org.zallenor.TextureViewRenderer;
import org.zallenor.VideoFrame;
import org.zallenor.VideoSink;
import org.zallenor.audio.WebRtcAudioTrack;
import org.webrtc.haima.audio.HmAudioManager;
import org.webrtc.haima.beans.CameraConfig;
import org.webrtc.haima.camera.HmCameraManager;
import org.webrtc.haima.camera.HmCameraSettings;
import org.webrtc.haima.countly.RtcCountlyUtil;
import org.webrtc.haima.listeners.HmGSCallback;
import org.webrtc.haima.listeners.HmPermissionHandler;
import org.webrtc.haima.listeners.HmProtoCallback;
import org.webrtc.haima.util.RtcProtoBufUtil;

public class HmRtcAdapterImpl implements AppRTCClient.SignalingEvents, PeerConnectionClient.PeerConnectionEvents,
                                         WebSocketSignalClient.IWebSocketSignalClientEvent {

    /**
     * Outer-instance reference that SignalV2ReleaseRunnable uses to report errors through
     * throwExceptionMsg.
     */
    public HmRtcAdapterImpl myself = this;
    private static Object mInstanceLock = new Object();
    /**
     * Static instance read by HmCallbackRunnable only while it holds mInstanceLock; when it is
     * null the runnable just logs.
     */
    private static HmRtcAdapterImpl mInstance = null;

    private static final String TAG = "HmRtcAdapterImpl";

    /**
     * Two renderer pairs, texture and surface, each a primary renderer plus a Ds counterpart;
     * switchDisplayView acts on a pair only when both of its members are non-null.
     */
    private TextureViewRenderer mTextureRenderer;
    private TextureViewDsRenderer mTextureDsRenderer;
    private SurfaceViewRenderer mSurfaceRenderer;
    private SurfaceViewDsRenderer mSurfaceDsRenderer;

    private String mGSUrl;
    private CameraConfig mCameraConfig;

    private PeerConnectionClient peerConnectionClient;

    private Handler sMainHandler;

    /**
     * Set by switchDisplayView once it has run.
     */
    private boolean viewSwitchHappened;
    private boolean isPlaying;

    private HmGSCallback gsCallback;

    private HmFrameDelayInfo mFrameDelayInfo;

    private int owner;

    /**
     * Drained in batches by weaklyNetworkReportToArray, which hands out entries only once at least
     * ten have built up.
     */
    private ArrayList<String> weaklyNetworkReportList = new ArrayList<>();

    @Override
    public void onIceConnected(Object target) {
    }

    @Override
    public void onIceDisconnected(Object target) {
    }

    @Override
    public void onWebSocketRemoteIceCandidate(final IceCandidate candidate, final String msgId) {
        // Candidates arriving over the WebSocket follow the same path as signaling candidates;
        // msgId is not used.
        onRemoteIceCandidate(candidate);
    }

    @Override
    public void onWebSocketForceDisconnectRTC(final String from) {
        // Passes the current peerConnectionClient as the target, so the disconnect applies to the
        // live connection.
        onDisconnected(from, peerConnectionClient);
    }

    @Override
    public void onWebSocketRecvExtMessage(String extMessage) {
        Logging.d(TAG, "onWebSocketRecvExtMessage: " + extMessage);
    }

    /**
     * Static, so one recorder callback is shared by every adapter instance.
     */
    private static HmCountlyEventRecorderCallback sgCountlyEventRecorderCallback;

    public static boolean isCountlyEventRecorderCallbackSet() {
        if (sgCountlyEventRecorderCallback != null) {
            return true;
        }
        return false;
    }

    /**
     * set countly event recorder callback
     * @param cb
     */
    public static void  setCountlyEventRecorderCallback(HmCountlyEventRecorderCallback cb) {
        sgCountlyEventRecorderCallback = cb;
    }



    /**
     * Each pair is switched on its own: the Ds view is hidden and the primary view shown, and
     * event 13428 is recorded once per switched pair. If both pairs exist, both are switched. The
     * hidden Ds surface view is also placed on top in Z-order.
     */
    public void switchDisplayView() {
        if (mSurfaceDsRenderer != null && mSurfaceRenderer != null) {
            mSurfaceDsRenderer.setVisibility(View.GONE);
            mSurfaceRenderer.setVisibility(View.VISIBLE);
            mSurfaceDsRenderer.setZOrderOnTop(true);
            Logging.d(TAG,"onSurfaceSwitch:mSurfaceRenderer");
            RtcCountlyUtil.recordEvent(13428, "onSurfaceSwitch:mSurfaceRenderer");
        }
        if (mTextureDsRenderer != null && mTextureRenderer != null) {
            mTextureDsRenderer.setVisibility(View.GONE);
            mTextureRenderer.setVisibility(View.VISIBLE);
            Logging.d(TAG,"@@@@onSurfaceSwitch:mTextureDsRenderer");
            RtcCountlyUtil.recordEvent(13428, "onSurfaceSwitch:mTextureDsRenderer");
        }

        viewSwitchHappened = true;

    }
    /**
     * Returns null when the feature flag is off or fewer than ten entries exist, so callers must
     * handle null. For example, 9 entries give null; 12 entries give an array of 12 and empty the
     * list, so each entry is returned once.
     */
    public Object[] weaklyNetworkReportToArray() {
        if (HmRtcGlobalConfig.rtcEnableWeaklyNetReport) {
            if (weaklyNetworkReportList.size() >= 10) {
                Object[] oa = weaklyNetworkReportList.toArray();
                weaklyNetworkReportList.clear();
                return oa;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public void onPeerConnectionStatsReady(final RTCStatsReport report, Object target) {
        // Identity check: a callback from a client that has since been replaced records event
        // 13586 with both references and returns before parsing.
        boolean isExpired = (peerConnectionClient != target);
        if (isExpired) {
            RtcCountlyUtil.recordEvent(13586,
                            new StringBuilder().append("onPeerConnectionStatsReady,current:")
                                    .append(peerConnectionClient).append("expired:").append(target).toString());
            return;
        }
        parseRTCStatsReport(report);
    }

    /**
     * Null, unparsable and zero input all map to -1, so -1 means "no value". For example "42"
     * gives 42, "0" gives -1 and "abc" gives -1 because result is still -1 when parsing throws. A
     * negative string such as "-5" passes through as -5.
     */
    private long getStreamerStatLong(String entry) {
        long result = -1;
        if (entry == null) {
            return -1;
        }

        try {
            long longEntry = Long.parseLong(entry);
            result = longEntry;
            if (longEntry == 0) {
                result = -1;
            }
        } catch (Exception e) {
            return result;
        }
        return result;
    }

    /**
     * The private constructor means only the enclosing adapter can create this callback.
     */
    public class RenderEventCallback implements RendererCommon.RendererEvents {
        private RenderEventCallback() {
        }

        @Override
        public void onFirstFrameRendered() {
            Logging.d(TAG, "first video frame will be rendering");
        }

        @Override
        public void onFrameResolutionChanged(int i, int i2, int i3) {
            Logging.d(TAG,
                      "Frame Resolution Changed:" + i + "x" + i2);
            // Stores width (i) and height (i2) in mFrameDelayInfo, which must be non-null by now;
            // i3 is not used.
            mFrameDelayInfo.setFrameWidthReceived(i);
            mFrameDelayInfo.setFrameHeightReceived(i2);
            receiveFrameResolution(i, i2);
        }
    }

    public static class ProxyVideoSink implements VideoSink {
        private VideoSink target;

        private VideoSink targetDs;
        private boolean isFirst = true;
        private Object lock = new Object();
        private Handler sMainHandler;

        @Override
        public void onFrame(VideoFrame frame) {

            // Uses the same lock as setTarget, so the targets and isFirst cannot change while a
            // frame is being routed.
            synchronized (lock) {
                if (target == null) {
                    Logging.d(TAG, "Dropping frame in proxy because target is null.");
                    return;
                }
                // With a Ds target set, frames are routed per frame. For example, the sequence
                // negative-id texture, negative-id texture, valid, valid goes targetDs, targetDs,
                // post message 19 then target, target. Each negative-id frame re-arms isFirst, so
                // a later valid frame posts the message again.
                if (targetDs != null) {
                    if ((frame.getBuffer() instanceof VideoFrame.TextureBuffer)
                            && ((VideoFrame.TextureBuffer)frame.getBuffer()).getTextureId() < 0) {
                        targetDs.onFrame(frame);
                        isFirst = true;
                    } else {
                        if (isFirst) {
                            // When the handler is missing, the frame is dropped and isFirst stays
                            // true, so the next valid frame tries to post again.
                            if (sMainHandler == null) {
                                Logging.e(TAG, "Fatal error: sMainHandler is null when processRunOnUiThread.");
                                RtcCountlyUtil.recordEvent(12200, "sMainHandler is null when onFrame");
                                return;
                            }
                            Message msg = sMainHandler.obtainMessage(19);
                            msg.obj = null;
                            msg.setData(null);
                            sMainHandler.sendMessage(msg);
                            isFirst = false;
                            Logging.d(TAG,"@@@@begin to switch");
                        }
                        target.onFrame(frame);
                    }
                } else {
                    // With no Ds target, every frame goes straight to target and no message is
                    // posted.
                    target.onFrame(frame);
                }
            }
        }

        /**
         * Replacing the targets re-arms isFirst, so the first valid frame for the new targets
         * posts message 19 again.
         */
        public void setTarget(VideoSink target, VideoSink targetDs , Handler handler) {
            synchronized (lock) {
                this.target = target;
                this.targetDs = targetDs;
                this.isFirst = true;
                this.sMainHandler = handler;
            }
        }
    }

    /**
     * Disconnects the given WebSocket once and then clears the reference, so running it again does
     * nothing. Any exception is reported through the outer instance.
     */
    public class SignalV2ReleaseRunnable implements Runnable {

        private WebSocketSignalClient wsSocket;

        public SignalV2ReleaseRunnable(WebSocketSignalClient wsSocket) {
            this.wsSocket = wsSocket;
        }
        @Override
        public void run() {
            try {
                if (wsSocket != null) {
                    wsSocket.disconnect();
                    wsSocket = null;
                }
            } catch (Exception el) {
                 myself.throwExceptionMsg("Exception, call: SignalV2ReleaseRunnable, " + el.toString());
            }
        }
    }

    /**
     * Calls internalThrowExceptionMsg with the flag set to true; onPeerErrorFromWebrtcCpp differs
     * only in passing false.
     */
    public void throwExceptionMsg(final String cpp_error_msg) {
        internalThrowExceptionMsg(cpp_error_msg, true);
    }

    public void onPeerErrorFromWebrtcCpp(final String cpp_error_msg) {
        internalThrowExceptionMsg(cpp_error_msg, false);
    }

    @Override
    public void onReportEvent(int eventKey, String eventTagsString) {
        RtcCountlyUtil.recordEvent(eventKey, eventTagsString);
    }

    public void onRtcNativeWarning(final String warningParentKey) {
        // Native warnings are recorded under event key 12200, the same key ProxyVideoSink uses
        // when its handler is missing.
        RtcCountlyUtil.recordEvent(12200, warningParentKey);
    }

    @Override
    public void onThrowSignalExceptionMsg(final String error_msg) {
        throwExceptionMsg(error_msg);
    }

    public void setOwner(int iOwner) {
        owner = iOwner;
    }

    public int getOwner() {
        return owner;
    }

    public void setCameraMaxBitrate(final int vBitrate) {
        // The second argument selects the bound: 1 here for the maximum, 0 in setCameraMinBitrate
        // for the minimum.
        HmCameraManager.getInstance().setVideoBitrate(vBitrate, 1);
    }

    public void setCameraMinBitrate(final int vBitrate) {
        HmCameraManager.getInstance().setVideoBitrate(vBitrate, 0);
    }

    public void setCameraCaptureFormat(final HmCameraSettings format) {
        HmCameraManager.getInstance().setCameraCaptureFormat(format);
    }

    public void changeCameraCaptureFormat(final HmCameraSettings format) {
        HmCameraManager.getInstance().changeCameraCaptureFormat(format);
    }

    public void setActivityIntent(final Intent data) {
        HmCameraManager.getInstance().setActivityIntent(data);
    }

    public void setCameraConfig(CameraConfig cameraConfig) {
        mCameraConfig = cameraConfig;
    }

    public void registerPermissionHandler(HmPermissionHandler handler) {
        HmCameraWrapper.getInstance().registerPermissionHandler(handler);
    }

    public void unRegisterPermissionHandler() {
        HmCameraWrapper.getInstance().unRegisterPermissionHandler();
    }

    public void startCameraCapture() {
        HmCameraManager.getInstance().startVideoSource();
    }

    public void stopCameraCapture() {
        HmCameraManager.getInstance().stopVideoSource();
    }

    public boolean isRtcUploadVideoChannelAvailable() {
        // Returns false until a peer connection client exists; after that, the client decides.
        if (peerConnectionClient == null) {
            return false;
        } else {
            return peerConnectionClient.isRtcUploadVideoChannelAvailable();
        }
    }

    public boolean isRtcUploadAudioChannelAvailable() {
        if (peerConnectionClient == null) {
            return false;
        } else {
            return peerConnectionClient.isRtcUploadAudioChannelAvailable();
        }
    }

    public void startAudioRecorder() {
        HmAudioManager.getInstance().startRecord();
    }

    public void stopAudioRecorder() {
        HmAudioManager.getInstance().stopRecord();
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setSpeakerMute(boolean isMute) {
        WebRtcAudioTrack.setSpeakerMute(isMute);
    }

    public String getGSUrl() {
        return mGSUrl;
    }

    public HmFrameDelayInfo getFrameDelayInfo() {
        if (mFrameDelayInfo == null) {
            return null;
        }
        return mFrameDelayInfo;
    }

    @Override
    public void forceDisconnectRTC(final String reason) {
        // The reason is not used; an empty source string and the current client are passed to
        // onDisconnected.
        onDisconnected("", peerConnectionClient);
    }

    public void registerGSCallback(final HmGSCallback _GsCallback) {
        gsCallback = _GsCallback;
    }

    public void registerProtoUtilsCallback(final HmProtoCallback _ProtoCallback) {
        RtcProtoBufUtil.registerCallback(_ProtoCallback);
    }

    /**
     * Carries a method name and one String argument, to be invoked later on the static adapter
     * instance.
     */
    public static class HmCallbackRunnable implements Runnable {
        private String mMethodName;
        private String mParam;

        public HmCallbackRunnable(final String runnableMethodName, final String runnableParam) {
            mMethodName = runnableMethodName;
            mParam = runnableParam;
        }

        @Override
        public void run() {
            // Holding mInstanceLock for the whole lookup and call means these callbacks run one at
            // a time with respect to anything else locking on it.
            synchronized (mInstanceLock) {
                try {
                    if (mInstance != null) {
                        // Looks up a public method with a single String parameter on the
                        // instance's runtime class. Lookup failures and exceptions thrown by the
                        // invoked method reach the catch block, which reports them with the method
                        // name.
                        Method method = mInstance.getClass().getMethod(mMethodName, String.class);
                        if (method == null) {
                            mInstance.throwExceptionMsg("Exception, method: " + mMethodName + " is not implement.");
                            return;
                        } else {
                            method.invoke(mInstance, mParam);
                        }
                    } else {
                        Logging.e(TAG, "HmRtcAdapterImpl instance is null, quit this runnable.");
                    }
                } catch (Exception el) {
                    mInstance.throwExceptionMsg("Exception, call: " + mMethodName + ", " + el.toString());
                }
            }
        }
    }
}
