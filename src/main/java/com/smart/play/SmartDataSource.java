/*
 * Runs a remote streaming session over a websocket-backed connection: it opens the connection,
 * turns incoming control tables and raw media packets into numbered messages, and sends touch,
 * key, sensor, location, microphone and camera data back. Incoming tables reach wsListener, which
 * reads their FlatBuffers fields and posts messages to EventHandler on a private handler thread;
 * EventHandler then updates tracking statistics and calls the PlayerEventListener. Over TCP
 * transport, raw audio and video packets wait in two static queues that popAudioFrame and
 * popVideoFrame drain, with Opus audio decoded on the way out. Control commands reach writeApi
 * under the lock monitor, while the media, sensor and location writers cast it to RemoteSession
 * and send packets on its socket directly. start, reStart, stop and stopByChange own the lifetime
 * of the handler thread, the idle timers and the handlers.
 */
package com.smart.play;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;

import app.camera.CloudPhoneHelper;

import com.smart.base.InternalListener;
import com.smart.base.PlayConfig;
import com.smart.base.PlayerEventListener;
import com.smart.base.RouteInfo;
import com.smart.log.SmartLog;
import com.smart.log.TimeRecorder;
import com.smart.socket.NetworkFactory;
import com.smart.socket.WSClient;

import app.checklink.AppConfig;
import app.checklink.AppUtils;
import common.BaseInfo;
import app.checklink.BufferTable;
import app.checklink.CollectData;
import app.checklink.CollectRequest;
import app.checklink.CommonStates;
import app.checklink.ControlCallback;
import common.DiscoverPageState;
import common.ErrorCode;
import common.EvaluateJsCallback;
import app.checklink.FlatTable2;
import app.checklink.FrameCounters;
import common.InputStateTable;
import app.checklink.IntFieldTable;
import app.checklink.IntFlatTable;
import common.InviteFragment;
import app.checklink.LogUploadHelper;
import app.checklink.Marker;
import app.checklink.NetworkStats;
import common.PaasMessageTable;
import app.checklink.PackedFlatTable;
import common.PacketCodec;
import common.PreviewInfoTable;
import app.checklink.RemoteSession;
import app.checklink.SdkConfigHolder;
import app.checklink.SdkController;
import common.SdkTrackingData;
import app.checklink.SettingsTable;
import app.checklink.SignalingTableOne;
import app.checklink.SignalingTableThree;
import app.checklink.StatEventBase;
import app.checklink.StreamListener;
import app.checklink.SubFlatTableA;
import com.google.flatbuffers.FlatBufferBuilder;
import common.TcpFormat;
import app.checklink.TransportType;
import common.VideoStateTable;
import common.WriteApi;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusDecoder;
import io.github.jaredmdobson.concentus.OpusEncoder;
import io.github.jaredmdobson.concentus.OpusException;

import org.json.JSONException;
import org.json.JSONObject;

import track.DecodeReporter;

import app.decoder.StringUtils;

/**
 * Builds on DataSource, whose shared fields such as started, videoWidth, videoHeight,
 * commonStates, baseInfo, sdkTrackingData and the stream listeners are read and written throughout
 * this class.
 */
