/*
 * Plays a remote stream through a WebRTC peer connection and relays its signaling, stats and touch
 * input. Signaling callbacks deliver the remote offer and ICE candidates. When no client exists
 * yet, these are parked in pendingSdp and pendingCandidate and replayed once onCreateWebrtcClient
 * builds the client and binds the renderer. Native messages arrive in handleWebrtcMessage, which
 * tracks ICE state, allows one reconnect per armed cycle, and folds stream metrics into statsInfo
 * before handing a JSON summary to the callback. Stats sampling is a self-rescheduling loop
 * guarded by web_lock, statsPending and the stateSeq counter, so stopping a client cancels samples
 * already queued.
 */
package app.checklink;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import com.smart.base.PlayerEventListener;
import com.smart.base.YsPlayInfo;
import com.smart.log.PlayTimeRecorder;
import com.smart.log.SmartLog;
import com.smart.play.PlayerConfig;
import com.smart.play.SmartDataSource;
import com.smart.videorender.webrtc.PlayInfo;
import com.smart.videorender.webrtc.drawer.SurfaceViewRenderer;
import com.smart.videorender.webrtc.drawer.WebRtcGlRectDrawer;
import com.smart.videorender.webrtc.widget.IView;
import com.smart.videorender.webrtc.widget.WebRtcViewRender;
import com.smart.webrtc.EglBase;
import com.smart.webrtc.IceCandidate;
import com.smart.webrtc.PeerConnection;
import com.smart.webrtc.RendererCommon;
import com.smart.webrtc.SessionDescription;
import com.smart.webrtc.VideoDecoder;
import com.smart.webrtc.VideoDecoderWrapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data source that plays a stream over WebRTC.
 */
public final class WebRtcPlayer extends SmartDataSource implements SignalingListener, IView {

    static {
        System.currentTimeMillis();
    }

    /**
     * Generation counter for stats sampling, guarded by web_lock; each start or stop bumps it so a
     * queued sample carrying an older value is ignored.
     */
    public int stateSeq;
    /**
     * True while a stats sampling loop is running; resetStats refuses to start a second loop while
     * it is set, and stopWebrtcClient clears it.
     */
    public boolean statsPending;
    /**
     * Latest remote offer received while no client existed; only one is kept, and
     * onCreateWebrtcClient replays it, which clears it.
     */
    public String pendingSdp;
    /**
     * Last ICE candidate JSON received while no client existed; a newer one overwrites it, so only
     * the most recent is replayed.
     */
    public String pendingCandidate;
    /**
     * Created lazily by the RTC stats and play-info handlers; holds the metrics behind the
     * net-info JSON sent to the callback.
     */
    public RtcStats statsInfo;
    /**
     * ICE reconnect attempts since the last local candidate; handleWebrtcMessage retries only
     * while this is below 1, and onIceCandidate resets it to 0.
     */
    public int iceReconnectNum;
    /**
     * Set on the iceConnectConnected message and cleared when a new client is created; aAVTransReq
     * refuses requests until it is true.
     */
    public boolean iceConnected;
    /**
     * Sent as arg1 of each client-creation message; starts at 1 and grows by one on every
     * recreate.
     */
    public int clientCreateCount;
    /**
     * Supplies the public UDP port info used for candidate rewriting and the TCP fallback check;
     * stop sets it back to null.
     */
    public YsPlayInfo ysPlayInfo;

    /**
     * Guards statsPending, stateSeq and the client read used for sampling; it is held only briefly
     * and never across getStats.
     */
    public final Object web_lock = new Object();

    /**
     * Internal codes that handleWebrtcMessage maps the native message type strings to before
     * dispatching on them.
     */
    private static final int TYPE_ICE_CONNECT_STATE = 0;
    private static final int TYPE_VIDEO_RECEIVE_STREAM = 1;
    private static final int TYPE_CRWI = 2;
    private static final int TYPE_ANSWER_SDP = 3;
    private static final int TYPE_RTC_STATS = 4;

    /**
     * Null whenever no session is active; only onCreateWebrtcClient creates it and only
     * stopWebrtcClient sets it back to null.
     */
    public WebRtcClient webrtcClient;
    /**
     * Volatile because it is written from the first-frame callback and read by the stats handler.
     */
    public volatile boolean firstFrameRendered;
    // 音频控制标识
    public boolean audioEnabled;
    /**
     * Incremented before each performance-log check and reset to 0 after logging.
     */
    public int logCounter;

    private static final String TAG = "SdkDataSourceWebrtc";
    public SurfaceViewRenderer renderer;
    /**
     * Wall time of the last decoded frame, or -1 after a new client or a resume so the next frame
     * records no interval.
     */
    public long lastFrameTime;