public class SmartDataSource extends DataSource {
    /**
     * Static, so every instance shares one reporter. startPlayback creates it only when it is
     * null, the connect methods give it the server URL, and release drops it, after which the next
     * startPlayback builds a new one.
     */
    private static DecodeResult statsReporter;
    /**
     * Static and public: set to video/hevc when the server reports codec 265 and to video/avc for
     * any other value. handleVideoStreamChanged reads it to pick the decode type and to detect a
     * codec switch.
     */
    public static String videoMimeType;
    /**
     * Static, so one queue pair serves all instances. A null queue means no TCP stream is active:
     * onRaw creates it on the first packet and announces the stream, while stop, stopByChange and
     * a disconnect set it back to null.
     */
    private static Queue<DecoderInputBuffer> audioQueue;
    private static Queue<DecoderInputBuffer> videoQueue;
    /**
     * Static attempt counter shared by all instances. requestReconnect increments it; start,
     * reStart and a successful connect reset it to 0, and onCode stops retrying once it reaches 6.
     */
    private static int reconnectCount;
    /**
     * The position of a rate in this table is the sample-rate index packed by
     * handleAudioStreamChanged; for example 48000 sits at index 3 and 16000 at index 8.
     */
    private static final int[] sampleRateTable = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000};
    // PCM left over from the last call, prepended to the next one
    private byte[] pendingPcm;
    /**
     * Last known stream settings, filled by setPlayParams or by TCP video-parameter tables, and
     * reported together with netDelay by buildStatsJson.
     */
    private int configWidth;
    private int configHeight;
    private int configBitrate;
    private int configFps;
    /**
     * No-operation timeouts in milliseconds, set from seconds by setNoOpsTimeOut; a value of 0
     * means the matching timer is never created.
     */
    private long backgroundTimeoutMs;
    private long foregroundTimeoutMs;
    /**
     * Created on the handler thread by the timeout handler's message 0, restarted by resetTime and
     * cancelled and dropped by stop.
     */
    private TimeoutCountDownTimer backgroundTimer;
    private TimeoutCountDownTimer foregroundTimer;
    /**
     * Exists only after setNoOpsTimeOut was called with a positive timeout; until then resetTime
     * does nothing, and stop clears its messages and drops it.
     */
    private Handler timeoutHandler;
    /**
     * Mime last passed to onVideoMimeChanged, so that callback fires only when the codec actually
     * changes and not on every size update.
     */
    private String lastNotifiedMime;
    /**
     * Audio codec reported by a TCP play result; value 1 makes onObject build an Opus decoder from
     * the reported sample rate and channel count.
     */
    private int vCodec;
    private long refValue = 0L;
    /**
     * Both connect methods use these instead of the caller's host and port only when overrideHost
     * is non-null and overridePort is positive.
     */
    private String overrideHost = null;
    private int overridePort = 0;
    /**
     * Set by onVideoCodecChanged. Mode 1 makes startPlayback drop every quality override and use
     * the PlayConfig values, and a pointer-up in onTouchEvent is sent only in modes 0 and 2.
     */
    private int qualityMode = 0;
    private EventHandler eventHandler = null;
    /**
     * Bound to the main looper and carries WebRTC creation message 10001. Only the constructor
     * creates it and stop sets it to null, so after stop every main-thread message passed to
     * sendEventMessage is dropped.
     */
    private WebrtcCreateHandler mainHandler = null;
    /**
     * Stays -1 until startPlayback stores the caller's value; mode 4 makes startPlayback also send
     * gateway control information.
     */
    public int gatewayMode = -1;
    /**
     * Zero-length array used only as the monitor for synchronized blocks around writeApi, the
     * queues, the id and the codec state.
     */
    private final byte[] lock = new byte[0];
    private int dataSourceId = 0;
    /**
     * The decoder is built from the play result in onObject and used by popAudioFrame; the encoder
     * is created lazily by encodeAndSendOpus.
     */
    private OpusDecoder opusDecoder = null;
    private OpusEncoder opusEncoder = null;
    private PlayConfig playParams = null;
    /**
     * Mirrors the connection's connecting state. requestReconnect refuses a new attempt while it
     * is true, and sendDelayCommand reschedules itself only while it is true.
     */
    private boolean connecting = false;
    /**
     * requestReconnect starts a new attempt only while this is false; EventHandler's message 26
     * sets it false just before calling requestReconnect.
     */
    public boolean reconnectable = false;
    /**
     * Receives every callback of the session's connection, on whatever thread delivers it. Each
     * callback reads what it needs and posts a numbered message to eventHandler, so listener calls
     * and statistics run later on the handler thread rather than on the socket thread.
     */
    public ControlCallback wsListener = new ControlCallback() {
        @Override
        public void onPair(int times, int codecs) {
            SmartLog.d("TimeConsuming",
                    StringUtils.newBuilder("websocket authR\ttime\t").append(System.currentTimeMillis()).append("\ttimes=")
                    .append(times).append("\tcodecs=").append(codecs).toString());
            SmartLog.i("sDataSource", "onConnection times=" + times + ",codecs=" + codecs);
            SmartDataSource.getPlayParams(SmartDataSource.this).setVideoCodec(codecs);
            // Must run before media arrives, because onRaw drops every packet until started is
            // true.
            handleConnectionCount(times);
            Message message = SmartDataSource.getEventHandler(SmartDataSource.this).obtainMessage();
            message.what = 28;
            SmartDataSource.getEventHandler(SmartDataSource.this).sendMessage(message);
        }

        // A times value above 1 is treated as a reconnection: message 1 with arg1 1 makes
        // EventHandler stamp the reconnect start and rebuild a WebRTC client, and the success time
        // is recorded. The preemption flag is first reset to false, then set again only when the
        // play parameters ask for preemption; in that case onPreempted is called instead of
        // posting connected message 2.
        public void handleConnectionCount(int times) {
            SmartDataSource source = SmartDataSource.this;
            source.started = true;
            if (times > 1) {
                Message message = SmartDataSource.getEventHandler(source).obtainMessage();
                message.what = 1;
                message.arg1 = 1;
                message.arg2 = 0;
                SmartDataSource.getEventHandler(SmartDataSource.this).sendMessage(message);
                CollectData.getInstance().setReconnectSuccessTime(System.currentTimeMillis());
            }
            SdkConfigHolder.putConfig("isPreemption", Boolean.FALSE);
            if (SmartDataSource.getPlayParams(SmartDataSource.this) != null
                    && SmartDataSource.getPlayParams(SmartDataSource.this).isPreemption()) {
                SdkConfigHolder.putConfig("isPreemption", SmartDataSource.getPlayParams(SmartDataSource.this).isPreemption());
                SmartDataSource.this.callback.onPreempted();
            } else {
                Message message = SmartDataSource.getEventHandler(SmartDataSource.this).obtainMessage();
                message.what = 2;
                SmartDataSource.getEventHandler(SmartDataSource.this).sendMessage(message);
            }
        }

        @Override
        public void onText(String ispCode) {
            SmartLog.i("sDataSource", "onChangeNetwork ispCode=" + ispCode);
            Message message = SmartDataSource.getEventHandler(SmartDataSource.this).obtainMessage();
            message.what = 29;
            message.obj = ispCode;
            SmartDataSource.getEventHandler(SmartDataSource.this).sendMessage(message);
        }

        @Override
        public void onFlag(boolean isConnecting) {
            SmartDataSource.setConnecting(SmartDataSource.this, isConnecting);
        }

        @Override
        public void onCode(int errCode) {
            SmartLog.i("sDataSource", "onDisconnect errCode=" + errCode);
            Message message = SmartDataSource.getEventHandler(SmartDataSource.this).obtainMessage();
            CollectData.getInstance().setErrorCode("" + errCode);
            SmartDataSource.setVideoQueue(null);
            SmartDataSource.setAudioQueue(null);
            SmartDataSource.setConnecting(SmartDataSource.this, false);
            // Six or more attempts give up and report a retry error through handleDisconnect;
            // fewer queue message 26 with the error in arg2 and the attempt count in obj, delayed
            // for example by 3000 ms after three attempts.
            if (SmartDataSource.getReconnectCount() >= 6) {
                SmartDataSource.this.commonStates.setErrorCode(errCode);
                SmartDataSource.this.commonStates.errorHandled = false;
                SmartDataSource source = SmartDataSource.this;
                ErrorCode retryError = ErrorCode.WS_NETWORK_STATE_RETRY_ERR;
                source.handleDisconnect(retryError.getCode(), retryError.getMsg());
            } else {
                SmartLog.i("sDataSource",
                        StringUtils.newBuilder("onDisconnect reconnect times=").append(SmartDataSource.getReconnectCount()).toString());
                // arg1 is the error code EventHandler stores if it decides not to reconnect.
                message.arg1 = 60510005;
                message.arg2 = errCode;
                message.obj = SmartDataSource.getReconnectCount();
                message.what = 26;
                if (SmartDataSource.getEventHandler(SmartDataSource.this) != null) {
                    // the retry delay grows by one second with every attempt
                    SmartDataSource.getEventHandler(SmartDataSource.this).sendMessageDelayed(message,
                            SmartDataSource.getReconnectCount() != 0 ? 1000L * SmartDataSource.getReconnectCount() : 1000L);
                }
            }
        }

        @Override
        public void onObject(int i, FlatTable2 table) {
            Message message = SmartDataSource.getEventHandler(SmartDataSource.this).obtainMessage();
            // Play result: the time is recorded and message 4 carries the current transport, so a
            // WebRTC session sends its offer; the table then supplies size and codec.
            if (i == 1003) {
                SettingsTable playResult = (SettingsTable) table;
                long currentTimeMillis = System.currentTimeMillis();
                TimeRecorder.markPlay(currentTimeMillis);
                SmartLog.d("TimeConsuming",
                        "websocket playR\ttime\t" + currentTimeMillis + "\tvCodec=" + playResult.getVideoCodec() + "\tprotocol="
                        + DataSource.mProtocolType);
                message.what = 4;
                message.obj = DataSource.mProtocolType;
                SmartDataSource.getEventHandler(SmartDataSource.this).sendMessage(message);
                int widthOffset = playResult.offset(14);
                // Fields at vtable offsets 14 and 16 hold the width and height; absent fields
                // leave a size of 0, which handleVideoStreamChanged rejects.
                SmartDataSource.this.videoWidth = widthOffset != 0 ? playResult.bb.getInt(widthOffset + playResult.bbPos) : 0;
                int heightOffset = playResult.offset(16);
                SmartDataSource.this.videoHeight = heightOffset != 0 ? playResult.bb.getInt(heightOffset + playResult.bbPos) : 0;
                // Codec 265 selects HEVC; every other value, including an absent field read as 0,
                // selects AVC.
                if (playResult.getVideoCodec() == 265) {
                    SmartDataSource.videoMimeType = "video/hevc";
                } else {
                    SmartDataSource.videoMimeType = "video/avc";
                }
                SmartDataSource.getPlayParams(SmartDataSource.this).setVideoCodec(playResult.getVideoCodec());
                // Only TCP transport decodes audio locally, so only it reads the audio codec from
                // offset 18 and, for codec 1, rate and channels from offsets 20 and 22.
                if (TransportType.TCP == DataSource.mProtocolType) {
                    int audioCodecOffset = playResult.offset(18);
                    SmartDataSource.setVCodec(SmartDataSource.this,
                            audioCodecOffset != 0 ? playResult.bb.getInt(audioCodecOffset + playResult.bbPos) : 0);
                    if (SmartDataSource.getVCodec(SmartDataSource.this) == 1) {
                        int sampleRateOffset = playResult.offset(20);
                        int sampleRate;
                        if (sampleRateOffset != 0) {
                            sampleRate = playResult.bb.getInt(sampleRateOffset + playResult.bbPos);
                        } else {
                            sampleRate = 0;
                        }
                        int channelOffset = playResult.offset(22);
                        int channels = channelOffset != 0 ? playResult.bb.getInt(channelOffset + playResult.bbPos) : 0;
                        // If construction throws, the failure is logged and opusDecoder keeps its
                        // earlier value; while it is null, popAudioFrame discards each polled
                        // packet and returns -1.
                        try {
                            SmartDataSource.setOpusDecoder(SmartDataSource.this, new OpusDecoder(sampleRate, channels));
                            SmartLog.i("TAG", "OpusDecoder init success");
                        } catch (Exception e) {
                            SmartLog.e("sDataSource",
                                    String.format("OpusDecoder init err,aCode:%d,sampleRate:%d,channel:%d",
                                    Integer.valueOf(SmartDataSource.getVCodec(SmartDataSource.this)), Integer.valueOf(sampleRate),
                                    Integer.valueOf(channels)));
                            e.printStackTrace();
                        }
                    }
                    // Message 999 reports the play-result size to onVideoSizeChanged.
                    if (SmartDataSource.getEventHandler(SmartDataSource.this) != null) {
                        Message sizeMessage = SmartDataSource.getEventHandler(SmartDataSource.this).obtainMessage();
                        sizeMessage.what = 999;
                        SmartDataSource source = SmartDataSource.this;
                        sizeMessage.arg1 = source.videoWidth;
                        sizeMessage.arg2 = source.videoHeight;
                        SmartDataSource.getEventHandler(source).sendMessage(sizeMessage);
                    }
                }
            } else if (i == 1005) {
                long currentTimeMillis = System.currentTimeMillis();
                TimeRecorder.markOffer(currentTimeMillis);
                IntFieldTable offerResult = (IntFieldTable) table;
                SmartLog.d("TimeConsuming", "websocket offerR\ttime\t" + currentTimeMillis + "\tcode=" + offerResult.getCode());
                StringBuilder builder = new StringBuilder().append("OfferR code=").append(offerResult.getCode()).append(",msg=");
                int msgOffset = offerResult.offset(6);
                SmartLog.i("sDataSource",
                        builder.append(msgOffset != 0 ? offerResult.readString(msgOffset + offerResult.bbPos) : null).toString());
                if (offerResult.getCode() != 0) {
                    SmartDataSource.this.callback.onTransportChanged(1);
                    AppUtils.setTransportMode(1);
                    DataSource.mProtocolType = TransportType.TCP;
                } else {
                    AppUtils.setTransportMode(2);
                    DataSource.mProtocolType = TransportType.WEBRTC;
                    message.what = 5;
                    int sdpOffset = offerResult.offset(8);
                    message.obj = sdpOffset != 0 ? offerResult.readString(sdpOffset + offerResult.bbPos) : null;
                    SmartDataSource.getEventHandler(SmartDataSource.this).sendMessage(message);
                }
            } else if (i == 1099) {
                IntFlatTable businessError = (IntFlatTable) table;
                message.what = 3;
                message.arg1 = businessError.getCode();
                StringBuilder builder = StringUtils.newBuilder("\u63a8\u6d41\u670d\u52a1\u5f02\u5e38\uff0c\u8fde\u63a5\u65ad\u5f00[1099:code=")
                        .append(businessError.getCode()).append(",msg=");
                int msgOffset = businessError.offset(6);
                message.obj = androidx.recyclerview.widget.a_2.a(builder,
                        msgOffset != 0 ? businessError.readString(msgOffset + businessError.bbPos) : null, "]");
                AppConfig.businessErrorCode = businessError.getCode();
                SmartDataSource.getEventHandler(SmartDataSource.this).sendMessage(message);
            } else if (i == 2011) {
                FlatTable2 paasMessage = (PaasMessageTable) table;
                try {
                    int textOffset;
                    JSONObject object = new JSONObject((textOffset = paasMessage.offset(4)) != 0
                            ? paasMessage.readString(textOffset + paasMessage.bbPos) : null);
                    if ("APPLY_CTRL_ANSWER".equals(object.getString("messageType")) && object.getBoolean("accept")) {
                        Message connectedMessage = SmartDataSource.getEventHandler(SmartDataSource.this).obtainMessage();
                        connectedMessage.what = 2;
                        SmartDataSource.getEventHandler(SmartDataSource.this).sendMessage(connectedMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                message.what = 24;
                int textOffset = paasMessage.offset(4);
                message.obj = textOffset != 0 ? paasMessage.readString(textOffset + paasMessage.bbPos) : null;
                SmartDataSource.getEventHandler(SmartDataSource.this).sendMessage(message);
            } else if (i == 2013) {
                FlatTable2 streamStatus = (SubFlatTableA) table;
                message.what = 25;
                int statusOffset = streamStatus.offset(4);
                message.obj = statusOffset != 0 ? streamStatus.bb.getInt(statusOffset + streamStatus.bbPos) : 0;
                SmartDataSource.getEventHandler(SmartDataSource.this).sendMessage(message);
            } else if (i == 4003) {
                FlatTable2 disconnect = (EvaluateJsCallback) table;
                message.what = 20;
                int codeOffset = disconnect.offset(4);
                message.arg1 = codeOffset != 0 ? disconnect.bb.getInt(codeOffset + disconnect.bbPos) : 0;
                int msgOffset = disconnect.offset(6);
                message.obj = msgOffset != 0 ? disconnect.readString(msgOffset + disconnect.bbPos) : null;
                SmartDataSource.getEventHandler(SmartDataSource.this).sendMessage(message);
            } else if (i == 4011) {
                if (TransportType.TCP == DataSource.mProtocolType) {
                    try {
                        FlatTable2 codecChange = (StatEventBase) table;
                        if (codecChange != null) {
                            int widthOffset = codecChange.offset(6);
                            int width;
                            if (widthOffset != 0) {
                                width = codecChange.bb.getInt(widthOffset + codecChange.bbPos);
                            } else {
                                width = 0;
                            }
                            int heightOffset = codecChange.offset(8);
                            int height;
                            if (heightOffset != 0) {
                                height = codecChange.bb.getInt(heightOffset + codecChange.bbPos);
                            } else {
                                height = 0;
                            }
                            int codecOffset = codecChange.offset(4);
                            int codec;
                            if (codecOffset != 0) {
                                codec = codecChange.bb.getInt(codecOffset + codecChange.bbPos);
                            } else {
                                codec = 0;
                            }
                            if (width > 0 && width <= 65535 && height > 0 && height <= 65535) {
                                DataSource source = SmartDataSource.this;
                                source.videoWidth = width;
                                source.videoHeight = height;
                                if (codec == 265) {
                                    SmartDataSource.videoMimeType = "video/hevc";
                                    SmartLog.i("sDataSource",
                                            "OUT_VCODEC_CHANGE: \u5207\u6362\u5230 H.265 \u7f16\u7801\uff0c\u5206\u8fa8\u7387="
                                            + SmartDataSource.this.videoWidth + "x" + SmartDataSource.this.videoHeight);
                                } else {
                                    SmartDataSource.videoMimeType = "video/avc";
                                    SmartLog.i("sDataSource",
                                            "OUT_VCODEC_CHANGE: \u5207\u6362\u5230 H.264 \u7f16\u7801\uff0c\u5206\u8fa8\u7387="
                                            + SmartDataSource.this.videoWidth + "x" + SmartDataSource.this.videoHeight
                                            + ", vcodec=" + codec);
                                }
                                SmartDataSource.getPlayParams(SmartDataSource.this).setVideoCodec(codec);
                                SmartDataSource.notifyVideoStreamChanged(SmartDataSource.this);
                            } else {
                                SmartLog.e("sDataSource",
                                        "OUT_VCODEC_CHANGE: \u65e0\u6548\u7684\u89c6\u9891\u5c3a\u5bf8\uff0cwidth="
                                        + width + ", height=" + height);
                            }
                        } else {
                            SmartLog.e("sDataSource", "OUT_VCODEC_CHANGE: outVCodecChange \u4e3a null");
                        }
                    } catch (Exception e) {
                        SmartLog.ex("OUT_VCODEC_CHANGE: \u5904\u7406\u89c6\u9891\u7f16\u7801\u53d8\u66f4\u5931\u8d25", e);
                    }
                }
            } else if (i == 1007) {
                long currentTimeMillis = System.currentTimeMillis();
                TimeRecorder.markAnswer(currentTimeMillis);
                SmartLog.d("TimeConsuming", "websocket answerR\ttime\t" + currentTimeMillis);
                message.what = 6;
                message.arg1 = 1007;
                SmartDataSource.getEventHandler(SmartDataSource.this).sendMessage(message);
            } else if (i == 1008) {
                FlatTable2 previewInfo = (PreviewInfoTable) table;
                message.what = 15;
                message.arg1 = 1;
                int objOffset = previewInfo.offset(6);
                message.obj = objOffset != 0 ? previewInfo.readString(objOffset + previewInfo.bbPos) : null;
                Bundle bundle = new Bundle();
                int msgOffset = previewInfo.offset(4);
                bundle.putString("msg", msgOffset != 0 ? previewInfo.readString(msgOffset + previewInfo.bbPos) : null);
                message.setData(bundle);
                SmartDataSource.getEventHandler(SmartDataSource.this).sendMessage(message);
            } else if (i == 2007) {
                FlatTable2 codecInfo = (DiscoverPageState) table;
                message.what = 16;
                int codeOffset = codecInfo.offset(4);
                message.arg1 = codeOffset != 0 ? codecInfo.bb.getInt(codeOffset + codecInfo.bbPos) : 0;
                int objOffset = codecInfo.offset(6);
                message.obj = objOffset != 0 ? codecInfo.readString(objOffset + codecInfo.bbPos) : null;
                Bundle bundle = new Bundle();
                int msgOffset = codecInfo.offset(8);
                bundle.putString("msg", msgOffset != 0 ? codecInfo.readString(msgOffset + codecInfo.bbPos) : null);
                message.setData(bundle);
                SmartDataSource.getEventHandler(SmartDataSource.this).sendMessage(message);
            } else if (i == 2008) {
                long currentTimeMillis = System.currentTimeMillis();
                TimeRecorder.markCandidate(currentTimeMillis);
                SmartLog.d("TimeConsuming", "websocket candidate\ttime\t" + currentTimeMillis);
                FlatTable2 candidate = (InviteFragment) table;
                HashMap<String, Object> map = new HashMap<>();
                int midOffset = candidate.offset(6);
                map.put("mid", midOffset != 0 ? candidate.readString(midOffset + candidate.bbPos) : null);
                int indexOffset = candidate.offset(8);
                map.put("mlineindex", String.valueOf(indexOffset != 0 ? candidate.bb.getInt(indexOffset + candidate.bbPos) : 0));
                int candidateOffset = candidate.offset(4);
                map.put("candidate", candidateOffset != 0 ? candidate.readString(candidateOffset + candidate.bbPos) : null);
                JSONObject object = new JSONObject(map);
                message.what = 7;
                message.obj = object.toString();
                SmartDataSource.getEventHandler(SmartDataSource.this).sendMessage(message);
            } else if (i == 4000) {
                BufferTable videoInfo = (BufferTable) table;
                HashMap<String, Object> map = new HashMap<>();
                int rotationOffset = videoInfo.offset(4);
                map.put("rotation", rotationOffset != 0 ? videoInfo.bb.getInt(rotationOffset + videoInfo.bbPos) : 0);
                map.put("fps", videoInfo.getFps());
                map.put("bitrate", videoInfo.getBitrate());
                map.put("width", videoInfo.getWidth());
                map.put("height", videoInfo.getHeight());
                SmartDataSource.this.videoWidth = videoInfo.getWidth();
                SmartDataSource.this.videoHeight = videoInfo.getHeight();
                message.what = 14;
                message.obj = new JSONObject(map).toString();
                SmartDataSource.getEventHandler(SmartDataSource.this).sendMessage(message);
                if (TransportType.TCP == DataSource.mProtocolType) {
                    SmartDataSource.setConfigWidth(SmartDataSource.this, videoInfo.getWidth());
                    SmartDataSource.setConfigHeight(SmartDataSource.this, videoInfo.getHeight());
                    SmartDataSource.setConfigFps(SmartDataSource.this, videoInfo.getFps());
                    SmartDataSource.setConfigBitrate(SmartDataSource.this, videoInfo.getBitrate());
                    Message statsMessage = SmartDataSource.getEventHandler(SmartDataSource.this).obtainMessage();
                    statsMessage.what = 204;
                    statsMessage.obj = SmartDataSource.getStatsJson(SmartDataSource.this);
                    SmartDataSource.getEventHandler(SmartDataSource.this).sendMessage(statsMessage);
                }
            } else if (i == 4001) {
                FlatTable2 remoteMessage = (SignalingTableOne) table;
                message.what = 18;
                int textOffset = remoteMessage.offset(4);
                message.obj = textOffset != 0 ? remoteMessage.readString(textOffset + remoteMessage.bbPos) : null;
                SmartDataSource.getEventHandler(SmartDataSource.this).sendMessage(message);
            } else if (i == 4005) {
                FlatTable2 inputState = (InputStateTable) table;
                message.what = 11;
                int typeOffset = inputState.offset(4);
                message.arg1 = typeOffset != 0 ? inputState.bb.getInt(typeOffset + inputState.bbPos) : 0;
                int stateOffset = inputState.offset(6);
                message.arg2 = stateOffset != 0 ? inputState.bb.getInt(stateOffset + inputState.bbPos) : 0;
                SmartDataSource.getEventHandler(SmartDataSource.this).sendMessage(message);
            } else if (i == 4006) {
                FlatTable2 audioState = (SignalingTableThree) table;
                HashMap<String, Object> map = new HashMap<>();
                int typeOffset = audioState.offset(4);
                map.put("type", typeOffset != 0 ? audioState.bb.getInt(typeOffset + audioState.bbPos) : 0);
                int stateOffset = audioState.offset(6);
                map.put("state", stateOffset != 0 ? audioState.bb.getInt(stateOffset + audioState.bbPos) : 0);
                int sampleRateOffset = audioState.offset(8);
                map.put("samplerate", sampleRateOffset != 0 ? audioState.bb.getInt(sampleRateOffset + audioState.bbPos) : 0);
                message.what = 12;
                message.obj = new JSONObject(map).toString();
                SmartDataSource.getEventHandler(SmartDataSource.this).sendMessage(message);
            } else if (i == 4007) {
                FlatTable2 videoState = (VideoStateTable) table;
                HashMap<String, Object> map = new HashMap<>();
                int typeOffset = videoState.offset(4);
                map.put("type", typeOffset != 0 ? videoState.bb.getInt(typeOffset + videoState.bbPos) : 0);
                int stateOffset = videoState.offset(6);
                map.put("state", stateOffset != 0 ? videoState.bb.getInt(stateOffset + videoState.bbPos) : 0);
                int widthOffset = videoState.offset(8);
                // Width and height are 16-bit fields; masking with 0xffff reads them unsigned, so
                // a stored short of -1 becomes 65535 instead of -1.
                map.put("width", widthOffset != 0 ? videoState.bb.getShort(widthOffset + videoState.bbPos) & 0xffff : 0);
                int heightOffset = videoState.offset(10);
                map.put("height", heightOffset != 0 ? videoState.bb.getShort(heightOffset + videoState.bbPos) & 0xffff : 0);
                message.what = 13;
                message.obj = new JSONObject(map).toString();
                SmartDataSource.getEventHandler(SmartDataSource.this).sendMessage(message);
            } else if (i == 4008) {
                FlatTable2 cursorState = (PackedFlatTable) table;
                message.what = 27;
                int stateOffset = cursorState.offset(4);
                message.arg1 = stateOffset != 0 ? cursorState.bb.getInt(stateOffset + cursorState.bbPos) : 0;
                SmartDataSource.getEventHandler(SmartDataSource.this).sendMessage(message);
            }
        }

        @Override
        public void onPacket(int i, String str) {
            if (SmartDataSource.getEventHandler(SmartDataSource.this) == null) {
                return;
            }
            Message message = SmartDataSource.getEventHandler(SmartDataSource.this).obtainMessage();
            if (i == 2009) {
                message.what = 22;
                int delay = message.arg2 = Integer.parseInt(str);
                SmartDataSource.setNetDelay(SmartDataSource.this, delay);
                if (SmartDataSource.getEventHandler(SmartDataSource.this) != null) {
                    SmartDataSource.getEventHandler(SmartDataSource.this).sendMessage(message);
                }
            }
        }

        @Override
        public void onRaw(int i, byte[] bArr) {
            if (i != 4009) {
                if (i == 4010) {
                    if (!SmartDataSource.this.started) {
                        return;
                    }
                    if (TransportType.TCP == DataSource.mProtocolType) {
                        Queue<DecoderInputBuffer> audio = SmartDataSource.getAudioQueue();
                        // The first audio packet creates the queue and announces a stream with
                        // codec type 2, 48000 Hz and 2 channels.
                        if (audio == null) {
                            audio = SmartDataSource.setAudioQueue(new ConcurrentLinkedQueue<>());
                            SmartDataSource.forwardAudioStreamChanged(SmartDataSource.this, 2, 48000, 2);
                        }
                        // Packets of 20 bytes or fewer are not queued.
                        if (bArr.length > 20) {
                            DecoderInputBuffer buffer = new DecoderInputBuffer(bArr);
                            audio.offer(buffer);
                        }
                        // After each offer the queue loses one element when it holds more than
                        // 100, which keeps it near 100 under a steady stream; a reader that falls
                        // behind loses the oldest frames first.
                        if (audio.size() > 100) {
                            audio.poll();
                        }
                    }
                }
            } else if (TransportType.TCP == DataSource.mProtocolType) {
                if (!SmartDataSource.this.started) {
                    return;
                }
                Queue<DecoderInputBuffer> video = SmartDataSource.getVideoQueue();
                // The first video packet creates the queue and reannounces the stream with the
                // current size and mime.
                if (video == null) {
                    video = SmartDataSource.setVideoQueue(new ConcurrentLinkedQueue<>());
                    SmartDataSource.notifyVideoStreamChanged(SmartDataSource.this);
                }
                // Packets of 24 bytes or fewer are skipped; a 25-byte packet yields a 9-byte
                // payload.
                if (bArr.length > 24) {
                    // two 8-byte header fields precede the frame payload
                    ByteBuffer wrap = ByteBuffer.wrap(bArr);
                    wrap.order(ByteOrder.BIG_ENDIAN);
                    byte[] header1 = new byte[8];
                    byte[] header2 = new byte[8];
                    // Payload length is the packet length minus the 16 header bytes.
                    byte[] payload = new byte[bArr.length - 8 - 8];
                    wrap.get(header1);
                    wrap.get(header2);
                    wrap.get(payload);
                    DecoderInputBuffer buffer = new DecoderInputBuffer(payload);
                    video.offer(buffer);
                }
                if (video.size() > 100) {
                    video.poll();
                }
            }
        }
    };
    /**
     * Stays -1 until the first delay reply and is reported as netDelay in the stats JSON.
     */
    private int netDelay = -1;
    private HandlerThread handlerThread;
    /**
     * Receives answer, audio, video and parameter state from EventHandler.
     */
    private StreamStateHelper helper;
    public PlayerEventListener callback;
    /**
     * Created by NetworkFactory in the constructor and never replaced; several methods cast it to
     * RemoteSession to reach its socket, session id and message builder directly.
     */
    private final WriteApi writeApi;

    /**
     * Starts the handler thread before building EventHandler on its looper, since the handler
     * needs a running looper. wsListener is a field initializer, so it already exists when it is
     * registered as the session callback under the lock.
     */
    public SmartDataSource(int id, PlayerEventListener eventListener) {
        dataSourceId = id;
        (handlerThread = new HandlerThread("SmartDataSourceHandlerThread")).start();
        eventHandler = new EventHandler(this, handlerThread.getLooper());
        helper = new StreamStateHelper();
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper != null) {
            mainHandler = new WebrtcCreateHandler(mainLooper);
        }
        callback = eventListener;
        synchronized (lock) {
            writeApi = NetworkFactory.create();
            ControlCallback webSocketListener = this.wsListener;
            ((RemoteSession) writeApi).callback = webSocketListener;
        }
    }

    /**
     * These static accessors let wsListener, the timers and EventHandler reach private fields;
     * each setter returns the value it stored.
     */
    public static int setConfigBitrate(SmartDataSource smartDataSource, int i) {
        smartDataSource.configBitrate = i;
        return i;
    }

    public static void notifyVideoStreamChanged(SmartDataSource smartDataSource) {
        smartDataSource.handleVideoStreamChanged();
    }

    public static TimeoutCountDownTimer getForegroundTimer(SmartDataSource smartDataSource) {
        return smartDataSource.foregroundTimer;
    }

    public static TimeoutCountDownTimer getBackgroundTimer(SmartDataSource smartDataSource) {
        return smartDataSource.backgroundTimer;
    }

    public static long getForegroundTimeoutMs(SmartDataSource smartDataSource) {
        return smartDataSource.foregroundTimeoutMs;
    }

    public static long getBackgroundTimeoutMs(SmartDataSource smartDataSource) {
        return smartDataSource.backgroundTimeoutMs;
    }

    public static PlayConfig getPlayParams(SmartDataSource smartDataSource) {
        return smartDataSource.playParams;
    }

    /**
     * Applies the current size and mime only when both dimensions lie in 1..65535, otherwise it
     * just logs. The steps run in order: decode type and mime first, then the TCP format, the size
     * message, the rotation and finally onVideoStreamChanged, whose last argument says whether an
     * earlier mime was replaced.
     */
    private void handleVideoStreamChanged() {
        SmartLog.i("sDataSource",
                StringUtils.newBuilder("id:").append(dataSourceId).append(", onVideoStreamChanged, videoWidth(").append(this.videoWidth)
                .append(") or videoHeight(").append(this.videoHeight).append(") invalid").toString());
        int videoWidth = this.videoWidth;
        if (videoWidth > 0 && videoWidth <= 65535) {
            int videoHeight = this.videoHeight;
            if (videoHeight > 0 && videoHeight <= 65535) {
                SmartLog.i("sDataSource", "videoStreamChanged spsType: 32, ppsType: 33");
                // video/avc is tracked as H.264 hard decode and any other mime as H.265 hard
                // decode.
                if (baseInfo != null) {
                    if (Objects.equals(videoMimeType, "video/avc")) {
                        baseInfo.setDecodeType("H264HardDecode");
                    } else {
                        baseInfo.setDecodeType("H265HardDecode");
                    }
                }
                boolean isChangeVideoDecodeType = this.isChangeVideoDecodeType;
                boolean mimeReplaced = false;
                int rotation = 1;
                // A pending decode type change is reported once and the flag cleared.
                if (isChangeVideoDecodeType) {
                    DecodeReporter.onDecodeTypeChanged(baseInfo, true);
                    this.isChangeVideoDecodeType = false;
                }
                // mimeReplaced is true only when an earlier mime existed and differs: the first
                // avc stream gives false, a later switch to hevc gives true.
                if (!videoMimeType.equals(lastNotifiedMime)) {
                    mimeReplaced = !TextUtils.isEmpty(lastNotifiedMime);
                    String mime = lastNotifiedMime = videoMimeType;
                    InternalListener internalListener = this.internalListener;
                    if (internalListener != null) {
                        internalListener.onVideoMimeChanged(mime);
                    }
                }
                String mime = videoMimeType;
                int width = this.videoWidth;
                int height = this.videoHeight;
                setTcpVideoFormat(new TcpFormat.Video(mime, width, height));
                Handler handler = this.eventHandler;
                if (handler != null) {
                    Message message = handler.obtainMessage();
                    message.what = 999;
                    message.arg1 = this.videoWidth;
                    message.arg2 = this.videoHeight;
                    this.eventHandler.sendMessage(message);
                }
                // Rotation 1 is used for a landscape size; a square or portrait size such as 720
                // by 1280 takes the configured portrait rotation.
                if (this.videoWidth <= this.videoHeight) {
                    rotation = PlayerConfig.getPortraitRotation();
                }
                if (this.mOnVideoStreamChangedListener != null) {
                    SmartLog.d(20,
                            StringUtils.newBuilder("nativeOnVideoStreamChanged videoWidth: ").append(this.videoWidth)
                            .append(", videoHeight: ").append(this.videoHeight).toString());
                    this.mOnVideoStreamChangedListener.onRotationChanged(this, rotation);
                }
                DataSource.OnVideoStreamChangedListener videoStreamChangedListener = this.mOnVideoStreamChangedListener;
                if (videoStreamChangedListener != null) {
                    videoStreamChangedListener.onVideoStreamChanged(this, this.videoWidth, this.videoHeight, mimeReplaced);
                }
            }
        }
    }

    /**
     * Logs and passes the requested encoding settings to the connection under the lock; the method
     * always returns 0.
     */
    public int setVideoLevel(int width, int height, int videoQuality, int bitrate, int fps) {
        StringBuilder builder = androidx.recyclerview.widget.a_2.b("setVideoLevel: width=", width, ", height= ", height,
                ",videoQuality=");
        StringUtils.appendInts(builder, videoQuality, ",bitrate=", bitrate, ",fps=");
        SmartLog.d("sDataSource", builder.append(fps).toString());
        synchronized (lock) {
            writeApi.setVideoParams(width, height, videoQuality, bitrate, fps);
            return 0;
        }
    }

    @Override
    public int aAVTransReq(int streamId) {
        synchronized (lock) {
            writeApi.avTransReq(streamId);
        }
        if (streamId == 3) {
            Collection<DecoderInputBuffer> queue = videoQueue;
            if (queue != null) {
                queue.clear();
            }
            Collection<DecoderInputBuffer> queue2 = audioQueue;
            if (queue2 != null) {
                queue2.clear();
            }
        }
        return 0;
    }

    @Override
    public int getId() {
        synchronized (lock) {
            return dataSourceId;
        }
    }

    @Override
    public void handleDisconnect(int i, String s) {
        boolean notTcpOnly = true;
        isErrCodeReport = true;
        InternalListener internalListener = this.internalListener;
        if (internalListener != null) {
            internalListener.onError(i);
        }
        PlayerEventListener callback = this.callback;
        if (callback != null) {
            callback.onDisconnect(AppUtils.getTransportMode() == 1 ? false : notTcpOnly, i, s);
        }
    }

    @Override
    public void netPause() {
        WriteApi api = this.writeApi;
        if (api != null) {
            ((RemoteSession) api).reconnecting = true;
        }
    }

    @Override
    public void netResume() {
        WriteApi api = this.writeApi;
        if (api != null) {
            ((RemoteSession) api).reconnecting = false;
        }
    }

    @Override
    public void onReconnect(int i, int i2) {
        PlayerEventListener callback = this.callback;
        if (callback != null) {
            callback.onReconnect(i, i2);
        }
    }

    @Override
    public void onTouchEvent(int eventAction, int pointerCount, int[] xCoords, int[] yCoords, float[] pressures, int[] pointerIds,
            MotionEvent event) {
        resetTime(true);
        SmartLog.d(16, "eventAction: " + eventAction + ", x: " + xCoords[0] + ", y: " + yCoords[0]);
        switch (eventAction) {
            case 0:
            case 5:
                sendTouchEvent(0, pointerCount, xCoords, yCoords, pressures, pointerIds, event);
                break;
            case 1:
            case 3:
                // The caller's arrays are changed in place and hold -1 for every pointer after an
                // up or cancel.
                Arrays.fill(xCoords, 0, pointerCount, -1);
                Arrays.fill(yCoords, 0, pointerCount, -1);
                Arrays.fill(pressures, 0, pointerCount, -1.0F);
                sendTouchEvent(1, pointerCount, xCoords, yCoords, pressures, pointerIds, event);
                break;
            case 2:
                sendTouchEvent(2, pointerCount, xCoords, yCoords, pressures, pointerIds, event);
                break;
            case 6: {
                int mode = qualityMode;
                if (mode != 0 && mode != 2) {
                    break;
                }
                // The lifted pointer's index is used as the array slot. Indices outside
                // 0..pointerCount-1 leave the arrays untouched, but the up is still sent with them.
                int slot = event.getActionIndex();
                if (slot >= 0 && slot < pointerCount) {
                    xCoords[slot] = -1;
                    yCoords[slot] = -1;
                    pressures[slot] = -1.0F;
                }
                sendTouchEvent(1, pointerCount, xCoords, yCoords, pressures, pointerIds, event);
                break;
            }
            case 7:
                if (PlayerConfig.isMouseEnabled()) {
                    synchronized (lock) {
                        SmartLog.d(16, "mouse move x: " + xCoords[0] + ", y: " + yCoords[0]);
                    }
                }
                break;
            case 8: {
                // For scroll, the pressure slots carry the configured step and count, and the
                // pointer count argument carries the direction: 2 for a negative vertical scroll
                // and 3 otherwise.
                pressures[0] = PlayerConfig.getScrollStep();
                pressures[1] = PlayerConfig.getScrollNum();
                int scrollIndex;
                if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) < 0.0F) {
                    scrollIndex = 2;
                } else {
                    scrollIndex = 3;
                }
                SmartLog.d(16,
                        StringUtils.newBuilder("ACTION_SCROLL step: ").append(pressures[0]).append(", num: ").append(pressures[1])
                        .append(", index: ").append(scrollIndex).toString());
                sendTouchEvent(4, scrollIndex, xCoords, yCoords, pressures, pointerIds, event);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public int popAudioFrame(DecoderInputBuffer dib, int i) {
        synchronized (lock) {
            if (dib == null) {
                return -1;
            }
            Collection<DecoderInputBuffer> collection = audioQueue;
            if (collection != null && collection.size() > 0) {
                DecoderInputBuffer poll = null;
                try {
                    poll = audioQueue.poll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (poll != null) {
                    OpusDecoder decoder = this.opusDecoder;
                    if (decoder != null) {
                        try {
                            byte[] data = poll.data;
                            int inputLen = data.length;
                            int sampleRate = decoder.getSampleRate();
                            // The sample count per channel is the frame count times the samples
                            // per frame at the decoder's rate. At 48000 Hz the limit is 5760
                            // samples: 960 passes, 6000 becomes -4.
                            int samplePerChannel = CloudPhoneHelper.getFrameCount(data, 0, inputLen);
                            if (samplePerChannel >= 0) {
                                samplePerChannel *= CloudPhoneHelper.getPacketDuration(data, 0, sampleRate);
                                // longer than 120 ms is an invalid packet
                                if (samplePerChannel * 25 > sampleRate * 3) {
                                    samplePerChannel = -4;
                                }
                            }
                            // The buffer is sized for two channels of 16-bit samples, so 960
                            // samples per channel need 960 * 2 * 2 = 3840 bytes.
                            byte[] pcmData = new byte[samplePerChannel * 2 * 2];
                            OpusDecoder decoder2 = this.opusDecoder;
                            byte[] inputData = poll.data;
                            decoder2.decode(inputData, 0, inputData.length, pcmData, 0, samplePerChannel, false);
                            dib.data = pcmData;
                            return 1;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return -1;
                        }
                    }
                }
            }
            return -1;
        }
    }

    @Override
    public int popVideoFrame(DecoderInputBuffer dib, Integer i) {
        synchronized (lock) {
            if (dib == null) {
                return -1;
            }
            DecoderInputBuffer poll = null;
            Collection<DecoderInputBuffer> collection = videoQueue;
            if (collection != null && !collection.isEmpty()) {
                try {
                    poll = videoQueue.poll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (poll != null) {
                dib.data = poll.data;
                return 1;
            }
            return -1;
        }
    }

    @Override
    public int reStart() {
        synchronized (lock) {
            int result;
            if (started) {
                stop();
                (handlerThread = new HandlerThread("SmartDataSourceHandlerThread")).start();
                eventHandler = new EventHandler(this, handlerThread.getLooper());
                resetSessionStats();
                reconnectCount = 0;
                resetTime(true);
                isErrCodeReport = false;
                result = writeApi.reconnect();
            } else {
                result = -3;
            }
            return result;
        }
    }

    @Override
    public void release() {
        super.release();
        SmartLog.i("sDataSource", StringUtils.newBuilder("id:").append(dataSourceId).append(", sDataSource release").toString());
        DecodeResult reporter = statsReporter;
        if (reporter != null) {
            reporter.release();
            statsReporter = null;
        }
        synchronized (lock) {
            writeApi.close();
        }
    }

    @Override
    public int requestBack() {
        sendKeyEvent(1, 158);
        return sendKeyEvent(2, 158);
    }

    @Override
    public int requestHome() {
        sendKeyEvent(1, 172);
        return sendKeyEvent(2, 172);
    }

    @Override
    public int requestMenu() {
        sendKeyEvent(1, 139);
        return sendKeyEvent(2, 139);
    }

    @Override
    public int requestReconnect() {
        SmartLog.i("sDataSource",
                StringUtils.newBuilder("sds requestReconnect!connection=").append(connecting).append(" reconnectAble=")
                .append(reconnectable).toString());
        if (commonStates.counters.timeLimitMode == 1 && playParams.getExpireTime() < System.currentTimeMillis()) {
            callback.onSessionExpired();
            return -1;
        }
        if (connecting) {
            SmartLog.i("sDataSource", "sds websocket is connecting! Abandon the connection!");
            return -1;
        }
        if (!reconnectable) {
            Handler eventHandler = this.eventHandler;
            if (eventHandler != null) {
                eventHandler.removeMessages(10002, null);
            }
            Handler handler = mainHandler;
            if (handler != null) {
                handler.removeMessages(10002, null);
            }
            reconnectCount++;
            CollectRequest.getInstance().getData().setReconnectCount(reconnectCount);
            callback.onReconnecting(reconnectCount);
            return writeApi.reconnect();
        }
        return -1;
    }

    @Override
    public void resetTime(boolean z) {
        SmartLog.d(14, "resetTime isResume: " + z + ", mTimeOutHandler: " + timeoutHandler);
        Handler handler = timeoutHandler;
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = 1;
            message.obj = z;
            timeoutHandler.sendMessage(message);
        }
    }

    @Override
    public int screenSharing(int i) {
        synchronized (lock) {
            return -1;
        }
    }

    @Override
    public int sendAudio(int frameType, byte[] data) {
        if (frameType == 3) {
            return writeApi.sendAudio(data);
        }
        if (frameType == 2) {
            return encodeAndSendOpus(data);
        }
        return writeApi.sendAudio(data);
    }

    @Override
    public int sendAudioHead(int codec, int sampleRate, int channels) {
        RemoteSession session = (RemoteSession) this.writeApi;
        Objects.requireNonNull(session);
        Log.d("JLangDriver", "write mic head,type=" + codec + ",sampleRate=" + sampleRate + ",channel=" + channels);
        Objects.requireNonNull((androidx.appcompat.widget.j_2) session.messageBuilder);
        FlatBufferBuilder builder = new FlatBufferBuilder();
        builder.startTable(3);
        builder.addInt(2, channels, 0);
        builder.addInt(1, sampleRate, 0);
        builder.addInt(0, codec, 0);
        builder.finish(builder.endTable());
        byte[] packet = PacketCodec.encode(3010, builder.sizedByteArray());
        session.socket.Send(packet);
        return 0;
    }

    @Override
    public int sendCopy(String str) {
        synchronized (lock) {
            this.writeApi.sendCopy(str);
            return 0;
        }
    }

    @Override
    public void sendIframe() {
        RemoteSession session = (RemoteSession) this.writeApi;
        Marker marker = session.messageBuilder;
        String sessionId = session.sessionId;
        androidx.appcompat.widget.j_2 j_ = (androidx.appcompat.widget.j_2) marker;
        Objects.requireNonNull(j_);
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int sessionOffset = builder.createString(sessionId);
        long longValue = j_.a();
        builder.startTable(2);
        builder.addLong(1, longValue, 0L);
        builder.addOffset(0, sessionOffset, 0);
        builder.finish(builder.endTable());
        byte[] packet = PacketCodec.encode(2006, builder.sizedByteArray());
        synchronized (session.sendLock) {
            session.socket.Send(packet);
        }
    }

    @Override
    public int sendInputLocation(float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8, String str) {
        SmartLog.i("sDataSource",
                String.format("input location:longitude:%s,latitude:%s,altitude:%s,floor:%s,horizontalaccuracy:%s,verticalaccuracy:%s,speed:%s,direction:%s,timestamp:%s",
                Float.valueOf(f), Float.valueOf(f2), Float.valueOf(f3), Float.valueOf(f4), Float.valueOf(f5),
                Float.valueOf(f6), Float.valueOf(f7), Float.valueOf(f8), str));
        WriteApi api = this.writeApi;
        if (api != null) {
            RemoteSession session = (RemoteSession) api;
            Log.d("JLangDriver",
                    "write locations,longitude=" + f + ",latitude=" + f2 + ",altitude=" + f3 + ",floor=" + f4
                    + ",horizontalAccuracy=" + f5 + ",verticalAccuracy=" + f6 + ",speed=" + f7 + ",direction=" + f8);
            Marker marker = session.messageBuilder;
            String sessionId = session.sessionId;
            androidx.appcompat.widget.j_2 j_ = (androidx.appcompat.widget.j_2) marker;
            Objects.requireNonNull(j_);
            FlatBufferBuilder builder = new FlatBufferBuilder();
            int sessionOffset = builder.createString(sessionId);
            long longValue = j_.a();
            builder.startTable(10);
            builder.addLong(9, longValue, 0L);
            builder.addOffset(8, sessionOffset, 0);
            builder.addFloat(7, f8, 0.0);
            builder.addFloat(6, f7, 0.0);
            builder.addFloat(5, f6, 0.0);
            builder.addFloat(4, f5, 0.0);
            builder.addFloat(3, f4, 0.0);
            builder.addFloat(2, f3, 0.0);
            builder.addFloat(1, f2, 0.0);
            builder.addFloat(0, f, 0.0);
            builder.finish(builder.endTable());
            byte[] packet = PacketCodec.encode(3009, builder.sizedByteArray());
            WSClient socket = session.socket;
            int result;
            if (socket != null && socket.isConnected()) {
                session.socket.Send(packet);
                result = 0;
            } else {
                result = -1;
            }
            return result;
        }
        return -1;
    }

    @Override
    public int sendKeyEvent(int action, int keyCode) {
        CommonStates commonStates = this.commonStates;
        synchronized (lock) {
            SmartLog.i("sDataSource", "action : " + action + ", scanCode : " + keyCode);
            resetTime(true);
            return writeApi.sendKey(keyCode, action == 1);
        }
    }

    @Override
    public int sendString(String str) {
        synchronized (lock) {
            this.writeApi.sendString(str);
            return 0;
        }
    }

    @Override
    public int sendTransparentMsgReq(int i, String str, String str2) {
        synchronized (lock) {
            this.writeApi.sendTransparentMsg(str, str2);
            return 0;
        }
    }

    @Override
    public int sendTransparentMsgRes(int i, int i2, String str) {
        synchronized (lock) {
            this.writeApi.sendTransparentMsg("", str);
            return 0;
        }
    }

    @Override
    public int sendVideo(int frameType, byte[] data) {
        RemoteSession session = (RemoteSession) this.writeApi;
        Objects.requireNonNull(session);
        Log.d("JLangDriver", "write camera data len=" + data.length);
        int result;
        if (data.length == 0) {
            result = -1;
        } else {
            Objects.requireNonNull((androidx.appcompat.widget.j_2) session.messageBuilder);
            byte[] packet = PacketCodec.encode(3013, data);
            session.socket.Send(packet);
            result = 0;
        }
        return result;
    }

    @Override
    public int sendVideoHead(int type, int width, int height, byte[] paramData, byte[] extraData) {
        int totalLength = paramData.length + extraData.length;
        byte[] totalData = new byte[totalLength];
        int length = paramData.length;
        int result = 0;
        System.arraycopy(paramData, 0, totalData, 0, length);
        System.arraycopy(extraData, 0, totalData, paramData.length, extraData.length);
        RemoteSession session = (RemoteSession) this.writeApi;
        Objects.requireNonNull(session);
        Log.d("JLangDriver", "write camera head");
        if (totalLength == 0) {
            result = -1;
        } else {
            Log.d("JLangDriver",
                    androidx.recyclerview.widget.a_2.b("type=", type, ",width=", width, ",height=").append(height)
                    .append(",spspps length=").append(totalLength).toString());
            Objects.requireNonNull((androidx.appcompat.widget.j_2) session.messageBuilder);
            FlatBufferBuilder builder = new FlatBufferBuilder();
            int vectorOffset = builder.createByteVector(totalData, 0, totalLength);
            builder.startTable(4);
            builder.addOffset(3, vectorOffset, 0);
            builder.addInt(2, height, 0);
            builder.addInt(1, width, 0);
            builder.addInt(0, type, 0);
            builder.finish(builder.endTable());
            byte[] packet = PacketCodec.encode(3012, builder.sizedByteArray());
            session.socket.Send(packet);
        }
        return result;
    }

    @Override
    public void sendWebrtcCandidate(String str, int i, String str2) {
        SmartLog.d("TimeConsuming",
                StringUtils.newBuilder("websocket send canditate\ttime\t").append(System.currentTimeMillis()).toString());
        synchronized (lock) {
            this.writeApi.sendCandidate(str2, str, i);
        }
    }

    @Override
    public void sendWebrtcSdp(String str) {
        SmartLog.d("TimeConsuming",
                StringUtils.newBuilder("websocket send answer\ttime\t").append(System.currentTimeMillis()).toString());
        synchronized (lock) {
            this.writeApi.sendSdp(str);
        }
    }

    @Override
    public void setId(int i) {
        super.setId(i);
        synchronized (lock) {
            dataSourceId = i;
        }
    }

    @Override
    public void setInputChange(int i) {
        synchronized (lock) {
            writeApi.setInputChange(i);
        }
    }

    @Override
    public void setNoOpsTimeOut(long j, long j2) {
        foregroundTimeoutMs = j * 1000L;
        backgroundTimeoutMs = j2 * 1000L;
        SmartLog.d(14,
                StringUtils.newBuilder("setNoOpsTimeOut mForeGroundTimeOut: ").append(foregroundTimeoutMs)
                .append(", mBackgroundTimeOut: mBackgroundTimeOut").append(backgroundTimeoutMs).toString());
        if (foregroundTimeoutMs > 0L || backgroundTimeoutMs > 0L) {
            androidx.appcompat.widget.j_2.m(timeoutHandler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message message) {
                    super.handleMessage(message);
                    SmartLog.d(14,
                            StringUtils.newBuilder("msg.what: ").append(message.what).append(", msg.obj\uff1a ").append(message.obj)
                            .append(", mForeGroundCountDownTimer: ").append(SmartDataSource.getForegroundTimer(SmartDataSource.this))
                            .append(", mBackgroundCountDownTimer: ").append(SmartDataSource.getBackgroundTimer(SmartDataSource.this))
                            .toString());
                    int what = message.what;
                    // Messages other than 0 and 1 are ignored.
                    if (what != 0) {
                        if (what == 1) {
                            // obj tells whether the app is in the foreground
                            if ((Boolean) message.obj) {
                                if (SmartDataSource.getForegroundTimer(SmartDataSource.this) != null) {
                                    SmartDataSource.getForegroundTimer(SmartDataSource.this).cancel();
                                    SmartDataSource.getForegroundTimer(SmartDataSource.this).start();
                                }
                                if (SmartDataSource.getBackgroundTimer(SmartDataSource.this) != null) {
                                    SmartDataSource.getBackgroundTimer(SmartDataSource.this).cancel();
                                }
                            } else {
                                if (SmartDataSource.getForegroundTimer(SmartDataSource.this) != null) {
                                    SmartDataSource.getForegroundTimer(SmartDataSource.this).cancel();
                                }
                                if (SmartDataSource.getBackgroundTimer(SmartDataSource.this) != null) {
                                    SmartDataSource.getBackgroundTimer(SmartDataSource.this).cancel();
                                    SmartDataSource.getBackgroundTimer(SmartDataSource.this).start();
                                }
                            }
                        }
                    } else {
                        if (SmartDataSource.getForegroundTimeoutMs(SmartDataSource.this) > 0L) {
                            SmartDataSource source = SmartDataSource.this;
                            SmartDataSource.setForegroundTimer(SmartDataSource.this,
                                    source.new TimeoutCountDownTimer(2, SmartDataSource.getForegroundTimeoutMs(source), 1000L));
                        }
                        if (SmartDataSource.getBackgroundTimeoutMs(SmartDataSource.this) > 0L) {
                            SmartDataSource source = SmartDataSource.this;
                            SmartDataSource.setBackgroundTimer(SmartDataSource.this,
                                    source.new TimeoutCountDownTimer(1, SmartDataSource.getBackgroundTimeoutMs(source), 1000L));
                        }
                    }
                }
            }, 0);
        }
    }

    @Override
    public void setReconnectable(boolean z) {
        Log.e("sDataSource", "setReconnectable: " + z);
        this.reconnectable = z;
    }

    @Override
    public void setRotation(int i, int i2) {
        synchronized (lock) {
            writeApi.setRotation(i, i2);
        }
    }

    @Override
    @Deprecated
    public int setSessionId(String str) {
        synchronized (lock) {
            WriteApi api = this.writeApi;
            if (api == null) {
                Log.e("sDataSource", "writeApi is null, setSessionId error: ");
                return -1;
            }
            ((RemoteSession) api).sessionId = str;
            return 0;
        }
    }

    @Override
    public int start() {
        long currentTimeMillis = System.currentTimeMillis();
        TimeRecorder.markPlayStart(currentTimeMillis);
        SmartLog.d("TimeConsuming", "websocket play\ttime\t" + currentTimeMillis);
        synchronized (lock) {
            // stop and stopByChange quit the handler thread, so a start after them needs a new one.
            if (handlerThread == null || eventHandler == null) {
                (handlerThread = new HandlerThread("SmartDataSourceHandlerThread")).start();
                eventHandler = new EventHandler(this, handlerThread.getLooper());
            }
            resetSessionStats();
            reconnectCount = 0;
            resetTime(true);
            isErrCodeReport = false;
            return writeApi.start();
        }
    }

    @Override
    public void stop() {
        writeApi.close();
        synchronized (lock) {
            started = false;
            audioQueue = null;
            videoQueue = null;
            // The logged stack trace shows which caller stopped the source.
            SmartLog.ex("hard decode stop stack: ", new Exception("sds stop track"));
            Handler handler = mainHandler;
            if (handler != null) {
                handler.removeMessages(10001);
                mainHandler.removeMessages(10002);
                mainHandler = null;
            }
            Handler handler2 = timeoutHandler;
            if (handler2 != null) {
                handler2.removeCallbacksAndMessages(null);
                timeoutHandler = null;
            }
            CountDownTimer countDownTimer = this.backgroundTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                this.backgroundTimer = null;
            }
            CountDownTimer countDownTimer2 = foregroundTimer;
            if (countDownTimer2 != null) {
                countDownTimer2.cancel();
                foregroundTimer = null;
            }
            HandlerThread handlerThread = this.handlerThread;
            if (handlerThread != null) {
                handlerThread.quit();
                this.handlerThread = null;
            }
            Handler handler3 = this.eventHandler;
            if (handler3 != null) {
                handler3.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public void stopByChange() {
        synchronized (lock) {
            writeApi.close();
            started = false;
            audioQueue = null;
            videoQueue = null;
            CountDownTimer countDownTimer = this.backgroundTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            CountDownTimer countDownTimer2 = foregroundTimer;
            if (countDownTimer2 != null) {
                countDownTimer2.cancel();
            }
            Handler handler = mainHandler;
            if (handler != null) {
                handler.removeMessages(10001);
                mainHandler.removeMessages(10002);
            }
            Handler handler2 = this.eventHandler;
            if (handler2 != null) {
                handler2.removeCallbacksAndMessages(null);
                this.eventHandler = null;
            }
            HandlerThread handlerThread = this.handlerThread;
            if (handlerThread != null) {
                handlerThread.quit();
            }
        }
    }

    @Override
    public int writeSensor(int type, float x, float y, float z) {
        WriteApi api = this.writeApi;
        if (api != null && started) {
            RemoteSession session = (RemoteSession) api;
            Log.d("JLangDriver", "write sensor,type=" + type + ",x=" + x + ",y=" + y + ",z=" + z);
            Objects.requireNonNull((androidx.appcompat.widget.j_2) session.messageBuilder);
            FlatBufferBuilder builder = new FlatBufferBuilder();
            builder.startTable(4);
            builder.addFloat(3, z, 0.0);
            builder.addFloat(2, y, 0.0);
            builder.addFloat(1, x, 0.0);
            builder.addInt(0, type, 0);
            builder.finish(builder.endTable());
            byte[] packet = PacketCodec.encode(3008, builder.sizedByteArray());
            WSClient socket = session.socket;
            if (socket != null && socket.isConnected()) {
                session.socket.Send(packet);
                return 0;
            }
        }
        return -1;
    }

    public static String getStatsJson(SmartDataSource smartDataSource) {
        return smartDataSource.buildStatsJson();
    }

    public static int setNetDelay(SmartDataSource smartDataSource, int i) {
        smartDataSource.netDelay = i;
        return i;
    }

    public static int getReconnectCount() {
        return reconnectCount;
    }

    public static int setConfigWidth(SmartDataSource smartDataSource, int i) {
        smartDataSource.configWidth = i;
        return i;
    }

    public static int setConfigHeight(SmartDataSource smartDataSource, int i) {
        smartDataSource.configHeight = i;
        return i;
    }

    public boolean isStreamConnected() {
        // Reports the session's keyboardEnabled flag, which setStreamReady sets and sendTouchEvent
        // checks; with no writeApi it answers true.
        WriteApi api = this.writeApi;
        if (api != null) {
            return ((RemoteSession) api).keyboardEnabled;
        }
        return true;
    }

    public void sendDelayCommand() {
        // Sends the current time, the session id and a long from the message builder as packet
        // 2009; the reply arrives in onPacket as the measured delay.
        WriteApi api = this.writeApi;
        long currentTimeMillis = System.currentTimeMillis();
        RemoteSession session = (RemoteSession) api;
        Objects.requireNonNull(session);
        Log.d("JLangDriver", "write delay,time=" + currentTimeMillis + ",sessionId=" + session.sessionId);
        Marker marker = session.messageBuilder;
        String sessionId = session.sessionId;
        androidx.appcompat.widget.j_2 j_ = (androidx.appcompat.widget.j_2) marker;
        Objects.requireNonNull(j_);
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int sessionOffset = builder.createString(sessionId);
        long longValue = j_.a();
        builder.startTable(3);
        builder.addLong(2, longValue, 0L);
        builder.addLong(0, currentTimeMillis, 0L);
        builder.addOffset(1, sessionOffset, 0);
        builder.finish(builder.endTable());
        byte[] packet = PacketCodec.encode(2009, builder.sizedByteArray());
        session.socket.Send(packet);
        // keep probing the delay once a second while connecting
        if (connecting && eventHandler != null) {
            Message message = new Message();
            message.what = 28;
            eventHandler.sendMessageDelayed(message, 1000L);
        }
    }

    public static TimeoutCountDownTimer setBackgroundTimer(SmartDataSource smartDataSource, TimeoutCountDownTimer timer) {
        smartDataSource.backgroundTimer = timer;
        return timer;
    }

    public static Queue<DecoderInputBuffer> getAudioQueue() {
        return audioQueue;
    }

    public static int setVCodec(SmartDataSource smartDataSource, int i) {
        smartDataSource.vCodec = i;
        return i;
    }

    private static void resetSessionStats() {
        // Clears the reconnect bookkeeping shared through AppConfig together with the static
        // attempt count.
        AppConfig.reconnectTimes = 0;
        AppConfig.reconnectStartTime = 0L;
        reconnectCount = 0;
    }

    private String buildStatsJson() {
        // A failed put is only logged, so a partial object can be returned. lastDelayTime is the
        // time the JSON is built, not the time of the delay reply.
        JSONObject object = new JSONObject();
        try {
            object.put("width", configWidth);
            object.put("height", configHeight);
            object.put("fps", configFps);
            object.put("bitrate", configBitrate);
            object.put("netDelay", netDelay);
            object.put("lastDelayTime", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public static Queue<DecoderInputBuffer> getVideoQueue() {
        return videoQueue;
    }

    @Deprecated
    public void onVideoCodecChanged(int i) {
        synchronized (lock) {
            qualityMode = i;
        }
    }

    @Deprecated
    public int applyQualityPreset(int i) {
        int bitrate = 2048;
        int fps = 30;
        int height = 1280;
        int width = 720;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        bitrate = 1024;
                    }
                } else {
                    bitrate = 4096;
                }
            } else {
                width = 1080;
                height = 1920;
                bitrate = 8192;
                fps = 60;
            }
        }
        return setVideoLevel(width, height, 1, bitrate, fps);
    }

    @Override
    public int sendTransparentMsgReq(int i, byte[] bArr, String str) {
        synchronized (lock) {
            // Flag 0 is Base64.DEFAULT, which inserts line breaks every 76 characters.
            String encodeToString = Base64.encodeToString(bArr, 0);
            this.writeApi.sendTransparentMsg(str, encodeToString);
            return 0;
        }
    }

    public static Queue<DecoderInputBuffer> setAudioQueue(Queue<DecoderInputBuffer> queue) {
        audioQueue = queue;
        return queue;
    }

    public static EventHandler getEventHandler(SmartDataSource smartDataSource) {
        return smartDataSource.eventHandler;
    }

    public static int setConfigFps(SmartDataSource smartDataSource, int i) {
        smartDataSource.configFps = i;
        return i;
    }

    public static boolean setConnecting(SmartDataSource smartDataSource, boolean z) {
        smartDataSource.connecting = z;
        return z;
    }

    public static void forwardAudioStreamChanged(SmartDataSource smartDataSource, int codecType, int sampleRate, int channelCount) {
        smartDataSource.handleAudioStreamChanged(codecType, sampleRate, channelCount);
    }

    public static TimeoutCountDownTimer setForegroundTimer(SmartDataSource smartDataSource, TimeoutCountDownTimer timer) {
        smartDataSource.foregroundTimer = timer;
        return timer;
    }

    public static void resetSessionStats_() {
        resetSessionStats();
    }

    public static Queue<DecoderInputBuffer> setVideoQueue(Queue<DecoderInputBuffer> queue) {
        videoQueue = queue;
        return queue;
    }

    public static int setReconnectCount2(int i) {
        reconnectCount = i;
        return i;
    }

    public static OpusDecoder setOpusDecoder(SmartDataSource smartDataSource, OpusDecoder decoder) {
        smartDataSource.opusDecoder = decoder;
        return decoder;
    }

    public int setStreamReady(boolean z) {
        // Stores the flag that gates sendTouchEvent; returns -1 when writeApi is null.
        WriteApi api = this.writeApi;
        if (api != null) {
            ((RemoteSession) api).keyboardEnabled = z;
            return 0;
        }
        return -1;
    }

    public int connectWebsocket(String host, int port, int useWss, String userId, int reserved, String deviceId, String token,
            String version, int clientType, int extraFlag, String extra, int transport) {
        synchronized (lock) {
            String finalHost = this.overrideHost;
            int finalPort;
            if (finalHost == null || (finalPort = overridePort) <= 0) {
                finalHost = host;
                finalPort = port;
            }
            AppConfig.token = token;
            AppConfig.deviceId = deviceId;
            AppConfig.host = finalHost;
            AppConfig.port = finalPort;
            AppConfig.userId = userId;
            String url = useWss == 1 ? "wss://" + finalHost + ":" + finalPort : "ws://" + finalHost + ":" + finalPort;
            DecodeResult reporter = statsReporter;
            if (reporter != null) {
                reporter.setServerUrl(url);
            }
            long currentTimeMillis = System.currentTimeMillis();
            TimeRecorder.markConnectBegin(currentTimeMillis);
            SmartLog.d("TimeConsuming", "websocket connect begin\ttime\t" + currentTimeMillis + ",host-" + url);
            return this.writeApi.connect(url, token, deviceId, extra, version, clientType, extraFlag, transport);
        }
    }

    public static WriteApi getWriteApi(SmartDataSource smartDataSource) {
        return smartDataSource.writeApi;
    }

    public int connectWithRoutes(String host, int port, RouteInfo[] routeInfos, int switchTimeout, int useWss, String userId,
            int reserved, String deviceId, String token, String version, int clientType, int extraFlag, String extra, int transport) {
        synchronized (lock) {
            String finalHost = this.overrideHost;
            int finalPort;
            if (finalHost == null || (finalPort = overridePort) <= 0) {
                finalHost = host;
                finalPort = port;
            }
            AppConfig.token = token;
            AppConfig.deviceId = deviceId;
            AppConfig.host = finalHost;
            AppConfig.port = finalPort;
            AppConfig.userId = userId;
            String url = useWss == 1 ? "wss://" + finalHost + ":" + finalPort : "ws://" + finalHost + ":" + finalPort;
            DecodeResult reporter = statsReporter;
            if (reporter != null) {
                reporter.setServerUrl(url);
            }
            long currentTimeMillis = System.currentTimeMillis();
            TimeRecorder.markConnectBegin(currentTimeMillis);
            SmartLog.d("TimeConsuming",
                    "routeAutoSwitchEnabled infos=" + routeInfos.length + ",websocket connect begin\ttime\t"
                    + currentTimeMillis + ",host-" + url);
            WriteApi api = this.writeApi;
            Map<String, String> urls = RouteInfo.toUrlMap(useWss == 1, routeInfos);
            RemoteSession session = (RemoteSession) api;
            session.fallbackUrls = urls;
            session.routeAutoSwitch = true;
            session.connectTimeout = switchTimeout;
            session.connect(url, token, deviceId, extra, version, clientType, extraFlag, transport);
            return 0;
        }
    }

    public int setPlayParams(int videoCodec, int width, int height, int fps, int bitrate, int timeFrame, String descUrl,
            String extraData) {
        synchronized (lock) {
            Log.d("sDataSource", "set_PlayParams extraData : " + extraData);
            SdkConfigHolder.putConfig("encode", videoCodec);
            configWidth = width;
            configHeight = height;
            configBitrate = bitrate;
            configFps = fps;
            RemoteSession session = (RemoteSession) this.writeApi;
            if (videoCodec != 264 && videoCodec != 265) {
                session.videoCodec = 264;
            } else {
                session.videoCodec = videoCodec;
            }
            session.videoWidth = width;
            session.videoHeight = height;
            session.frameRate = fps;
            session.bitrate = bitrate;
            session.descUrl = descUrl;
            session.paramsApplied = false;
            return 0;
        }
    }

    public int startPlayback(PlayConfig params, String extraInfo, int gatewayMode, int unused, PlayConfig.QualityConfig quality,
            int extraFlag) {
        // A non-zero check code is returned at once, before any state changes.
        if (params.getCheckCode() != 0) {
            return params.getCheckCode();
        }
        this.playParams = params;
        this.gatewayMode = gatewayMode;
        if (statsReporter == null) {
            statsReporter = new DecodeResult(commonStates.counters);
        }
        statsReporter.setToken(params.getToken());
        statsReporter.setUserId(String.valueOf(params.getUserId()));
        statsReporter.setDeviceId(params.getDeviceId());
        statsReporter.setDeviceName(params.getDeviceName());
        String host = params.getHost();
        int defaultPort = params.getPort();
        DataSource.mProtocolType = params.getProtocolType();
        int useWs = this.mUseWs ? 1 : 0;
        int transport = 1;
        int useWss = useWs ^ 1;
        TransportType protocolType = params.getProtocolType();
        TransportType tcp = TransportType.TCP;
        int encodeMode = 0;
        int port;
        // For TCP the first route wins only if its host is non-empty and its port positive;
        // otherwise the default host and port stay. TCP uses transport 2 and every other protocol
        // transport 1.
        if (protocolType == tcp) {
            transport = 2;
            PlayConfig.TcpRoute[] routes = params.getTcpRoutes();
            if (routes != null && routes.length > 0) {
                PlayConfig.TcpRoute route = routes[0];
                if (route != null && !TextUtils.isEmpty(route.host)) {
                    port = route.port;
                    if (port > 0) {
                        host = route.host;
                        transport = 2;
                    } else {
                        port = defaultPort;
                    }
                } else {
                    port = defaultPort;
                }
            } else {
                port = defaultPort;
            }
        } else {
            port = defaultPort;
        }
        AppConfig.protocolType = DataSource.mProtocolType.toString();
        int result;
        // Route auto switching selects connectWithRoutes, which always reports 0; otherwise
        // connectWebsocket's result decides whether the stream settings below are applied.
        if (params.isRouteAutoSwitch()) {
            result = connectWithRoutes(host, port, params.getRouteInfos(), params.getRouteSwitchTimeout(), useWss,
                    params.getUserId(), 0, params.getDeviceId(), params.getToken(), "2.4.0", 2, extraFlag, "", transport);
        } else {
            result = connectWebsocket(host, port, useWss, params.getUserId(), 0, params.getDeviceId(), params.getToken(),
                    "2.4.0", 2, extraFlag, "", transport);
        }
        // Precedence of stream settings: the PlayConfig values, then the first quality config's
        // width, height and bitrate, then the quality argument outside debug mode. Quality mode 1
        // discards all of that and reloads the PlayConfig values.
        if (result == 0) {
            int width = params.getWidth();
            int height = params.getHeight();
            int bitrate = params.getBitrate();
            params.getBitrate();
            int qualityLevel = params.getQuality();
            int fps = params.getFps();
            params.getCodecLevel();
            params.getFrameInterval();
            String token = params.getToken();
            params.getExtraInfo();
            int mode = params.getEncodeMode();
            int defaultMode = 1;
            // encodeMode ends up 1 exactly when getEncodeMode returns 1, in both quality branches.
            int highMode = mode == 1 ? 1 : 0;
            PlayConfig.QualityConfig[] configs = params.getQualityConfigs();
            if (configs != null && configs.length > 0 && configs[0] != null) {
                width = configs[0].width;
                height = configs[0].height;
                bitrate = configs[0].bitrate;
            }
            if (!AppUtils.isDebugMode() && quality != null) {
                qualityLevel = quality.quality;
                width = quality.width;
                height = quality.height;
                fps = quality.fps;
                bitrate = quality.bitrate;
            }
            if (1 == qualityMode) {
                qualityLevel = params.getQuality();
                width = params.getWidth();
                height = params.getHeight();
                fps = params.getFps();
                params.getCodecLevel();
                bitrate = params.getBitrate();
                params.getFrameInterval();
                params.getExtraInfo();
                if (params.getEncodeMode() == 1) {
                    encodeMode = 1;
                }
                params.getResolutionLevel();
            } else {
                encodeMode = highMode;
            }
            // Tracking data is filled only when baseInfo is already set; it is then replaced by
            // the record in sdkTrackingData, and each field is written only while still empty or
            // non-positive, so the first values reported win. Protocol is "1" for TCP and "2"
            // otherwise.
            if (this.baseInfo != null) {
                BaseInfo trackedInfo = sdkTrackingData.baseInfo;
                this.baseInfo = trackedInfo;
                trackedInfo.extraInfo = extraInfo;
                trackedInfo.token = token;
                long qualityValue = qualityLevel;
                if (trackedInfo.quality <= 0L) {
                    trackedInfo.quality = qualityValue;
                }
                String resolution = StringUtils.concat("", width, "x", height);
                if (TextUtils.isEmpty(trackedInfo.resolution)) {
                    trackedInfo.resolution = resolution;
                }
                BaseInfo baseInfo = this.baseInfo;
                if (baseInfo.fps <= 0) {
                    baseInfo.fps = fps;
                }
                if (baseInfo.bitrate <= 0) {
                    baseInfo.bitrate = bitrate;
                }
                baseInfo.deviceId = params.getDeviceId();
                BaseInfo baseInfo1 = this.baseInfo;
                String protocol = DataSource.mProtocolType == tcp ? "1" : "2";
                if (TextUtils.isEmpty(baseInfo1.protocol)) {
                    baseInfo1.protocol = protocol;
                }
            }
            // timeFrame is 3 for encode mode 1 and 1 otherwise.
            int timeFrame = encodeMode != 0 ? 3 : defaultMode;
            // The codec comes from the shared settings key, so setPlayParams may still replace an
            // unknown value with 264.
            result = setPlayParams(AppUtils.getSharedInt("com.matrix.play.SharedSdkParams", "keyEncodeType"), width, height, fps,
                    bitrate, timeFrame, extraInfo, "");
            packParamsToBuffer(params.getQualityConfigs());
            if (this.gatewayMode == 4) {
                setGateWayControlInfo(params.getGatewayAddress(), params.getGatewayToken());
            }
        }
        return result;
    }

    @Deprecated
    public int packParamsToBuffer(PlayConfig.QualityConfig[] configs) {
        synchronized (lock) {
            if (configs != null) {
                ByteBuffer allocate = ByteBuffer.allocate(configs.length * 11 * 4);
                allocate.order(ByteOrder.nativeOrder());
                for (int i = 0; i < configs.length; i++) {
                    PlayConfig.QualityConfig config = configs[i];
                    if (config != null) {
                        config.upperLimit = 150;
                        config.lowerLimit = 100;
                        allocate.putInt(config.getWidth());
                        allocate.putInt(config.getVideoType());
                        allocate.putInt(config.getFps());
                        allocate.putInt(config.getBitrate());
                        allocate.putInt(config.getBitrate());
                        allocate.putInt(config.getQuality());
                        allocate.putInt(config.getHeight());
                        allocate.putInt(config.getGop());
                        allocate.putInt(config.getProfile());
                        allocate.putInt(config.getLevel());
                        allocate.putInt(config.lowerLimit);
                    }
                }
            }
            return -1;
        }
    }

    public int encodeAndSendOpus(byte[] inputData) {
        synchronized (lock) {
            byte[] pending = pendingPcm;
            // Bytes left from the last call are prepended, so PCM split across calls still encodes
            // in whole 1280-byte chunks: 440 left over plus 3000 new gives 3440 bytes, two chunks
            // and a new 880-byte remainder.
            if (pending != null && pending.length > 0) {
                byte[] combinedData = new byte[pending.length + inputData.length];
                System.arraycopy(pending, 0, combinedData, 0, pending.length);
                System.arraycopy(inputData, 0, combinedData, pendingPcm.length, inputData.length);
                inputData = combinedData;
            }
            // The encoder is created lazily on the first call and reused while this instance
            // lives.
            // Concentus needs the rate and channel count that the old wrapper kept inside: a
            // 1280-byte chunk is taken as 640 16-bit mono samples, one 40 ms frame at 16 kHz.
            int numChunks = inputData.length / 1280;
            int remainingLength = inputData.length % 1280;
            try {
            if (opusEncoder == null) {
                opusEncoder = new OpusEncoder(16000, 1, OpusApplication.OPUS_APPLICATION_VOIP);
            }
            byte[] chunkData = new byte[1280];
            // Each chunk encodes into the start of the same buffer, sized 320 bytes per chunk, and
            // is copied out before the next chunk overwrites it.
            int outputLength = numChunks * 320;
            byte[] outputBuffer = new byte[outputLength];
            for (int i = 0; i < numChunks; i++) {
                System.arraycopy(inputData, i * 1280, chunkData, 0, 1280);
                int encodedLength = opusEncoder.encode(chunkData, 0, 640, outputBuffer, 0, outputLength);
                writeApi.sendAudio(Arrays.copyOf(outputBuffer, encodedLength));
            }
            } catch (OpusException e) {
                // On an encoder error -1 is returned and pendingPcm keeps its earlier value.
                e.printStackTrace();
                return -1;
            }
            if (remainingLength > 0) {
                System.arraycopy(inputData, numChunks * 1280, pendingPcm = new byte[remainingLength], 0, remainingLength);
            } else {
                pendingPcm = null;
            }
            return 0;
        }
    }

    private void handleAudioStreamChanged(int codecType, int freqHz, int channelCount) {
        // Accepts 8000..96000 Hz and one or two channels, otherwise it only logs. A rate missing
        // from sampleRateTable, such as 22000, falls back to index 4, the 44100 slot.
        if (freqHz >= 8000 && freqHz <= 96000 && channelCount > 0 && channelCount <= 2) {
            int sampleRateIndex = 4;
            int i = 0;
            while (true) {
                int[] table = sampleRateTable;
                if (i >= table.length) {
                    break;
                }
                if (table[i] == freqHz) {
                    sampleRateIndex = i;
                    break;
                }
                i++;
            }
            // two-byte audio specific config: object type, sample rate index, channel count
            byte[] asc = {(byte) (codecType + 1 << 3 | sampleRateIndex >> 1),
                    (byte) ((byte) (sampleRateIndex << 7 & 0x80) | channelCount << 3)};
            new ArrayList<>(1).add(asc);
            // The format is set before the listener is told, so onAudioStreamChanged can read it.
            setAudioFormat(MediaFormatInfo.createAudioFormat("audio/opus", channelCount, freqHz, codecType, null));
            DataSource.OnAudioStreamChangedListener audioStreamChangedListener = this.mOnAudioStreamChangedListener;
            if (audioStreamChangedListener != null) {
                audioStreamChangedListener.onAudioStreamChanged(this);
            }
            return;
        }
        StringBuilder builder = StringUtils.newBuilder("id:");
        StringUtils.appendInts(builder, dataSourceId, ", onAudioStreamChanged, sampleRate(", freqHz, ") or channelCount(");
        SmartLog.i("sDataSource", builder.append(channelCount).append(") invalid").toString());
    }

    public void sendEventMessage(boolean onMainThread, Message message) {
        // Routes to the main handler or the handler thread; a message is dropped when the chosen
        // handler is null, as after stop or stopByChange.
        if (onMainThread) {
            Handler handler = mainHandler;
            if (handler != null) {
                handler.sendMessage(message);
            }
        } else {
            Handler handler = this.eventHandler;
            if (handler != null) {
                handler.sendMessage(message);
            }
        }
    }

    public void sendEventMessageDelayed(boolean onMainThread, Message message, long delayMillis) {
        if (onMainThread) {
            Handler handler = mainHandler;
            if (handler != null) {
                handler.sendMessageDelayed(message, delayMillis);
            }
        } else {
            Handler handler = this.eventHandler;
            if (handler != null) {
                handler.sendMessageDelayed(message, delayMillis);
            }
        }
    }

    public void sendTouchEvent(int action, int pointerCount, int[] xCoords, int[] yCoords, float[] pressures, int[] pointerIds,
            MotionEvent event) {
        CommonStates commonStates = this.commonStates;
        WriteApi api = this.writeApi;
        if (api == null) {
            SmartLog.e("sDataSource", "sendTouchEvent:writeApi is null");
            return;
        }
        RemoteSession session = (RemoteSession) api;
        int result;
        done: {
            sent: {
                if (session.keyboardEnabled) {
                    synchronized (session.stateLock) {
                        int count;
                        // Counts above 8 are cut to 8, so 10 pointers send 8.
                        if (pointerCount > 8) {
                            count = 8;
                        } else {
                            count = pointerCount;
                        }
                        // Down and move need at least one pointer; up and scroll may be sent with
                        // a count of 0.
                        if (count > 0 || action != 0 && action != 2) {
                            // moves closer than 20 ms to the last touch are dropped
                            if (action == 2 && System.currentTimeMillis() - session.startTime < 20L) {
                                break sent;
                            }
                            // startTime is updated for every sent action, so a move within 20 ms
                            // of a down is dropped too.
                            long touchTime = session.startTime = System.currentTimeMillis();
                            WSClient socket = session.socket;
                            if (socket != null) {
                                Marker marker = session.messageBuilder;
                                String sessionId = session.sessionId;
                                socket.Send(((androidx.appcompat.widget.j_2) marker).e(action, count, xCoords, yCoords, sessionId,
                                        touchTime));
                                Log.d("TouchTime",
                                        "send touch time =\t" + System.currentTimeMillis() + ",type=" + action + ",count="
                                        + count + ", x=" + xCoords[0] + ", y=" + yCoords[0]);
                                break sent;
                            }
                            Log.d("JLangDriver", "writeTouch error\uff0c wsClient is null");
                        }
                        result = -1;
                        break done;
                    }
                }
                Log.d("JLangDriver", "touch command is disabled");
            }
            result = 0;
        }
        EventHandler eventHandler = this.eventHandler;
        if (eventHandler != null && EventHandler.getOwner(eventHandler) != null) {
            callback.onTouchSent(action, result, pointerCount, xCoords, yCoords, pressures, pointerIds, event);
        }
    }

    public int setVideoLevelEx(int level, int degrees, int width, int height, int videoQuality, int bitrate, int fps) {
        return setVideoLevel(width, height, videoQuality, bitrate, fps);
    }

    public static StreamStateHelper getHelper(SmartDataSource smartDataSource) {
        return smartDataSource.helper;
    }

    public static int getVCodec(SmartDataSource smartDataSource) {
        return smartDataSource.vCodec;
    }

    public void onVideoCodecChanged2(int i) {}

    @Override
    @Deprecated
    public void collectDecodeTime(int i) {}

    @Override
    @Deprecated
    public void collectVideoRenderer() {}

    @Override
    public long getRef() {
        return refValue;
    }

    /**
     * Idle timer: type 2 watches foreground inactivity and type 1 background inactivity. Reaching
     * zero stops the whole source and, unless an error was already handled, stores the type as the
     * error code and reports onNoOpsTimeout with the matching timeout.
     */
    public final class TimeoutCountDownTimer extends CountDownTimer {
        private int type;

        public TimeoutCountDownTimer(int type, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.type = type;
        }

        @Override
        public void onFinish() {
            SmartDataSource source = SmartDataSource.this;
            if (source.callback != null) {
                long timeout = SmartDataSource.getForegroundTimeoutMs(source);
                if (type == 1) {
                    timeout = SmartDataSource.getBackgroundTimeoutMs(SmartDataSource.this);
                }
                SmartLog.d(14,
                        StringUtils.newBuilder("MyCountDownTimer onFinish mType: ").append(type).append(", milliSecond: ")
                        .append(timeout).toString());
                SmartDataSource.this.stop();
                CommonStates commonStates = SmartDataSource.this.commonStates;
                if (commonStates != null && !commonStates.errorHandled) {
                    SmartDataSource.this.commonStates.setErrorCode(type);
                    SmartDataSource.this.callback.onNoOpsTimeout(type, timeout);
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            SmartLog.d(14,
                    StringUtils.newBuilder("MyCountDownTimer onTick mType: ").append(type).append(", millisUntilFinished: ")
                    .append(millisUntilFinished).toString());
        }
    }

    /**
     * Runs on the handler thread and turns each numbered message into state updates and listener
     * calls. It holds its owner strongly; errorCount counts media request errors across both
     * capture listeners so only the first one is uploaded.
     */
    public static class EventHandler extends Handler {
        private final SmartDataSource owner;
        public int errorCount;

        public EventHandler(SmartDataSource owner, Looper looper) {
            super(looper);
            this.owner = owner;
            errorCount = 0;
        }

        @Override
        public void handleMessage(Message message) {
            Log.i("sDataSource",
                    StringUtils.newBuilder("EventHandler handleMessage: ").append(message.what).append(";msg.obj:").append(message.obj)
                    .toString());
            BaseBundle data = message.getData();
            int what = message.what;
            int defaultValue = -1;
            switch (what) {
                // Reconnection begun: frameCount becomes 1, a reconnect start time is stamped when
                // arg1 is 1, and a WebRTC client is rebuilt.
                case 1: {
                    SmartDataSource source = this.owner;
                    if (source != null) {
                        CommonStates commonStates = source.commonStates;
                        if (commonStates != null) {
                            FrameCounters counters = commonStates.counters;
                            if (counters != null) {
                                counters.frameCount = 1;
                            }
                        }
                    }
                    if (message.arg1 == 1) {
                        SmartDataSource source1 = this.owner;
                        if (source1 != null) {
                            CommonStates commonStates = source1.commonStates;
                            if (commonStates != null) {
                                commonStates.reconnectStartTime = System.currentTimeMillis();
                            }
                        }
                    }
                    SmartDataSource source2 = this.owner;
                    if (DataSource.mProtocolType == TransportType.WEBRTC && source2 != null) {
                        source2.onReCreateWebrtcClient();
                    }
                    break;
                }
                // Connected: clears the reconnect start, folds the attempts of this reconnect into
                // the network statistics, updates frameCount, calls onConnected and resets the
                // reconnect counters.
                case 2: {
                    SmartLog.i("sDataSource", "handleMessage, DS_EVENT_ON_CONNECTED!!");
                    SmartDataSource source = this.owner;
                    if (source != null) {
                        CommonStates commonStates = source.commonStates;
                        if (commonStates != null) {
                            commonStates.reconnectStartTime = -1L;
                        }
                    }
                    if (source != null) {
                        int reconnectTimes = AppConfig.reconnectTimes;
                        if (reconnectTimes > 0) {
                            SdkTrackingData sdkTrackingData = source.sdkTrackingData;
                            long reconnectCost = System.currentTimeMillis() - AppConfig.reconnectStartTime;
                            if (sdkTrackingData != null) {
                                NetworkStats stats = sdkTrackingData.networkStats;
                                if (stats == null) {
                                    stats = new NetworkStats();
                                    sdkTrackingData.networkStats = stats;
                                }
                                // Example: with earlier totals of 4 attempts over 1 session, a new
                                // session of 3 attempts gives a total of 7, 2 sessions and an
                                // average of 3 by integer division, and the history reads 4->3.
                                long totalCount = stats.totalReconnectCount += (long) reconnectTimes;
                                int sessions = stats.reconnectSessions + 1;
                                stats.reconnectSessions = sessions;
                                int maxCount = stats.maxReconnectCount;
                                stats.maxReconnectCount = reconnectTimes > maxCount ? reconnectTimes : maxCount;
                                int minCount = stats.minReconnectCount;
                                stats.minReconnectCount = reconnectTimes < minCount ? reconnectTimes : minCount;
                                if (sessions > 0) {
                                    stats.avgReconnectCount = (int) (totalCount / sessions);
                                }
                                StringBuilder countHistory = stats.reconnectCountHistory;
                                if (countHistory == null) {
                                    (stats.reconnectCountHistory = new StringBuilder()).append(reconnectTimes);
                                } else {
                                    countHistory.append("->").append(reconnectTimes);
                                }
                                long totalTime = stats.totalReconnectTime += reconnectCost;
                                long maxTime = stats.maxReconnectTime;
                                stats.maxReconnectTime = reconnectCost > maxTime ? reconnectCost : maxTime;
                                long minTime = stats.minReconnectTime;
                                stats.minReconnectTime = reconnectCost < minTime ? reconnectCost : minTime;
                                int sessionCount = stats.reconnectSessions;
                                if (sessionCount > 0) {
                                    stats.avgReconnectTime = (int) (totalTime / sessionCount);
                                }
                                StringBuilder timeHistory = stats.reconnectTimeHistory;
                                if (timeHistory == null) {
                                    (stats.reconnectTimeHistory = new StringBuilder()).append(reconnectCost);
                                } else {
                                    timeHistory.append("->").append(reconnectCost);
                                }
                            }
                        }
                    }
                    SmartDataSource source1 = this.owner;
                    CommonStates commonStates;
                    FrameCounters counters;
                    int keyFrameCount;
                    if (source1 != null && (commonStates = source1.commonStates) != null && (counters = commonStates.counters) != null) {
                        keyFrameCount = counters.keyFrameCount;
                    } else {
                        keyFrameCount = 0;
                    }
                    // frameCount becomes 2 unless keyFrameCount is exactly 1.
                    if (keyFrameCount != 1) {
                        SmartDataSource source2 = this.owner;
                        if (source2 != null) {
                            CommonStates commonStates1 = source2.commonStates;
                            if (commonStates1 != null) {
                                FrameCounters counters1 = commonStates1.counters;
                                if (counters1 != null) {
                                    counters1.frameCount = 2;
                                }
                            }
                        }
                    }
                    SmartDataSource source3 = this.owner;
                    if (source3 != null) {
                        PlayerEventListener callback = source3.callback;
                        if (callback != null) {
                            callback.onConnected();
                        }
                    }
                    // Reset after the statistics are taken, so the next drop counts from zero.
                    SmartDataSource.resetSessionStats_();
                    if (this.owner != null) {
                        SmartDataSource.setReconnectCount2(0);
                    }
                    break;
                }
                // Reports an error once, guarded by errorHandled. The code is uploaded only when
                // keyFrameCount is not 1 and handleDisconnect has not yet reported one; then the
                // source disconnects and stops, which quits this thread and clears its queued
                // messages.
                case 3: {
                    SmartDataSource source = this.owner;
                    if (source.callback != null) {
                        CommonStates commonStates = source.commonStates;
                        if (commonStates != null && !commonStates.errorHandled) {
                            SmartDataSource source1 = this.owner;
                            if (source1.isChangeVideoDecodeType) {
                                DecodeReporter.onDecodeTypeChanged(source1.baseInfo, false);
                                this.owner.isChangeVideoDecodeType = false;
                            }
                            this.owner.commonStates.setErrorCode(message.arg1);
                            this.owner.commonStates.errorHandled = true;
                            FrameCounters counters = this.owner.commonStates.counters;
                            if ((counters != null ? counters.keyFrameCount : 0) != 1 && !this.owner.isErrCodeReport) {
                                LogUploadHelper.reportSdkError(message.arg1);
                            }
                            String errorMessage = null;
                            Object obj = message.obj;
                            if (obj != null) {
                                errorMessage = (String) obj;
                            }
                            SmartDataSource source2 = this.owner;
                            if (source2 != null) {
                                source2.handleDisconnect(message.arg1, errorMessage);
                                this.owner.stop();
                            }
                        }
                    }
                    break;
                }
                // For WebRTC the play result sends the offer packet under the session's send lock;
                // other transports only log.
                case 4:
                    SmartLog.d("sDataSource", StringUtils.newBuilder("DS_EVENT_ON_PLAY_RES msg=").append(message.obj).toString());
                    if (TransportType.WEBRTC == message.obj) {
                        long currentTimeMillis = System.currentTimeMillis();
                        TimeRecorder.markSendOffer(currentTimeMillis);
                        SmartLog.d("TimeConsuming", "websocket send offer\ttime\t" + currentTimeMillis);
                        RemoteSession session = (RemoteSession) SmartDataSource.getWriteApi(this.owner);
                        Objects.requireNonNull(session);
                        Log.d("JLangDriver", "websocket request content- write offer,iceServer=");
                        synchronized (session.sendLock) {
                            Marker marker = session.messageBuilder;
                            String sessionId = session.sessionId;
                            byte[] packet = ((androidx.appcompat.widget.j_2) marker).n(sessionId);
                            session.socket.Send(packet);
                        }
                    }
                    break;
                // Records offer state and cost the first time they are seen, when frameCount is
                // non-zero over WebRTC, then hands the SDP to onWebrtcSdp. The message built in
                // onObject leaves arg1 at 0, so its cost is measured from baseInfo.startTime.
                case 5: {
                    SmartDataSource source = this.owner;
                    CommonStates commonStates;
                    FrameCounters counters;
                    int frameCount;
                    if (source != null && (commonStates = source.commonStates) != null && (counters = commonStates.counters) != null) {
                        frameCount = counters.frameCount;
                    } else {
                        frameCount = 0;
                    }
                    if (frameCount != 0 && DataSource.mProtocolType == TransportType.WEBRTC) {
                        SmartDataSource source1 = this.owner;
                        if (source1 != null && source1.baseInfo != null) {
                            SmartLog.i("sDataSource", "DS_EVENT_ON_OFFER_RES state: 0, reconnectNum: 1");
                            BaseInfo baseInfo = this.owner.baseInfo;
                            if (baseInfo.offerState == -1) {
                                baseInfo.offerState = 0;
                            }
                            if (message.arg1 == 0) {
                                long cost = System.currentTimeMillis() - this.owner.baseInfo.startTime;
                                if (baseInfo.offerCost <= 0L) {
                                    baseInfo.offerCost = cost;
                                }
                            }
                        }
                    }
                    this.owner.onWebrtcSdp((String) message.obj);
                    TimeRecorder.markSdpHandled(System.currentTimeMillis());
                    break;
                }
                case 6:
                    SmartLog.d("sDataSource", "ANSWER_R");
                    SmartDataSource.getHelper(this.owner).onAnswer(message.arg1);
                    break;
                case 7:
                    this.owner.onWebrtcCandidate((String) message.obj);
                    break;
                case 11: {
                    Log.e("sDataSource",
                            StringUtils.newBuilder("handleMessage: type:").append(message.arg1).append(",state:")
                            .append(message.arg2).toString());
                    PlayerEventListener callback = this.owner.callback;
                    if (callback != null) {
                        callback.onInputState(message.arg1, message.arg2);
                    }
                    break;
                }
                // Fields stay 0 when the JSON cannot be parsed. The request goes to SdkController
                // with a listener that sends captured media back out; only when the call returns
                // false does the helper record the audio state.
                case 12: {
                    int type = 0;
                    int state = 0;
                    int sampleRate = 0;
                    try {
                        JSONObject object = new JSONObject((String) message.obj);
                        type = object.getInt("type");
                        state = object.getInt("state");
                        sampleRate = object.getInt("samplerate");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    PlayerEventListener callback = this.owner.callback;
                    if (callback != null) {
                        if (!SdkController.dispatchAvRequest(211, state, (String) message.obj, new StreamListener() {
                            @Override
                            public void onPacket(int avType, int frameType, byte[] bArr) {
                                SmartLog.d(12,
                                        androidx.recyclerview.widget.a_2.b("sendAVData avType: ", avType,
                                        ", frameType: ", frameType, ", len: ").append(bArr.length).toString());
                                if (avType != 199) {
                                    if (avType == 211) {
                                        if (EventHandler.getOwner(EventHandler.this) != null) {
                                            EventHandler.getOwner(EventHandler.this).sendAudio(frameType, bArr);
                                        }
                                        return;
                                    }
                                    if (avType != 212) {
                                        return;
                                    }
                                }
                                if (EventHandler.getOwner(EventHandler.this) != null) {
                                    EventHandler.getOwner(EventHandler.this).sendVideo(frameType, bArr);
                                }
                            }

                            @Override
                            public void onInfo(String str) {
                                SmartLog.i("sDataSource",
                                        StringUtils.newBuilder("onErr sErrNum: ").append(EventHandler.this.errorCount).toString());
                                if (EventHandler.this.errorCount == 0) {
                                    LogUploadHelper.reportSdkError(60520005);
                                }
                                EventHandler.this.errorCount++;
                            }

                            @Override
                            public void onBinary(byte[] bArr) {
                                EventHandler.getOwner(EventHandler.this).sendAudio(3, bArr);
                            }

                            @Override
                            public void onSize(int codec, int sampleRate, int channels) {
                                if (EventHandler.getOwner(EventHandler.this) != null) {
                                    EventHandler.getOwner(EventHandler.this).sendAudioHead(codec, sampleRate, channels);
                                }
                            }

                            @Override
                            public void onFrame(int type, int width, int height, byte[] bArr, byte[] bArr2) {
                                if (EventHandler.getOwner(EventHandler.this) != null) {
                                    EventHandler.getOwner(EventHandler.this).sendVideoHead(type, width, height, bArr, bArr2);
                                }
                            }

                            @Override
                            public void onFailure(Exception exc, String str) {
                                SmartLog.ex("sDataSource " + str, exc);
                            }

                            @Override
                            public void onText(String str) {
                                if (EventHandler.getOwner(EventHandler.this) != null
                                        && EventHandler.getOwner(EventHandler.this).callback != null) {
                                    EventHandler.getOwner(EventHandler.this).callback.onTransparentMessage(str);
                                }
                            }

                            @Override
                            public void onWarning(String str) {
                                SmartLog.i("sDataSource", str);
                            }
                        })) {
                            SmartDataSource.getHelper(this.owner).onAudioState(type, state, sampleRate);
                        }
                        break;
                    }
                    if (callback != null && !SdkController.dispatchAvRequest(211, 0, (String) message.obj, null)) {
                        SmartDataSource.getHelper(this.owner).onAudioState(type, state, sampleRate);
                    }
                    break;
                }
                // Type 1 requests media type 199, any other 212. The helper hears the state before
                // dispatch and again if dispatch returns false, and state 1 also reports
                // onVideoInputStopped.
                case 13: {
                    int type = 0;
                    int state = 0;
                    int width = 0;
                    int height = 0;
                    try {
                        JSONObject object = new JSONObject((String) message.obj);
                        type = object.getInt("type");
                        state = object.getInt("state");
                        width = object.getInt("width");
                        height = object.getInt("height");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SmartDataSource.getHelper(this.owner).onVideoState(212, state, width, height);
                    SmartLog.d(12, "PLAY_ONSENSORINPUT_ON type:" + message.arg1 + " on param:" + message.obj);
                    if (state == 1) {
                        PlayerEventListener callback = this.owner.callback;
                        if (callback != null) {
                            callback.onVideoInputStopped();
                        }
                    }
                    PlayerEventListener callback = this.owner.callback;
                    if (callback != null) {
                        if (!SdkController.dispatchAvRequest(type == 1 ? 199 : 212, state, (String) message.obj, new StreamListener() {
                            @Override
                            public void onPacket(int avType, int frameType, byte[] bArr) {
                                SmartLog.d(12,
                                        androidx.recyclerview.widget.a_2.b("sendAVData avType: ", avType,
                                        ", frameType: ", frameType, ", len: ").append(bArr.length).toString());
                                if (avType != 199) {
                                    if (avType == 211) {
                                        if (EventHandler.getOwner(EventHandler.this) != null) {
                                            EventHandler.getOwner(EventHandler.this).sendAudio(frameType, bArr);
                                        }
                                        return;
                                    }
                                    if (avType != 212) {
                                        return;
                                    }
                                }
                                if (EventHandler.getOwner(EventHandler.this) != null) {
                                    EventHandler.getOwner(EventHandler.this).sendVideo(frameType, bArr);
                                }
                            }

                            @Override
                            public void onInfo(String str) {
                                SmartLog.i("sDataSource",
                                        StringUtils.newBuilder("onErr sErrNum: ").append(EventHandler.this.errorCount).toString());
                                if (EventHandler.this.errorCount == 0) {
                                    LogUploadHelper.reportSdkError(60520005);
                                }
                                EventHandler.this.errorCount++;
                            }

                            @Override
                            public void onBinary(byte[] bArr) {
                                EventHandler.getOwner(EventHandler.this).sendAudio(3, bArr);
                            }

                            @Override
                            public void onSize(int codec, int sampleRate, int channels) {
                                if (EventHandler.getOwner(EventHandler.this) != null) {
                                    EventHandler.getOwner(EventHandler.this).sendAudioHead(codec, sampleRate, channels);
                                }
                            }

                            @Override
                            public void onFrame(int type, int width, int height, byte[] bArr, byte[] bArr2) {
                                if (EventHandler.getOwner(EventHandler.this) != null) {
                                    EventHandler.getOwner(EventHandler.this).sendVideoHead(type, width, height, bArr, bArr2);
                                }
                            }

                            @Override
                            public void onFailure(Exception exc, String str) {
                                SmartLog.ex("sDataSource " + str, exc);
                            }

                            @Override
                            public void onText(String str) {
                                if (EventHandler.getOwner(EventHandler.this) != null
                                        && EventHandler.getOwner(EventHandler.this).callback != null) {
                                    EventHandler.getOwner(EventHandler.this).callback.onTransparentMessage(str);
                                }
                            }

                            @Override
                            public void onWarning(String str) {
                                SmartLog.i("sDataSource", str);
                            }
                        })) {
                            SmartDataSource.getHelper(this.owner).onVideoState(212, state, width, height);
                        }
                        break;
                    }
                    if (callback != null && !SdkController.dispatchAvRequest(message.arg1, state, (String) message.obj, null)) {
                        SmartDataSource.getHelper(this.owner).onVideoState(212, state, width, height);
                    }
                    break;
                }
                // Rotation is stored globally and sent to the stream listener and the player
                // before the helper receives the full parameters.
                case 14: {
                    int rotation = 0;
                    int fps = 0;
                    int bitrate = 0;
                    int width = 0;
                    int height = 0;
                    try {
                        JSONObject object = new JSONObject((String) message.obj);
                        rotation = object.getInt("rotation");
                        fps = object.getInt("fps");
                        bitrate = object.getInt("bitrate");
                        width = object.getInt("width");
                        height = object.getInt("height");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    PlayerConfig.setRotation(rotation);
                    SmartDataSource source = this.owner;
                    DataSource.OnVideoStreamChangedListener videoStreamChangedListener = source.mOnVideoStreamChangedListener;
                    if (videoStreamChangedListener != null) {
                        videoStreamChangedListener.onRotationChanged(source, rotation);
                    }
                    PlayerEventListener callback = this.owner.callback;
                    if (callback != null) {
                        callback.onRotationChanged(rotation);
                    }
                    SmartDataSource.getHelper(this.owner).onVideoParams(rotation, fps, bitrate, width, height);
                    break;
                }
                case 15: {
                    Object obj = message.obj;
                    String info = obj instanceof String ? (String) obj : null;
                    String string = data.getString("msg", null);
                    int arg1 = message.arg1;
                    PlayerEventListener callback = this.owner.callback;
                    if (callback != null) {
                        callback.onPreviewInfo(arg1, string, info);
                    }
                    break;
                }
                // When obj is a string it also replaces the msg bundle text, so both text
                // arguments carry the same value.
                case 16: {
                    Object obj = message.obj;
                    String info = obj instanceof String ? (String) obj : null;
                    String string = data.getString("msg", null);
                    int arg1 = message.arg1;
                    Object obj1 = message.obj;
                    if (obj1 instanceof String) {
                        string = (String) obj1;
                    }
                    PlayerEventListener callback = this.owner.callback;
                    if (callback != null) {
                        callback.onCodecInfo(arg1, string, info);
                    }
                    break;
                }
                case 18: {
                    PlayerEventListener callback = this.owner.callback;
                    if (callback != null) {
                        Object obj = message.obj;
                        callback.onRemoteMessage(obj != null && obj instanceof String ? (String) obj : null);
                    }
                    break;
                }
                case 19: {
                    PlayerEventListener callback = this.owner.callback;
                    if (callback != null) {
                        callback.onStatusChanged(message.arg1, message.arg2);
                    }
                    break;
                }
                case 20: {
                    PlayerEventListener callback = this.owner.callback;
                    if (callback != null) {
                        callback.onStreamDisconnected(message.arg1, (String) message.obj);
                    }
                    break;
                }
                // Over TCP the delay also refreshes netDelay and the stats JSON sent to
                // onPlayInfo.
                case 22: {
                    PlayerEventListener callback = this.owner.callback;
                    if (callback != null) {
                        callback.onNetworkDelay(message.arg2);
                    }
                    if (TransportType.TCP == DataSource.mProtocolType) {
                        SmartDataSource.setNetDelay(this.owner, message.arg2);
                        String stats = SmartDataSource.getStatsJson(this.owner);
                        PlayerEventListener callback2 = this.owner.callback;
                        if (callback2 != null) {
                            callback2.onPlayInfo(stats);
                        }
                    }
                    break;
                }
                case 24:
                    if (this.owner.callback != null) {
                        String str = (String) message.obj;
                        try {
                            JSONObject object = new JSONObject(str);
                            String messageType = object.getString("messageType");
                            if ("APPLY_CTRL".equals(messageType)) {
                                this.owner.callback.onApplyControl(str);
                            } else if ("APPLY_CTRL_ANSWER".equals(messageType)) {
                                try {
                                    this.owner.callback.onApplyControlAnswer(str, object.getBoolean("accept"));
                                } catch (Exception e) {
                                    Log.e("sDataSource", "paas msg convert err");
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            Log.e("sDataSource", "paas msg convert err");
                            e.printStackTrace();
                        }
                    }
                    break;
                // A missing status becomes -1.
                case 25: {
                    Object obj = message.obj;
                    int status = obj != null ? ((Integer) obj).intValue() : defaultValue;
                    this.owner.callback.onStreamStatus(status);
                    break;
                }
                // Unless keyFrameCount is 1, the source is marked not reconnectable, which lets
                // requestReconnect proceed, and the attempt start is recorded. With keyFrameCount
                // 1 the error from arg1 is stored as unhandled instead of retrying.
                case 26: {
                    SmartLog.d("sDataSource",
                            StringUtils.newBuilder("DS_WEBSOCKET_DISCONNECTED msg=").append(message.arg2).toString());
                    SmartDataSource source = this.owner;
                    if (source != null && source.commonStates.counters.keyFrameCount != 1) {
                        this.owner.setReconnectable(false);
                        this.owner.requestReconnect();
                        CollectData.getInstance().setReconnectStartTime(System.currentTimeMillis());
                        break;
                    }
                    this.owner.commonStates.setErrorCode(message.arg1);
                    this.owner.commonStates.errorHandled = false;
                    break;
                }
                case 27: {
                    int state = message.arg1;
                    Log.e("sDataSource", "DS_EVENT_ON_INPUT_CURSOR: state:" + state);
                    this.owner.callback.onInputCursor(state);
                    break;
                }
                // Sends one delay probe; sendDelayCommand keeps rescheduling this message while
                // connecting.
                case 28:
                    if (this.owner != null) {
                        Log.d("sDataSource", "Start sending delay commands");
                        this.owner.sendDelayCommand();
                    }
                    break;
                case 29: {
                    String ispCode = message.obj.toString();
                    SmartDataSource source = this.owner;
                    if (source != null) {
                        PlayerEventListener callback = source.callback;
                        if (callback != null) {
                            callback.onNetworkChanged(ispCode);
                        }
                    }
                    break;
                }
                // Delay comes from delayTime, or half of rtt when only that is present, so rtt 180
                // gives 90. Only positive delays update the running statistics.
                case 204: {
                    String obj = (String) message.obj;
                    SmartLog.i("sDataSource", "tcp status info " + obj);
                    androidx.media.a_2.a(obj);
                    SmartDataSource source = this.owner;
                    if (source != null) {
                        SdkTrackingData sdkTrackingData = source.sdkTrackingData;
                        if (!TextUtils.isEmpty(obj)) {
                            int delay = defaultValue;
                            try {
                                JSONObject object = new JSONObject(obj);
                                if (object.has("delayTime")) {
                                    delay = object.getInt("delayTime");
                                } else if (object.has("rtt")) {
                                    delay = object.getInt("rtt") / 2;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (delay > 0 && sdkTrackingData != null) {
                                NetworkStats stats = sdkTrackingData.networkStats;
                                if (stats == null) {
                                    stats = new NetworkStats();
                                    sdkTrackingData.networkStats = stats;
                                }
                                // Example: delays of 80 then 120 give a total of 200 over 2
                                // samples, an average of 100, a maximum of 120 and one high-delay
                                // count, since only 120 reaches 100.
                                long totalDelay = stats.totalDelay += (long) delay;
                                long samples = stats.delaySamples += 1L;
                                int maxDelay = stats.maxDelay;
                                stats.maxDelay = delay > maxDelay ? delay : maxDelay;
                                stats.avgDelay = (int) (totalDelay / samples);
                                if (100 <= delay) {
                                    SmartLog.d("handlerNetWorkDelay networkDelay: " + delay);
                                    stats.highDelayCount += 1L;
                                }
                            }
                        }
                        // Over TCP the raw stats go to onPlayInfo; other transports pass them to
                        // the WebRTC play-info handler.
                        if (TransportType.TCP != DataSource.mProtocolType) {
                            this.owner.onGetWebrtcPlayInfo(obj);
                        } else {
                            PlayerEventListener callback = this.owner.callback;
                            if (callback != null) {
                                callback.onPlayInfo(obj);
                            }
                        }
                    }
                    break;
                }
                case 250:
                    SmartLog.i("sDataSource", StringUtils.newBuilder("PLAY_ONWSSHAKE_SUCCESSED").append(message.what).toString());
                    break;
                // The TCP connect state and cost are recorded only the first time; the cost is
                // measured only when the state is 0.
                case 253: {
                    SmartDataSource source = this.owner;
                    if (source != null && source.baseInfo != null) {
                        SmartLog.i("sDataSource",
                                StringUtils.newBuilder("PLAY_TCP_CONNECTED state: ").append(message.arg1).append(", reconnectNum: ")
                                .append(message.arg2).toString());
                        BaseInfo baseInfo = this.owner.baseInfo;
                        int state = message.arg1;
                        if (baseInfo.tcpConnectState == -1) {
                            baseInfo.tcpConnectState = state;
                        }
                        if (state == 0) {
                            long cost = System.currentTimeMillis() - this.owner.baseInfo.startTime;
                            if (baseInfo.tcpConnectCost <= 0L) {
                                baseInfo.tcpConnectCost = cost;
                            }
                        }
                    }
                    break;
                }
                case 999: {
                    PlayerEventListener callback = this.owner.callback;
                    if (callback != null) {
                        callback.onVideoSizeChanged(message.arg1, message.arg2);
                    }
                    break;
                }
                case 10002: {
                    SmartDataSource source = this.owner;
                    if (source != null) {
                        source.onGetWebrtcState(message.arg1);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        public static SmartDataSource getOwner(EventHandler eventHandler) {
            return eventHandler.owner;
        }
    }

    /**
     * Bound to the main looper, so onCreateWebrtcClient runs on the main thread with the argument
     * carried by message 10001.
     */
    public class WebrtcCreateHandler extends Handler {
        public WebrtcCreateHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 10001) {
                SmartDataSource.this.onCreateWebrtcClient(message.arg1);
            }
        }
    }
}