    /**
     * Posts the client-creation message with the initial count; the client itself is built later,
     * when onCreateWebrtcClient runs.
     */
    public WebRtcPlayer(SurfaceViewRenderer surfaceViewRenderer, int type, PlayerEventListener listener) {
        super(type, listener);
        webrtcClient = null;
        clientCreateCount = 1;
        pendingCandidate = null;
        pendingSdp = null;
        audioEnabled = true;
        iceReconnectNum = 0;
        iceConnected = false;
        decodeCounter = 10;
        logCounter = 1;
        lastFrameTime = 0;
        renderer = surfaceViewRenderer;
        isErrCodeReport = false;
        Message message = Message.obtain();
        message.what = 10001;
        message.arg1 = clientCreateCount;
        postMessage(true, message);
        // Only the WebRtcViewRender subtype is given this instance as its touch target, so other
        // renderer types deliver no touches here.
        if (surfaceViewRenderer instanceof WebRtcViewRender) {
            ((WebRtcViewRender) (surfaceViewRenderer)).setITouch(this);
        }
    }

    /**
     * Passes the request to the base only after ICE has connected; before that it answers -1
     * without contacting the base.
     */
    @Override
    public final int aAVTransReq(int playType) {
        SmartLog.i(TAG, "aAVTransReq playtype: " + playType + ", isIceConnected: " + iceConnected);
        if (iceConnected) {
            return super.aAVTransReq(playType);
        }
        return -1;
    }

    /**
     * The flag is remembered even with no client, so resume and a newly created client restore the
     * same audio state.
     */
    @Override
    public final void audioPauseOrResume(boolean isResume) {
        SmartLog.i(TAG, "audioPauseOrResume isResume: " + isResume);
        audioEnabled = isResume;
        if (webrtcClient != null) {
            webrtcClient.setTrackEnabled(isResume);
        }
    }

    /**
     * When auto TCP is on and PlayerConfig accepts the code, the code is stored in AppConfig,
     * reported, and announced as a p2pChangeP2pTcp event, and the method returns without raising
     * an error.
     */
    @Override
    public final void handleDisconnect(int code, String dartStackTrace) {
        if (autoTcp && PlayerConfig.canChangeToTcp(code, ysPlayInfo)) {
            AppConfig.disconnectCode = code;
            LogUploadHelper.reportSdkError(60504007);
            SmartLog.i(TAG, "P2pChangeTcp");
            if (internalListener != null) {
                internalListener.onEvent("p2pChangeP2pTcp", "P2pChangeTcp");
            }
            return;
        }
        // Marking the error as reported stops later iceConnectFailed messages from triggering
        // another reconnect.
        isErrCodeReport = true;
        if (null != internalListener) {
            internalListener.onError(code);
        }
        if (null != callback) {
            // The first argument is true whenever the log level differs from 1.
            callback.onDisconnected(AppUtils.getLogLevel() != 1, code, dartStackTrace);
        }
    }

    /**
     * Dispatches one native message by its type: ICE state, receive-stream decode time, rtt,
     * periodic RTC stats, or the local answer SDP that is forwarded to signaling.
     */
    @Override
    public final void handleWebrtcMessage(String type, String msg) {
        // Unknown type strings become -1 and fall through to the no-op default.
        int code;
        switch (type) {
            case "iceConnectState":
                code = TYPE_ICE_CONNECT_STATE;
                break;
            case "VideoReceiveStream":
                code = TYPE_VIDEO_RECEIVE_STREAM;
                break;
            case "CRWI":
                code = TYPE_CRWI;
                break;
            case "answerSdp":
                code = TYPE_ANSWER_SDP;
                break;
            case "RTCStats":
                code = TYPE_RTC_STATS;
                break;
            default:
                code = -1;
        }
        switch (code) {
            case TYPE_ICE_CONNECT_STATE:
                SmartLog.i(TAG, "TYPE_ICE_CONNECT_STATE, msg: " + msg);
                if ("iceConnectFailed".equals(msg)) {
                    // Only one reconnect is tried per cycle, and none once an error has been
                    // reported; onIceCandidate re-arms the retry by resetting the counter.
                    if (iceReconnectNum < 1 && !isErrCodeReport) {
                        iceReconnectNum++;
                        SmartLog.i(TAG, "TYPE_ICE_CONNECT_FAILED, iceReconnectNum: " + iceReconnectNum);
                        requestReconnect();
                    }
                } else if ("iceConnectConnected".equals(msg)) {
                    PlayTimeRecorder.setIceConnectedTime(System.currentTimeMillis());
                    if (baseInfo != null) {
                        // connectState moves from -1 to 0 here; any other value is left untouched.
                        if (baseInfo.connectState == -1) {
                            baseInfo.connectState = 0;
                        }
                        long currentTime = System.currentTimeMillis();
                        long reqTime = baseInfo.requestTime;
                        long costTime = (currentTime - reqTime);
                        // The ICE cost is the time since the request and is kept from the first
                        // connect only, so later reconnects do not overwrite it.
                        if (baseInfo.iceConnectCost <= 0) {
                            baseInfo.iceConnectCost = costTime;
                        }
                    }
                    iceConnected = true;
                }
                return;
            case TYPE_VIDEO_RECEIVE_STREAM:
                if (TextUtils.isEmpty(msg)) {
                    return;
                }
                // The text from the '{ssrc:' marker onward is parsed as JSON; if the marker is
                // absent or opens the message, the stats stay unchanged.
                int index = msg.indexOf("{ssrc:");
                if (index > 0) {
                    msg = msg.substring(index);
                    try {
                        JSONObject receiveStreamObject = new JSONObject(msg);
                        if (receiveStreamObject.has("decode_ms")) {
                            int decodeTimeMs = receiveStreamObject.getInt("decode_ms");
                            if (statsInfo != null) {
                                // decode_ms is stored in statsInfo.channels, the same field the
                                // sampled stats path fills with the decoder wrapper average.
                                statsInfo.channels = decodeTimeMs;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return;
            case TYPE_CRWI:
                if (TextUtils.isEmpty(msg)) {
                    return;
                }
                try {
                    // Extracts the number between 'rtt=' and the next comma: 'x rtt=45, y' gives
                    // 'rtt=45' and then '45'. A missing marker or a non-number throws, and the
                    // exception is ignored.
                    String rttStr = msg.substring(msg.indexOf("rtt="));
                    rttStr = rttStr.substring(0, rttStr.indexOf(","));
                    rttStr = rttStr.substring(4);
                    int rtt = Integer.valueOf(rttStr);
                    if (statsInfo != null) {
                        // The rtt is kept in statsInfo.colorFormat; the performance log later
                        // prints half of that field.
                        statsInfo.colorFormat = rtt;
                    }
                    SmartLog.d(TAG, "handlerCRWI rtt: " + rtt);
                } catch (Exception e) {
                    // ignore
                }
                return;
            case TYPE_RTC_STATS:
                if (statsInfo == null) {
                    // statsInfo is created on the first stats message if play info has not already
                    // created it.
                    statsInfo = new RtcStats();
                }
                if (TextUtils.isEmpty(msg) || statsInfo == null) {
                    return;
                }
                try {
                    // Until the first frame renders, decodeCounter cycles 0, 1, 2; its initial
                    // value of 10 makes the first increment wrap to 0.
                    if (!firstFrameRendered) {
                        decodeCounter++;
                        if (decodeCounter >= 3) {
                            decodeCounter = 0;
                        }
                    }
                    JSONObject rtcObject = new JSONObject(msg);
                    if (rtcObject.has("decoderImplementation")) {
                        String current = rtcObject.getString("decoderImplementation");
                        if (baseInfo != null) {
                            DeviceInfo deviceInfo = baseInfo.deviceInfo;
                            if (deviceInfo != null) {
                                // The first non-empty implementation name is kept as the decoder
                                // name; later ones do not replace it.
                                if (TextUtils.isEmpty(deviceInfo.decoderName)) {
                                    deviceInfo.decoderName = current;
                                }
                                if (!TextUtils.isEmpty(current)) {
                                    String decoderType = "H264HardDecode";
                                    String decoder = "video/avc";
                                    // A name containing 'hevc' in the exact case, or 'h265' in any
                                    // case, selects H265; any other non-empty name counts as H264.
                                    if (current.contains("hevc") || current.toLowerCase().contains("h265")) {
                                        decoderType = "H265HardDecode";
                                        decoder = "video/hevc";
                                    }
                                    if (baseInfo != null) {
                                        baseInfo.setDecodeType(decoderType);
                                    }

                                    if (internalListener != null) {
                                        internalListener.onVideoMimeType(decoder);
                                    }
                                }
                            }
                        }
                    }
                    if (rtcObject.has("mediaType")) {
                        String mediaType = rtcObject.getString("mediaType");
                        if ("video".equals(mediaType)) {
                            if (rtcObject.has("frameWidth")) {
                                statsInfo.width = rtcObject.getInt("frameWidth");
                            }
                            if (rtcObject.has("frameHeight")) {
                                statsInfo.height = rtcObject.getInt("frameHeight");
                            }
                            if (rtcObject.has("decoderImplementation")) {
                                AppConfig.decoderImplementation = rtcObject.getString("decoderImplementation");
                            }
                            long now = System.currentTimeMillis();
                            // update receives the cumulative counters and the current time; a
                            // sample reaches the callback only when it returns true.
                            boolean sampled = statsInfo.update(
                                    now,
                                    rtcObject.optLong("bytesReceived", 0),
                                    rtcObject.optLong("packetsReceived", 0),
                                    rtcObject.optLong("packetsLost", 0),
                                    rtcObject.optLong("framesReceived", 0),
                                    rtcObject.optLong("framesDropped", 0),
                                    rtcObject.optDouble("jitterBufferDelay", 0),
                                    rtcObject.optLong("jitterBufferEmittedCount", 0));
                            if (callback != null && sampled) {
                                double decTimerMs = 0.0D;
                                // Average decode time from the decoder wrapper's static totals;
                                // both totals are zeroed after reading, so each sample covers only
                                // the decodes since the previous one.
                                if (VideoDecoderWrapper.sDecodeNum > 0 && VideoDecoderWrapper.sDecodeTimeMs > 0) {
                                    statsInfo.channels = VideoDecoderWrapper.sDecodeTimeMs / VideoDecoderWrapper.sDecodeNum;
                                    VideoDecoderWrapper.sDecodeNum = 0;
                                    VideoDecoderWrapper.sDecodeTimeMs = 0;
                                }
                                if (rtcObject.has("framesDecoded") && rtcObject.has("totalDecodeTime")) {
                                    double framesDecoded = rtcObject.optDouble("framesDecoded", 0);
                                    double totalDecodeTime = rtcObject.optDouble("totalDecodeTime", 0);
                                    if (framesDecoded > 0) {
                                        // totalDecodeTime is in seconds, so dividing by frames and
                                        // multiplying by 1000 gives milliseconds per frame,
                                        // rounded half-up to two places: 2.5 s over 500 frames
                                        // gives 5.0, and 1 s over 3 frames gives 333.33.
                                        double raw = totalDecodeTime / framesDecoded * 1000.0D;
                                        if (!Double.isNaN(raw) && !Double.isInfinite(raw)) {
                                            decTimerMs = BigDecimal.valueOf(raw).setScale(2, RoundingMode.HALF_UP).doubleValue();
                                        }
                                    }
                                }
                                // toJson receives the rounded per-frame decode time, which is 0.0
                                // when the stats lack the decode fields or no frame was decoded.
                                String netInfo = statsInfo.toJson(decTimerMs);
                                // Because logCounter is reset to 0 after logging and raised before
                                // the check, a performance line is written for every reported
                                // sample.
                                logCounter++;
                                if (logCounter >= 1) {
                                    String bitrate = "BitRate:" + statsInfo.bitrateKbps;
                                    String uprate = "UpRate:" + statsInfo.startTime;
                                    String fps = "Fps=" + statsInfo.receivedFps;
                                    // colorFormat holds either twice the play-info delay or the
                                    // raw CRWI rtt, whichever arrived last, and the log shows half
                                    // of it.
                                    String rtt = "Rtt=" + (statsInfo.colorFormat / 2);
                                    long dectime = statsInfo.channels;
                                    SmartLog.i("performance", bitrate + ", " + uprate + ", " + fps
                                            + ", " + rtt + ", DecodeTime=" + dectime
                                            + ", PacketLost=" + (float) statsInfo.packetLossPercent);
                                    logCounter = 0;
                                }
                                androidx.media.a_2.a(netInfo);
                                // The loss percentage is narrowed to float before being attached
                                // to sdkTrackingData.
                                float lostRatio = (float) statsInfo.packetLossPercent;
                                b1.AppDirs.setPacketLoss(sdkTrackingData, lostRatio);
                                Log.d(TAG, "handlerWebrtcStatus: netInfo=" + netInfo);
                                callback.onNetInfo(netInfo);
                            }
                        } else if ("audio".equals(mediaType) && rtcObject.has("packetsReceived")) {
                            rtcObject.getLong("packetsReceived");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case TYPE_ANSWER_SDP:
                // In gateway mode 4, each CR and LF becomes the two characters backslash-r or
                // backslash-n, turning the SDP into a single line; other modes send it unchanged.
                if (gatewayMode == 4) {
                    StringBuilder stringBuilder = new StringBuilder();
                    int len = msg.length();
                    for (int i = 0; i < len; i++) {
                        char c = msg.charAt(i);
                        if (c == '\r') {
                            stringBuilder.append("\\r");
                        } else if (c == '\n') {
                            stringBuilder.append("\\n");
                        } else {
                            stringBuilder.append(c);
                        }
                    }
                    msg = stringBuilder.toString();
                }
                SmartLog.d(TAG, "onWebRtcCallBack type: " + type + ", msg:length: " + msg.length());
                sendWebrtcSdp(msg);
                return;
            default:
                return;
        }
    }

    /**
     * Disables audio, marks the client unsubscribed and disables video; audioEnabled is left as is
     * so resume can restore it.
     */
    @Override
    public final void pause() {
        if (webrtcClient != null) {
            webrtcClient.setTrackEnabled(false);
            webrtcClient.subscribed = false;
            if (webrtcClient.videoTrack != null) {
                webrtcClient.videoTrack.setEnabled(false);
            }
        }
    }

    /**
     * Audio comes back in the state last chosen through audioPauseOrResume rather than being
     * forced on.
     */
    @Override
    public final void resume() {
        if (webrtcClient != null) {
            webrtcClient.setTrackEnabled(audioEnabled);
            webrtcClient.subscribed = true;
            if (webrtcClient.videoTrack != null) {
                webrtcClient.videoTrack.setEnabled(true);
            }
        }
        // Resets the frame clock so the paused gap is not recorded as a frame interval.
        lastFrameTime = -1;
    }

    @Override
    public final void setYSPlayInfo(YsPlayInfo playInfo) {
        ysPlayInfo = playInfo;
    }

    /**
     * Rewrites the first IPv4 'address port' pair in a candidate with the first UDP port entry of
     * ysPlayInfo. This happens only when that entry exists, is marked available, has a non-empty
     * ip and a positive port; otherwise the input is returned unchanged.
     */
    public final String replaceCandidateAddress(String rawCandidate) {
        if (TextUtils.isEmpty(rawCandidate) || ysPlayInfo == null) {
            return rawCandidate;
        }
        String replaceAddress = null;
        // Matches a dotted IPv4 address whose octets are 0-255, followed by whitespace and a port
        // number, which is the connection part of a candidate line.
        Pattern addressPattern = Pattern.compile("(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\s+\\d+");
        Matcher matcher = addressPattern.matcher(rawCandidate);
        String origin = matcher.find() ? matcher.group() : null;
        if (!TextUtils.isEmpty(origin) && ysPlayInfo != null) {
            String pubIp = null;
            int pubPort = 0;
            YsPlayInfo.UdpPortInfo[] udpPortInfos = ysPlayInfo.getUdpPortInfos();
            if (udpPortInfos != null && udpPortInfos.length > 0
                    && udpPortInfos[0] != null && udpPortInfos[0].available && !TextUtils.isEmpty(udpPortInfos[0].ip)
                    && udpPortInfos[0].port > 0) {
                pubIp = udpPortInfos[0].ip;
                pubPort = udpPortInfos[0].port;
            }
            if (!TextUtils.isEmpty(pubIp) && pubPort > 0) {
                replaceAddress = pubIp + " " + pubPort;
                // String.replace swaps every occurrence of the matched text, not just the first.
                rawCandidate = rawCandidate.replace(origin, replaceAddress);
            }
        }
        return rawCandidate;
    }

    /**
     * Tears down the client and renderer before the base stop, and also drops ysPlayInfo and
     * resets the retry state so the next session starts with its reconnect unused.
     */
    @Override
    public final synchronized void stop() {
        SmartLog.i(TAG, "rtc stop");
        stopWebrtcClient(true);
        if (renderer != null) {
            renderer.release();
        }
        ysPlayInfo = null;
        iceReconnectNum = 0;
        isErrCodeReport = false;
        super.stop();
    }

    /**
     * Unlike stop, this stops the base first and keeps ysPlayInfo; the class lock serialises it
     * with client creation and teardown.
     */
    @Override
    public final synchronized void stopByChange() {
        synchronized (WebRtcPlayer.class) {
            super.stopByChange();
            stopWebrtcClient(true);
            iceReconnectNum = 0;
            isErrCodeReport = false;
            if (renderer != null) {
                renderer.release();
            }
        }
    }

    /**
     * Builds at most one client: when a client already exists or there is no renderer, the call
     * does nothing beyond logging and recording the time.
     */
    @Override
    public final synchronized void onCreateWebrtcClient(int clientCnt) {
        synchronized (WebRtcPlayer.class) {
            SmartLog.d(TAG, "onCreateWebrtcClient num: " + clientCnt);
            PlayTimeRecorder.setClientCreateTime(System.currentTimeMillis());
            if (renderer != null) {
                if (webrtcClient == null) {
                    webrtcClient = new WebRtcClient(this);
                    // lastFrameTime starts at -1 so the first decoded frame records no interval.
                    lastFrameTime = -1;
                    webrtcClient.init(AppUtils.application, new VideoDecoder.ClientCallback() {
                        @Override
                        public void onDecodedFrame() {
                            long curTime = System.currentTimeMillis();
                            // Only gaps between two decoded frames are recorded; the first frame
                            // after a reset just sets the clock.
                            if (lastFrameTime > 0) {
                                long interval = curTime - lastFrameTime;
                                b1.AppDirs.addFrameInterval(sdkTrackingData, (int) interval);
                            }
                            lastFrameTime = curTime;
                        }

                        @Override
                        public void onDecodedNotify(int errCode, String hwVendor) {
                            // Only a zero error code records the vendor, and only the first vendor
                            // is kept.
                            if (errCode == 0) {
                                if (baseInfo != null && TextUtils.isEmpty(baseInfo.hwVendor)) {
                                    baseInfo.hwVendor = hwVendor;
                                }
                            }
                        }
                    });
                    if (renderer != null) {
                        WebRtcClient client = webrtcClient;
                        try {
                            // The renderer shares the client's EGL context; an
                            // IllegalStateException from init is printed and setup continues.
                            renderer.init(client.eglContext, null, EglBase.CONFIG_PLAIN, new WebRtcGlRectDrawer());
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                        renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                        renderer.setKeepScreenOn(true);
                        client.renderer = renderer;
                    }
                    // Applies any audio state chosen before the client existed, and clears
                    // iceConnected so requests wait for the new connection.
                    webrtcClient.setTrackEnabled(audioEnabled);
                    iceConnected = false;
                    // The parked offer is applied before the parked candidate; each replay clears
                    // its field because a client now exists.
                    if (!TextUtils.isEmpty(pendingSdp)) {
                        onWebrtcSdp(pendingSdp);
                    }
                    if (!TextUtils.isEmpty(pendingCandidate)) {
                        onWebrtcCandidate(pendingCandidate);
                    }
                    // mark start rtc stats sampling
                    resetStats();
                }
            }
        }
    }

    /**
     * First cancels stats sampling by clearing statsPending and bumping stateSeq, so a queued
     * sample for this client is dropped. It then destroys the client under the class lock, after
     * web_lock has been released. The parked SDP and candidate are discarded as well.
     */
    public final synchronized void stopWebrtcClient(boolean force) {
        // stop rtc stats sampling
        synchronized (web_lock) {
            statsPending = false;
            stateSeq++;
        }
        synchronized (WebRtcPlayer.class) {
            if (webrtcClient != null) {
                SmartLog.i(TAG, "stopWebrtcClient start,dispose-" + force);
                try {
                    // Destroy errors are printed and ignored so the reference is still cleared
                    // afterwards.
                    webrtcClient.destroy(force);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                webrtcClient = null;
                SmartLog.i(TAG, "stopWebrtcClient end");
            }
            pendingCandidate = null;
            pendingSdp = null;
        }
    }

    /**
     * Starts the sampling loop once per client. It returns when a loop is already pending or no
     * client exists; otherwise it resets the per-window fields of statsInfo, takes a new sequence
     * number and samples at once, outside the lock.
     */
    public final void resetStats() {
        int seq;
        synchronized (web_lock) {
            if (statsPending) {
                return;
            }
            if (webrtcClient == null) {
                return;
            }
            statsPending = true;
            stateSeq++;
            seq = stateSeq;
            if (statsInfo != null) {
                statsInfo.initialized = false;
                statsInfo.sampleStartTimeMs = 0;
                statsInfo.sampleEndTimeMs = 0;
                statsInfo.sampleDurationMs = 0;
                statsInfo.bitrateKbps = 0;
                statsInfo.packetLossPercent = 0;
                statsInfo.jitterBufferDelayMs = 0;
                statsInfo.receivedFps = 0;
                statsInfo.droppedFramePercent = 0;
                statsInfo.packetsLost = 0;
                statsInfo.droppedFrames = 0;
            }
        }
        onGetWebrtcState(seq);
    }

    /**
     * Runs one sampling step for sequence seq; a step whose seq is stale, or that arrives after
     * sampling stopped, ends the loop silently.
     */
    @Override
    public final void onGetWebrtcState(int seq) {
        WebRtcClient client;
        synchronized (web_lock) {
            if (!statsPending) {
                return;
            }
            if (seq != stateSeq) {
                return;
            }
            client = webrtcClient;
            if (client == null) {
                return;
            }
        }
        // The peer connection is used outside web_lock, so the lock is never held across getStats.
        PeerConnection peerConnection = client.peerConnection;
        if (peerConnection != null && !client.closed) {
            peerConnection.getStats(new VideoStatsObserver());
        } else {
            SmartLog.d("WebRtcClient", "call getStates() peerConnection is null");
        }
        synchronized (web_lock) {
            // schedule the next sample only if this client is still the active one
            if (statsPending && seq == stateSeq && client == webrtcClient) {
                // The next step is posted one second later with this seq in arg1; that step
                // proceeds only if no start or stop has bumped stateSeq in between.
                Message message = Message.obtain();
                message.what = 10002;
                message.arg1 = seq;
                postMessageDelayed(false, message, 1000L);
            }
        }
    }

    /**
     * The candidate is parked first, and the park is cleared only when a client exists, so a
     * candidate arriving early is replayed by onCreateWebrtcClient.
     */
    @Override
    public final synchronized void onWebrtcCandidate(String candidate) {
        SmartLog.d(TAG, "onWebrtcCandidate candidate: " + candidate);
        pendingCandidate = candidate;
        if (!TextUtils.isEmpty(candidate) && webrtcClient != null) {
            pendingCandidate = null;
            try {
                JSONObject json = new JSONObject(candidate);
                // Absent keys leave mid null, the index -1 and the candidate null, and the
                // IceCandidate is built from those values.
                String iceMid = null;
                int iceIndex = -1;
                String iceCandidate = null;
                if (json.has("mid")) {
                    iceMid = json.getString("mid");
                }
                if (json.has("mlineindex")) {
                    iceIndex = json.getInt("mlineindex");
                }
                if (json.has("candidate")) {
                    iceCandidate = json.getString("candidate");
                    // In gateway mode 3, the candidate's address is rewritten with the public UDP
                    // address from ysPlayInfo.
                    if (gatewayMode == 3) {
                        iceCandidate = replaceCandidateAddress(iceCandidate);
                    }
                }
                WebRtcClient client = webrtcClient;
                IceCandidate ice = new IceCandidate(iceMid, iceIndex, iceCandidate);
                if (client.peerConnection != null) {
                    SmartLog.i("WebRtcClient", "addIceCandidate");
                    client.peerConnection.addIceCandidate(ice);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tears down the current client without forced dispose and posts the creation message again
     * with the count raised by one, so the second client's message carries arg1 2.
     */
    @Override
    public final void onReCreateWebrtcClient() {
        stopWebrtcClient(false);
        SmartLog.i(TAG, "onReCreateWebrtcClient start");
        Message message = Message.obtain();
        message.what = 10001;
        clientCreateCount++;
        message.arg1 = clientCreateCount;
        postMessage(true, message);
        SmartLog.i(TAG, "onReCreateWebrtcClient end");
    }

    /**
     * Fires the first-frame callback with the video size from the shared PlayInfo, marks the first
     * frame shown in PlayerConfig, and ends the decodeCounter cycling in the stats handler.
     */
    @Override
    public final void onFirstFrameRendered() {
        SmartLog.i(TAG, "onFirstFrameRendered");
        firstFrameRendered = true;
        if (callback != null) {
            PlayInfo playInfo = PlayInfo.getInstance();
            callback.onFirstFrame(null, playInfo.getVideoW(), playInfo.getVideoH());
        }

        PlayerConfig.setFirstFrameShown(true);
        if (null != internalListener) {
            internalListener.onInfo("firstVideoStream", "first frame");
        }
    }

    public static boolean debugEnabled;
    /**
     * Cycled by the RTC stats handler until the first frame renders; the constructor sets it to
     * 10.
     */
    public int decodeCounter;

    /**
     * Creates statsInfo if needed, then copies upRate into startTime, delayTime into netDelay and
     * doubled into colorFormat, and lastDelayTime into its field. For example, a delayTime of 30
     * stores 60, and the log shows Rtt=30. Missing keys leave fields unchanged, and a type error
     * stops at that key while earlier fields are kept.
     */
    @Override
    public final void onGetWebrtcPlayInfo(String infoJson) {
        if (TextUtils.isEmpty(infoJson)) {
            return;
        }
        try {
            JSONObject playInfoObject = new JSONObject(infoJson);
            if (statsInfo == null) {
                statsInfo = new RtcStats();
            }
            if (playInfoObject.has("upRate")) {
                long startTime = playInfoObject.getLong("upRate");
                if (statsInfo != null) {
                    statsInfo.startTime = startTime;
                }
            }
            if (playInfoObject.has("delayTime")) {
                int netDelay = playInfoObject.getInt("delayTime");
                if (statsInfo != null) {
                    statsInfo.netDelay = netDelay;
                    statsInfo.colorFormat = netDelay * 2;
                }
            }
            if (playInfoObject.has("lastDelayTime")) {
                long lastDelayTime = playInfoObject.getLong("lastDelayTime");
                if (statsInfo != null) {
                    statsInfo.lastDelayTime = lastDelayTime;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each local candidate re-arms the single ICE reconnect allowed by handleWebrtcMessage before
     * it is sent to the peer.
     */
    @Override
    public final void onIceCandidate(IceCandidate candidate) {
        iceReconnectNum = 0;
        SmartLog.i(TAG, "sendWebrtcCandidate");
        sendWebrtcCandidate(candidate.sdpMid, candidate.sdpMLineIndex, candidate.sdp);
    }

    @Override
    public final void onReconnect(int flag, int code) {
        if (callback != null) {
            callback.onReconnect(flag, code);
        }
    }

    /**
     * The SDP is parked first and applied as a remote OFFER description when a client exists;
     * otherwise onCreateWebrtcClient applies it later, with a RemoteSdpObserver bound to that
     * client.
     */
    @Override
    public final synchronized void onWebrtcSdp(String sdp) {
        pendingSdp = sdp;
        SmartLog.d(TAG, "onWebrtcSdp len: " + sdp.length() + ", sdp: " + sdp);
        if (!TextUtils.isEmpty(sdp)) {
            WebRtcClient client = webrtcClient;
            if (client != null) {
                pendingSdp = null;
                client.peerConnection.setRemoteDescription(new RemoteSdpObserver(client),
                        new SessionDescription(SessionDescription.Type.OFFER, sdp));
            }
        }
    }

    /**
     * Maps up to eight pointers from view pixels to video pixels into the shared pointerX,
     * pointerY and pointerPressure arrays, then sends a simplified action. Nothing is sent if any
     * video or view dimension is not positive.
     */
    @Override
    public final void onTouchEvent(MotionEvent event, boolean landscape) {
        PlayInfo playInfo = PlayInfo.getInstance();
        int videoWidth = playInfo.getVideoW();
        int videoHeight = playInfo.getVideoH();
        int viewWidth = playInfo.getViewW();
        int viewHeight = playInfo.getViewH();
        int[] videoSize = new int[2];
        if (videoWidth <= 0 || videoHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            SmartLog.e("a1", "handlerMotionEvent resolution error！");
            return;
        }
        int pid = 0;
        int size = Math.min(event.getPointerCount(), 8);
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        for (int tid = 0; tid < size && tid < 8; tid++) {
            float rawX = event.getX(tid);
            float rawY = event.getY(tid);
            // Scales are fractions of the view; for example, in a 1080x1920 view a touch at (540,
            // 480) gives 0.5 and 0.25.
            float scaleX = rawX / (viewWidth * 1.0f);
            float scaleY = rawY / (viewHeight * 1.0f);
            if (videoWidth > videoHeight) {
                b1.AppDirs.pointerX[tid] = (int) (videoWidth * scaleX);
                b1.AppDirs.pointerY[tid] = (int) (videoHeight * scaleY);
                videoSize[0] = videoWidth;
                videoSize[1] = videoHeight;
            } else {
                if (landscape) {
                    b1.AppDirs.pointerX[tid] = (int) (videoWidth * scaleX);
                    b1.AppDirs.pointerY[tid] = (int) (videoHeight * scaleY);
                    videoSize[0] = videoWidth;
                    videoSize[1] = videoHeight;
                } else {
                    // Portrait video in a non-landscape view is rotated: with a 720x1280 video,
                    // the example touch maps to x = 720 * 0.75 = 540 and y = 1280 * 0.5 = 640.
                    b1.AppDirs.pointerX[tid] = (int) (videoWidth * (1.0f - scaleY));
                    b1.AppDirs.pointerY[tid] = (int) (videoHeight * scaleX);
                    videoSize[0] = videoWidth;
                    videoSize[1] = videoHeight;
                }
            }
            // Only Y is clamped at 0; X is stored as computed.
            if (b1.AppDirs.pointerY[tid] < 0) {
                b1.AppDirs.pointerY[tid] = 0;
            }
            try {
                // A pressure failure for an index is printed and leaves that slot's previous
                // pressure in place.
                b1.AppDirs.pointerPressure[tid] = event.getPressure(tid);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        int tmpaction;
        // Down and pointer-down become 0, move becomes 2, and up, pointer-up and cancel become 1;
        // any other action is -1 and is not sent.
        switch (action) {
            case (MotionEvent.ACTION_DOWN):
                tmpaction = 0;
                break;
            case (MotionEvent.ACTION_POINTER_DOWN):
                tmpaction = 0;
                break;
            case (MotionEvent.ACTION_MOVE):
                tmpaction = 2;
                break;
            case (MotionEvent.ACTION_UP):
                tmpaction = 1;
                // A final up or a cancel overwrites the first size slots with -1 after the
                // coordinates were filled, so the sent event carries -1 for every pointer.
                Arrays.fill(b1.AppDirs.pointerX, 0, size, -1);
                Arrays.fill(b1.AppDirs.pointerY, 0, size, -1);
                Arrays.fill(b1.AppDirs.pointerPressure, 0, size, -1);
                break;
            case (MotionEvent.ACTION_POINTER_UP):
                pid = event.getActionIndex();
                tmpaction = 1;
                // The freed slot is indexed by pointer index, as the slots are filled, and cleared
                // only when that index is below the pointer count.
                if (pid >= 0 && pid < size) {
                    b1.AppDirs.pointerX[pid] = -1;
                    b1.AppDirs.pointerY[pid] = -1;
                    b1.AppDirs.pointerPressure[pid] = -1;
                }
                break;
            case (MotionEvent.ACTION_CANCEL):
                tmpaction = 1;
                Arrays.fill(b1.AppDirs.pointerX, 0, size, -1);
                Arrays.fill(b1.AppDirs.pointerY, 0, size, -1);
                Arrays.fill(b1.AppDirs.pointerPressure, 0, size, -1);
                break;
            default:
                tmpaction = -1;
                break;
        }
        // Every branch sets videoSize to the video width and height, so the receiver gets the
        // video frame size, not the view size.
        if (tmpaction > -1) {
            onTouchEvent(tmpaction, size, b1.AppDirs.pointerX, b1.AppDirs.pointerY, b1.AppDirs.pointerPressure, videoSize, event);
        }
    }

    /**
     * Rotation is only logged; the callback receives the width and height.
     */
    @Override
    public final void onVideoResolutionChanged(int videoW, int videoH, int videoRotation) {
        SmartLog.i(TAG, "onVideoResolutionChanged videoW: " + videoW + ", videoH: " + videoH + ", rotation: " + videoRotation);
        if (callback != null) {
            callback.onVideoSizeChanged(videoW, videoH);
        }
    }

    /**
     * Forwards the mapped arrays and the video size unchanged to sendTouchEvent.
     */
    @Override
    public final void onTouchEvent(int action, int pointerCount, int[] xs, int[] ys, float[] pressures, int[] videoSize, MotionEvent event) {
        sendTouchEvent(action, pointerCount, xs, ys, pressures, videoSize, event);
    }
}
