/*
 * Runs one cloud phone video preview. It asks an HTTP connect endpoint for a screen address, opens
 * a socket through a shared NIO transport, sends a handshake, then passes incoming video frames to
 * a decoder and reports events to a callback. Public calls only post work to a control thread
 * taken from a pool of four, so most state changes run there; socket reads and writes run on the
 * transport side, and decoding runs on each decoder's own handler. A generation counter goes up on
 * every start, reconnect, reset and stop, and each timer, callback and posted task carries the
 * generation it was made for, so it does nothing once that generation is stale. initPhone must
 * succeed before startPhone, because doStart rejects an uninitialized preview, while preLoad
 * separately sets up file logging for all instances.
 */
package com.nortetec.commonplaysdk;

import app.decoder.ClearSurfaceTask;
import app.decoder.FileLogger;
import app.decoder.FrameDecoderState;
import app.decoder.InputFrameTask;
import app.decoder.LogCleanupTask;
import core.LogFormat;
import app.decoder.NioTransport;
import app.decoder.Payload;
import app.decoder.ResumeTask;
import app.decoder.SetSurfaceTask;
import app.decoder.StringUtils;
import core.TextJoin;
import app.decoder.TransportConnectTask;
import app.decoder.TransportWriteEnabler;
import app.decoder.VideoDecoder2;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.baidu.armvm.mciwebrtc.ThreadNames;
import com.nortetec.base.uplog.AesUtils;
import com.nortetec.base.uplog.StatisticsHelper;

import com.google.flatbuffers.FlatBufferBuilder;
import packet.PacketTable;

import protocol.AvTrans;
import protocol.ControlAVFmtTable;
import protocol.ControlDelayTable;
import protocol.ControlVideoTable;
import protocol.ShakeAndPlayTable;
import protocol.ShakeKickTable;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cloud phone preview client backed by a shared NIO transport.
 */
public class BgsPreview implements NioTransport.TransportListener {

    private static final String TAG = "BgsPreview";

    /**
     * Written to the log by preLoad and by initPhone.
     */
    private static final String VERSION = "2.43.3";

    /**
     * Source of previewId, shared by all instances. It starts at 1, so ids run 1, 2, 3 and so on
     * in creation order, and each id picks a control thread by id modulo 4.
     */
    private static final AtomicInteger idCounter = new AtomicInteger(1);

    /**
     * One pool for the whole process, so at most four control threads exist however many previews
     * are created, and unrelated previews can share one thread.
     */
    private static final HandlerPool handlerPool = new HandlerPool();

    /**
     * Shared by every preview. Each instance passes itself as the listener, and doStop and
     * resetForReconnect hand this instance to transport.close when tearing down.
     */
    private static final NioTransport transport = new NioTransport();

    private BgsPreviewView surfaceView;

    private BgsPreviewCallback callback;

    private Surface surface;

    /**
     * The pending connect-info request. doStop and resetForReconnect cancel it, and
     * handleConnectInfoResponse clears it once a response for the current generation arrives.
     */
    private SWHttp.RequestThread connectRequest;

    /**
     * Created per connection attempt in createDecoder and released on stop, reset or decoder
     * fallback. Because the transport thread reads it in onTransportReadable, readers copy it into
     * a local before use.
     */
    private VideoDecoder2 videoDecoder;

    /**
     * Set in onTransportConnected. onTransportWritable writes to this channel and clears OP_WRITE
     * on the key once the send queue is empty.
     */
    private SocketChannel socketChannel;

    private SelectionKey selectionKey;

    /**
     * Screen address parsed from a good connect-info response. doStop and resetForReconnect set it
     * back to null, and onStreamConnected refuses to send the handshake while it is null.
     */
    private Endpoint endpoint;

    private final int previewId = idCounter.getAndIncrement();

    /**
     * Used only to update the view, which Android requires to happen on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Reschedules itself every 1000 ms for as long as its generation is current. The first run
     * after startPlayInfoTimer only records a baseline inside emitPlayInfo, so the first report
     * arrives about two seconds after the stream starts.
     */
    private final Runnable playInfoTask = new Runnable() {
        @Override
        public void run() {
            if (isGenerationActive(playInfoGeneration) && !stopped && state != 5) {
                emitPlayInfo(playInfoGeneration);
                handler.postDelayed(this, 1000L);
            }
        }
    };

    /**
     * Keeps partial-packet state between calls to onTransportReadable. Its timestamp field is used
     * as the running count of bytes received, which emitPlayInfo reads as the download total.
     * onTransportConnected zeroes it for each new socket.
     */
    private FrameDecoderState readBuffer = new FrameDecoderState();

    /**
     * Set on the transport thread when the first video body arrives. It stops the no-video timeout
     * from firing, and doStart and resetForReconnect clear it.
     */
    private volatile boolean firstVideoReceived = false;

    /**
     * Running total of bytes written. onTransportWritable adds to it and emitPlayInfo reads it for
     * the upload rate.
     */
    private volatile long bytesSent = 0L;

    /**
     * Baselines for the next play-info report: the time and the counter values at the previous
     * report. A start time of zero means no baseline has been taken yet.
     */
    private long statsStartTime = 0L;

    private long statsStartBytesReceived = 0L;

    private long statsStartBytesSent = 0L;

    private long statsStartFrames = 0L;

    private long statsStartRenderedFrames = 0L;

    private long statsStartDecodeNanos = 0L;

    private long statsStartDecodeCount = 0L;

    /**
     * Half the last measured heartbeat round trip in milliseconds, taken from controlDelay packets
     * and reported as delayTime.
     */
    private int delayTime = 0;

    /**
     * The generation each timer was started for, or -1 when the timer is not armed. Timer tasks
     * compare this value with the current generation before they act.
     */
    private int playInfoGeneration = -1;

    private int noVideoGeneration = -1;

    private int connectTimeoutGeneration = -1;

    private int readTimeoutGeneration = -1;

    /**
     * Wall-clock milliseconds of the last socket read that delivered bytes. markDataRead writes it
     * from the transport thread and readDataTask reads it.
     */
    private volatile long lastReadTime = 0L;

    /**
     * Framed outgoing packets. sendPacket fills the queue on the control thread and
     * onTransportWritable drains it on the transport thread; every access synchronizes on the
     * queue itself.
     */
    private final Queue<ByteBuffer> sendQueue = new ArrayDeque<>();

    /**
     * Sends a heartbeat (type 1, subtype 2) carrying the current time once a second while not
     * stopped. It is started only after a successful handshake.
     */
    private final Runnable keepAliveTask = new Runnable() {
        @Override
        public void run() {
            if (!stopped && state != 5) {
                sendPacket(1, 2, buildHeartbeat());
                handler.postDelayed(this, 1000L);
            }
        }
    };

    /**
     * Fires once, noVideoDataTimeout seconds after a start or reconnect (30 seconds by default, so
     * 30000 ms). If no video body has arrived by then, it is treated as a stream failure
     * (connectPhase false) and goes through tryReconnect with code 10006.
     */
    private final Runnable noVideoDataTask = new Runnable() {
        @Override
        public void run() {
            if (!stopped && state != 5 && !firstVideoReceived) {
                Log2.logError(TAG, StringUtils.newBuilder("id:").append(previewId)
                        .append(", generation=").append(noVideoGeneration)
                        .append(" noVideoDataTimeout, timeout=").append(noVideoDataTimeout)
                        .append("s").toString());
                tryReconnect(10006, StringUtils.newBuilder("no video data timeout=")
                        .append(noVideoDataTimeout).append("s").toString(), false);
            }
        }
    };

    /**
     * Armed for 3000 ms when the socket connect begins. It acts only while state is still 3, and
     * it retries as a connect-phase failure. onTransportConnected cancels it when the socket
     * opens.
     */
    private final Runnable connectTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (isGenerationActive(connectTimeoutGeneration) && !stopped && state != 5 && state == 3) {
                Log2.logError(TAG, StringUtils.newBuilder("id:").append(previewId)
                        .append(", generation=").append(connectTimeoutGeneration)
                        .append(" connectTimeout, timeout=").append(3000)
                        .append("ms").toString());
                tryReconnect(330201, "connect timeout=3000ms", true);
            }
        }
    };

    /**
     * Watches for silence after connect. Instead of being reposted on every read, it reposts
     * itself for the time left. For example, if the last read was 1500 ms ago it runs again in
     * 2500 ms; once 4000 ms pass with no bytes it retries as a stream failure.
     */
    private final Runnable readDataTask = new Runnable() {
        @Override
        public void run() {
            if (isGenerationActive(readTimeoutGeneration) && !stopped && state != 5
                    && (state == 3 || state == 4)) {
                long elapsed = System.currentTimeMillis() - lastReadTime;
                if (elapsed < 4000L) {
                    handler.postDelayed(this, 4000L - elapsed);
                    return;
                }
                Log2.logError(TAG, StringUtils.newBuilder("id:").append(previewId)
                        .append(", generation=").append(readTimeoutGeneration)
                        .append(" readDataTimeout, timeout=").append(4000)
                        .append("ms").toString());
                tryReconnect(330201, "read data timeout=4000ms", false);
            }
        }
    };

    /**
     * Lifecycle value: 0 before a successful init, 1 after init, 2 while fetching connect info, 3
     * from the socket connect until the handshake reply, 4 while streaming, 5 after a stop.
     */
    private volatile int state = 0;

    private boolean initialized = false;

    /**
     * True until doStart and again after doStop. Timers, notifications, reconnects and packet
     * handling all check it.
     */
    private volatile boolean stopped = true;

    private boolean surfaceReady = false;

    /**
     * Incremented by doStart, doReconnect, resetForReconnect and doStop. Any value handed out
     * before the increment becomes stale.
     */
    private volatile int generation = 0;

    /**
     * Generation of the attempt whose endpoint was accepted. The play-info timer and the decoder
     * fallback after a rejected avfmt reply use it, and it is -1 when no attempt is active.
     */
    private int connectGeneration = -1;

    /**
     * Consecutive reconnect attempts. doStart and each successful handshake reset it to 0, and
     * tryReconnect gives up when it reaches 8.
     */
    private int retryCount = 0;

    private int lastErrorCode = 0;

    private String lastErrorMessage = "";

    /**
     * Start time of the latest attempt. reconnectDelay uses it to space out failures that come
     * quickly after one another.
     */
    private long connectedAtMillis = 0L;

    private volatile boolean paused = false;

    /**
     * Set by the first successful handshake of a start. It decides whether running out of retries
     * is reported as onDisconnected or as onConnectFail.
     */
    private boolean connectedOnce = false;

    private String uuid = "";

    private String openApiHost = "https://openapi.example";

    private String connectPath = "/sdk/instance/cloud-phone-connect";

    private String serverToken = "";

    private String packageName = "";

    /**
     * Requested stream settings. The defaults hold until init params or setStreamConfig change
     * them, and accepted controlAVFmt replies overwrite them.
     */
    private int width = 720;

    private int height = 1280;

    private int bitrate = 1024;

    private int fps = 15;

    /**
     * Video format sent in the handshake. It is seeded from the forceEncodeType param, then
     * overwritten by applyDecoderStep with the current step's format.
     */
    private int forceEncodeType = 2;

    /**
     * Format from the init params. selectDecoderSteps uses it to choose the starting step.
     */
    private int initialEncodeType = 2;

    /**
     * Format the server reports in shakeAndPlay and controlAVFmt replies, which is echoed back in
     * avfmt requests.
     */
    private int currentVideoFormat = 2;

    /**
     * Only 1 or 2 are taken from the params; any other value keeps the previous mode.
     */
    private int renderMode = 2;

    private int scaleType = 0;

    /**
     * In seconds. A value of 0 or less from the params falls back to 30.
     */
    private int noVideoDataTimeout = 30;

    private boolean useSwDecode = false;

    /**
     * The useSWDecode param as given at init. It chooses which fallback list selectDecoderSteps
     * builds, while useSwDecode follows whichever step is in use.
     */
    private boolean softwareDecodeRequested = false;

    private boolean allowSoftwareDecode = true;

    private boolean allowHardwareDecode = true;

    /**
     * Ordered fallback list. decoderStepIndex is the step in use, and pendingDecoderStep is the
     * step whose avfmt request still awaits a reply, or -1 when none does.
     */
    private DecoderStep[] decoderSteps = new DecoderStep[0];

    private int decoderStepIndex = 0;

    private int pendingDecoderStep = -1;

    private Activity activity;

    private final Handler handler;

    /**
     * Only stores the activity and picks a pooled control thread for this id. Nothing else happens
     * until initPhone.
     */
    public BgsPreview(Activity activity) {
        this.activity = activity;
        handler = handlerPool.handlerFor(previewId);
    }

    /**
     * Builds one log line from an endpoint with the token masked. For null it returns a marker
     * string, so callers can log before an endpoint exists.
     */
    private String describeEndpoint(Endpoint value) {
        if (value == null) {
            return "endpoint=null";
        }
        return StringUtils.newBuilder("host=").append(value.ip)
                .append(", port=").append(value.port)
                .append(", padCode=").append(value.padCode)
                .append(", sessionId=").append(value.sessionId)
                .append(", userId=").append(value.userId)
                .append(", token=").append(maskToken(value.token))
                .append(", packageName=").append(value.packageName)
                .append(", size=").append(value.width)
                .append("x").append(value.height)
                .append(", bitrate=").append(value.bitrate)
                .append(", fps=").append(value.fps)
                .toString();
    }

    // Keeps only a short prefix of a credential so logs do not expose it.
    private static String maskToken(String value) {
        // Examples: "abcdefgh" becomes "abcd***", while null or any string of four characters or
        // fewer becomes "***".
        if (value == null || value.length() <= 4) {
            return "***";
        }
        return value.substring(0, 4) + "***";
    }

    /**
     * Called from the decoder listener. It moves to the control thread and delivers only if the
     * decoder's generation is still current and the preview is not stopped; it then resizes the
     * view on the main thread and tells the callback.
     */
    private void notifyVideoSizeChanged(final int videoWidth, final int videoHeight, final int expectedGeneration) {
        StringBuilder builder = StringUtils.newBuilder("id:");
        LogFormat.append(builder, previewId, ", generation=", expectedGeneration, " notifyVideoSizeChanged, size=");
        Log2.logDebug(TAG, builder.append(videoWidth).append("x").append(videoHeight).toString());
        postControl(new Runnable() {
            @Override
            public void run() {
                if (isGenerationActive(expectedGeneration) && !stopped) {
                    updateViewVideoSize(videoWidth, videoHeight);
                    if (callback != null) {
                        callback.onVideoSizeChanged(videoWidth, videoHeight);
                    }
                    return;
                }
                Log2.logDebug(TAG, StringUtils.newBuilder("id:").append(previewId)
                        .append(", generation=").append(expectedGeneration)
                        .append(" notifyVideoSizeChanged ignored, size=").append(videoWidth)
                        .append("x").append(videoHeight).toString());
            }
        });
    }

    /**
     * Runs on the control thread from doInit. applyInitParams stores the callback before its later
     * checks, so the callback can still be reached when a later check fails.
     */
    private void notifyInitFail(int errorCode, String errorMessage) {
        StringBuilder builder = StringUtils.newBuilder("id:");
        LogFormat.append(builder, previewId, ", notifyInitFail, code=", errorCode, ", error=");
        Log2.logError(TAG, builder.append(errorMessage).toString());
        if (callback != null) {
            callback.onInitFail(errorCode, errorMessage);
        }
    }

    /**
     * Final decoder failure. It stops without onStopped, then reports onDisconnected with code
     * 10010 and the combined reason.
     */
    private void handleDecoderRetryFailed(String reason) {
        String fullError = ThreadNames.concat("decoder unavailable after retry: ", reason);
        Log2.logError(TAG, StringUtils.newBuilder("id:").append(previewId)
                .append(", decoder retry failed, error=").append(fullError).toString());
        doStop(false);
        if (callback != null) {
            callback.onDisconnected(10010, fullError);
        }
    }

    /**
     * Static and synchronous, and it sets up the shared FileLogger for every preview. A log level
     * outside 1 to 6 becomes 4, and a retention of 0 or fewer days becomes 7.
     */
    public static void preLoad(Application application, HashMap<String, Object> params) {
        Log2.logDebug(TAG, StringUtils.newBuilder("preLoad enter, hasParams=").append(params != null).toString());
        String logFilePath = getParam(params, "logFilePath", StatisticsHelper.getFilePath());
        int logLevel = getParam(params, "logLevel", 4);
        if (logLevel < 1 || logLevel > 6) {
            logLevel = 4;
        }
        boolean writeLogToFile = getParam(params, "writeLogToFile", true);
        int logSaveMaxDay = getParam(params, "logSaveMaxDay", 7);
        Handler writeHandler = null;
        File externalFilesDir;
        String absolutePath;
        // Without an explicit path the logs go to the app's external "log" folder.
        if (TextUtils.isEmpty(logFilePath) && application != null
                && (externalFilesDir = application.getExternalFilesDir(null)) != null) {
            absolutePath = new File(externalFilesDir, "log").getAbsolutePath();
        } else {
            absolutePath = logFilePath;
        }
        // If the path names an existing file, its parent folder becomes the log directory. Any
        // other non-empty path, including one that does not exist yet, is used as the directory
        // itself.
        String logDir = "";
        if (!TextUtils.isEmpty(absolutePath)) {
            File file = new File(absolutePath);
            if (file.isFile()) {
                file = file.getParentFile();
            }
            if (file != null) {
                logDir = file.getAbsolutePath();
            }
        }
        int keepDays = 7;
        if (logSaveMaxDay > 0) {
            keepDays = logSaveMaxDay;
        }
        // The settings change under FileLogger.LOCK. The write handler is fetched inside the lock,
        // but the cleanup task is posted only after the lock is released.
        synchronized (FileLogger.LOCK) {
            FileLogger.level = logLevel >= 1 && logLevel <= 6 ? logLevel : 4;
            FileLogger.writeToFile = writeLogToFile;
            FileLogger.logDir = logDir;
            if (FileLogger.writeToFile && !TextUtils.isEmpty(FileLogger.logDir)) {
                writeHandler = FileLogger.writeHandler();
            }
        }
        // Old logs are pruned only when writing to file is on and a directory is known.
        // LogCleanupTask receives the directory and the retention in days.
        if (writeHandler != null) {
            writeHandler.post(new LogCleanupTask(logDir, keepDays));
        }
        Log2.logInfo(TAG, StringUtils.newBuilder("preLoad enter, hasParams=").append(params != null)
                .append(", logFilePath=").append(logFilePath)
                .append(", logLevel=").append(logLevel)
                .append(", writeLogToFile=").append(writeLogToFile)
                .append(", logSaveMaxDay=").append(logSaveMaxDay)
                .toString());
        Log2.logInfo(TAG, "BgsPreview version:" + VERSION);
    }

    /**
     * Initializes the preview with the given params on the control thread.
     *
     * @param params init params
     */
    public void initPhone(final HashMap<String, Object> params) {
        Log2.logDebug(TAG, StringUtils.newBuilder("id:").append(previewId)
                .append(", initPhone enter, hasParams=").append(params != null).toString());
        Log2.logInfo(TAG, "version: " + VERSION);
        if (params != null) {
            for (Map.Entry<String, Object> item : params.entrySet()) {
                Log2.logDebug(TAG, item.getKey() + ":" + item.getValue() + "; ");
            }
        }
        // Validation and state changes happen later on the control thread, so the result arrives
        // through onInitSuccess or onInitFail rather than as a return value.
        postControl(new Runnable() {
            @Override
            public void run() {
                doInit(params);
            }
        });
    }

    /**
     * Connect failure reported by the transport. It becomes a connect-phase retry on the control
     * thread, but only if the attempt's generation is still current.
     */
    @Override
    public void onTransportConnectFailed(final String error, final int expectedGeneration) {
        StringBuilder builder = StringUtils.newBuilder("id:");
        LogFormat.append(builder, previewId, ", generation=", expectedGeneration, " onTransportConnectFailed, error=");
        Log2.logError(TAG, builder.append(error).append(", ").append(describeEndpoint(endpoint)).toString());
        postControl(new Runnable() {
            @Override
            public void run() {
                if (isGenerationActive(expectedGeneration)) {
                    tryReconnect(330201, error, true);
                }
            }
        });
    }

    /**
     * A stale generation means this preview was stopped or reset while the socket was connecting,
     * so the channel is ignored and not stored.
     */
    @Override
    public void onTransportConnected(SocketChannel channel, SelectionKey key, final int expectedGeneration) {
        if (!isGenerationActive(expectedGeneration)) {
            Log2.logDebug(TAG, StringUtils.newBuilder("id:").append(previewId)
                    .append(", generation=").append(expectedGeneration)
                    .append(" onTransportConnected ignored").toString());
            return;
        }
        socketChannel = channel;
        selectionKey = key;
        // Resets the frame reader so that bytes left from an earlier connection are not read as
        // the start of a new header. The timestamp field is zeroed too, which restarts the
        // received-byte count.
        FrameDecoderState reader = readBuffer;
        ((Buffer) reader.header).clear();
        reader.body = null;
        reader.type = 0;
        reader.subtype = 0;
        reader.timestamp = 0L;
        // Here the connect timeout ends and the read timeout begins, so from this point silence,
        // not connect time, triggers a retry.
        stopConnectTimeoutTimer();
        startReadDataTimer(expectedGeneration);
        Log2.logInfo(TAG, StringUtils.newBuilder("id:").append(previewId)
                .append(", generation=").append(expectedGeneration)
                .append(" onTransportConnected success").toString());
        // The handshake is built and sent on the control thread, after it checks again that the
        // generation is current.
        postControl(new Runnable() {
            @Override
            public void run() {
                onStreamConnected(expectedGeneration);
            }
        });
    }

    /**
     * Treated as a stream failure (connectPhase false), so once retries run out, a preview that
     * had connected gets onDisconnected instead of onConnectFail.
     */
    @Override
    public void onTransportDisconnected(final int errorCode, final int expectedGeneration) {
        StringBuilder builder = StringUtils.newBuilder("id:");
        LogFormat.append(builder, previewId, ", generation=", expectedGeneration, " onTransportDisconnected, errCode=");
        Log2.logError(TAG, builder.append(errorCode).append(", ").append(describeEndpoint(endpoint)).toString());
        postControl(new Runnable() {
            @Override
            public void run() {
                if (!isGenerationActive(expectedGeneration)) {
                    Log2.logDebug(TAG, StringUtils.newBuilder("id:").append(previewId)
                            .append(", generation=").append(expectedGeneration)
                            .append(" onTransportDisconnected ignored, errCode=").append(errorCode).toString());
                    return;
                }
                tryReconnect(errorCode, "nio disconnected", false);
            }
        });
    }

    /**
     * Reads as many whole packets as the socket now holds, keeping any partial header or body in
     * readBuffer between calls. For example, a packet with a 10-byte body needs 16 bytes; if only
     * 12 arrive, the header is parsed, 6 body bytes are kept, and the loop stops until the next
     * readable event.
     */
    @Override
    public void onTransportReadable() throws IOException {
        FrameDecoderState reader = readBuffer;
        long receivedBefore = reader.timestamp;
        SocketChannel channel = socketChannel;
        // Complete packets are gathered first and handed out after the loop ends.
        ArrayList<Payload> packets = new ArrayList<>();
        // Each packet is a 6-byte header (type, subtype, body length) followed by the body.
        while (true) {
            if (reader.body == null) {
                int read = channel.read(reader.header);
                // A negative read means the peer closed the stream, and it is reported by throwing
                // IOException to the caller.
                if (read < 0) {
                    throw new IOException("socket closed");
                }
                if (read > 0) {
                    reader.timestamp += read;
                }
                // The header is still incomplete, so the partial header is kept for the next call.
                if (reader.header.hasRemaining()) {
                    break;
                }
                ((Buffer) reader.header).flip();
                reader.type = reader.header.get() & 0xff;
                reader.subtype = reader.header.get() & 0xff;
                int length = reader.header.getInt();
                ((Buffer) reader.header).clear();
                // A negative length, or a length above 4194304 bytes (4 MiB), is refused before
                // the body buffer is allocated.
                if (length < 0 || length > 4194304) {
                    throw new IOException(TextJoin.join("invalid packet length: ", length));
                }
                reader.body = ByteBuffer.allocate(length);
            }
            int read = channel.read(reader.body);
            if (read < 0) {
                throw new IOException("socket closed");
            }
            if (read > 0) {
                reader.timestamp += read;
            }
            if (reader.body.hasRemaining()) {
                break;
            }
            // The body array becomes the packet's data, and clearing reader.body makes the next
            // pass of the loop start on a new header.
            packets.add(new Payload(reader.type, reader.subtype, reader.body.array()));
            reader.body = null;
        }
        // The read-timeout clock is refreshed only when this call actually received bytes.
        if (readBuffer.timestamp > receivedBefore) {
            markDataRead();
        }
        for (final Payload packet : packets) {
            // Video frames go straight to the decoder thread; everything else to the control thread.
            if (packet.kind == 4) {
                // Payload.length holds the subtype here. Subtypes 1 and 8 are video; any other
                // type-4 subtype falls through to the control thread and is logged there as
                // unknown.
                int subtype = packet.length;
                boolean decoderReady = true;
                if (subtype == 1 || subtype == 8) {
                    VideoDecoder2 decoder = videoDecoder;
                    int bodySize = -1;
                    // Video is decoded only when a decoder exists and the preview is not paused.
                    // Otherwise the packet is logged and dropped, and it is never queued.
                    if (decoder != null && !paused) {
                        byte[] body = packet.data;
                        if (body != null && body.length > 1) {
                            // The first video body of an attempt cancels the no-video timer. The
                            // cancel is posted because that timer lives on the control handler.
                            if (!firstVideoReceived) {
                                firstVideoReceived = true;
                                postControl(new Runnable() {
                                    @Override
                                    public void run() {
                                        stopNoVideoDataTimer();
                                    }
                                });
                                Log2.logInfo(TAG, StringUtils.newBuilder("id:").append(previewId)
                                        .append(", first video packet, subtype=").append(packet.length)
                                        .append(", size=").append(packet.data.length)
                                        .append(", frameType=").append(packet.data[0] & 0xff).toString());
                            }
                            VideoDecoder2 target = decoder;
                            byte[] frame = packet.data;
                            // Byte 0 is the frame type and the rest is the frame. For example, a
                            // 1001-byte body gives frameLength 1000. InputFrameTask gets the whole
                            // array with that length and type, and it runs on the decoder's own
                            // handler.
                            int frameLength = frame.length - 1;
                            int frameType = frame[0] & 0xff;
                            if (frameLength > 0 && 1 <= frame.length - frameLength) {
                                target.decoderHandler.post(new InputFrameTask(target, frame, frameLength, frameType));
                            }
                            continue;
                        }
                    }
                    StringBuilder builder = StringUtils.newBuilder("id:").append(previewId)
                            .append(", video packet ignored, decoderReady=");
                    // decoderReady shows only whether a decoder exists, so a packet dropped
                    // because of a pause is logged with decoderReady true. bodySize stays -1 when
                    // the body is null.
                    if (videoDecoder == null) {
                        decoderReady = false;
                    }
                    StringBuilder builder1 = builder.append(decoderReady).append(", bodySize=");
                    byte[] body = packet.data;
                    if (body != null) {
                        bodySize = body.length;
                    }
                    Log2.logWarn(TAG, builder1.append(bodySize).toString());
                    continue;
                }
            }
            postControl(new Runnable() {
                @Override
                public void run() {
                    handlePacket(packet);
                }
            });
        }
    }

    /**
     * Writes queued buffers in order until the socket takes no more. A partly written buffer stays
     * at the head with its position advanced, so the next writable event continues from the same
     * byte.
     */
    @Override
    public void onTransportWritable() throws IOException {
        synchronized (sendQueue) {
            while (!sendQueue.isEmpty()) {
                ByteBuffer buffer = sendQueue.peek();
                int written = socketChannel.write(buffer);
                if (written > 0) {
                    bytesSent += written;
                }
                if (buffer.hasRemaining()) {
                    break;
                }
                sendQueue.poll();
            }
            // Once the queue is empty, write interest is removed so the selector stops reporting
            // writability. sendPacket turns it back on through the transport.
            if (sendQueue.isEmpty()) {
                SelectionKey key = selectionKey;
                if (key != null && key.isValid()) {
                    SelectionKey current = selectionKey;
                    current.interestOps(current.interestOps() & ~SelectionKey.OP_WRITE);
                }
            }
        }
    }

    /**
     * Pauses decode and remote video transport.
     */
    public void pause() {
        Log2.logDebug(TAG, androidx.recyclerview.widget.b_2.a(StringUtils.newBuilder("id:"), previewId, ", pause enter"));
        postControl(new Runnable() {
            @Override
            public void run() {
                // The flag also makes onTransportReadable drop video, and makes a later successful
                // handshake send video=false. The avtrans request is sent now only if the preview
                // is already streaming.
                paused = true;
                if (videoDecoder != null) {
                    videoDecoder.pause();
                }
                if (!stopped && state == 4) {
                    sendPacket(1, 8, buildAvTrans(false));
                    Log2.logInfo(TAG, "id:" + previewId + ", pause avtrans sent, video=false");
                }
            }
        });
    }

    /**
     * Resumes decode and remote video transport.
     */
    public void resume() {
        Log2.logDebug(TAG, androidx.recyclerview.widget.b_2.a(StringUtils.newBuilder("id:"), previewId, ", resume enter"));
        postControl(new Runnable() {
            @Override
            public void run() {
                // Video is requested from the server again before the decoder resumes, and
                // ResumeTask runs on the decoder's handler.
                paused = false;
                if (!stopped && state == 4) {
                    sendPacket(1, 8, buildAvTrans(true));
                    Log2.logInfo(TAG, "id:" + previewId + ", resume avtrans sent, video=true");
                }
                if (videoDecoder != null) {
                    VideoDecoder2 decoder = videoDecoder;
                    decoder.decoderHandler.post(new ResumeTask(decoder));
                }
            }
        });
    }

    /**
     * Updates the requested stream config. When connected, the new config is sent to the server.
     *
     * @param width preview width
     * @param height preview height
     * @param bitrate bitrate
     * @param fps frames per second
     */
    public void setStreamConfig(final int width, final int height, final int bitrate, final int fps) {
        StringBuilder builder = StringUtils.newBuilder("id:");
        LogFormat.append(builder, previewId, ", setStreamConfig enter, width=", width, ", height=");
        LogFormat.append(builder, height, ", bitrate=", bitrate, ", fps=");
        Log2.logDebug(TAG, builder.append(fps).toString());
        postControl(new Runnable() {
            @Override
            public void run() {
                doSetStreamConfig(width, height, bitrate, fps);
            }
        });
    }

    /**
     * Starts preview connection with one serverToken.
     *
     * @param serverToken server token of the cloud phone
     */
    public void startPhone(final String serverToken) {
        Log2.logDebug(TAG, StringUtils.newBuilder("id:").append(previewId)
                .append(", startPhone enter, serverToken=").append(maskToken(serverToken)).toString());
        postControl(new Runnable() {
            @Override
            public void run() {
                doStart(serverToken);
            }
        });
    }

    /**
     * Stops preview transport and releases resources owned by this preview instance.
     */
    public void stopPhone() {
        Log2.logDebug(TAG, androidx.recyclerview.widget.b_2.a(StringUtils.newBuilder("id:"), previewId, ", stopPhone enter"));
        postControl(new Runnable() {
            @Override
            public void run() {
                // stopPhone is the only path that calls doStop with notify true, so it is the only
                // path that fires onStopped.
                doStop(true);
            }
        });
    }

    // Decoder fallback order: hardware first unless software decode was requested.
    private void selectDecoderSteps() {
        // The hardware list is h265 hard, h264 hard, h264 soft; the software list is h265 soft,
        // h264 soft. Each step's first value is the video format, which is matched against
        // initialEncodeType.
        if (softwareDecodeRequested) {
            decoderSteps = new DecoderStep[]{new DecoderStep(10, true, true, false, "h265 soft"),
                    new DecoderStep(2, true, true, false, "h264 soft")};
        } else {
            decoderSteps = new DecoderStep[]{new DecoderStep(10, false, false, true, "h265 hard"),
                    new DecoderStep(2, false, false, true, "h264 hard"),
                    new DecoderStep(2, true, true, false, "h264 soft")};
        }
        // With the default initialEncodeType 2 and no software request, the start index is 1 (h264
        // hard), so the only fallback left is h264 soft.
        decoderStepIndex = findDecoderStep(initialEncodeType, softwareDecodeRequested);
        pendingDecoderStep = -1;
    }

    /**
     * Each async path passes the generation it was created under. A mismatch means a stop, a reset
     * or a newer start has happened since.
     */
    private boolean isGenerationActive(int expectedGeneration) {
        return expectedGeneration == generation;
    }

    /**
     * Sends the shakeAndPlay handshake as type 0, subtype 5. The reply comes back as type 0,
     * subtype 6 and is handled in handlePacket, which moves state to 4.
     */
    private void onStreamConnected(int expectedGeneration) {
        if (isGenerationActive(expectedGeneration) && !stopped && state != 5 && endpoint != null) {
            StringBuilder builder = StringUtils.newBuilder("id:");
            LogFormat.append(builder, previewId, ", generation=", expectedGeneration, " onStreamConnected success, ");
            Log2.logInfo(TAG, builder.append(describeEndpoint(endpoint)).toString());
            sendPacket(0, 5, buildShakeAndPlay());
            StringBuilder builder1 = StringUtils.newBuilder("id:");
            LogFormat.append(builder1, previewId, ", generation=", expectedGeneration, " shakeAndPlay sent, sessionId=");
            Log2.logInfo(TAG, builder1.append(endpoint.sessionId).append(", padCode=").append(endpoint.padCode)
                    .append(", token=").append(maskToken(endpoint.token))
                    .append(", level=0, forceEncodeType=").append(forceEncodeType)
                    .append(", fps=").append(fps).toString());
            return;
        }
        StringBuilder builder = StringUtils.newBuilder("id:");
        LogFormat.append(builder, previewId, ", generation=", expectedGeneration, " onStreamConnected ignored, ");
        Log2.logDebug(TAG, builder.append(describeEndpoint(endpoint)).toString());
    }

    /**
     * Removing the task first means at most one keepalive is pending, even if this is called
     * twice.
     */
    private void startKeepAliveTimer() {
        handler.removeCallbacks(keepAliveTask);
        handler.postDelayed(keepAliveTask, 1000L);
    }

    /**
     * Cancels any earlier run before recording the new generation. The timeout is in seconds, so
     * 30 becomes a 30000 ms delay.
     */
    private void startNoVideoDataTimer(int expectedGeneration) {
        stopNoVideoDataTimer();
        noVideoGeneration = expectedGeneration;
        handler.postDelayed(noVideoDataTask, noVideoDataTimeout * 1000L);
    }

    private void stopKeepAliveTimer() {
        handler.removeCallbacks(keepAliveTask);
    }

    private void stopNoVideoDataTimer() {
        handler.removeCallbacks(noVideoDataTask);
        noVideoGeneration = -1;
    }

    /**
     * Also clears the stats baseline, so a later start does not compute rates across the gap.
     */
    private void stopPlayInfoTimer() {
        handler.removeCallbacks(playInfoTask);
        playInfoGeneration = -1;
        resetPlayInfoStats();
    }

    private void stopReadDataTimer() {
        handler.removeCallbacks(readDataTask);
        readTimeoutGeneration = -1;
        lastReadTime = 0L;
    }

    private void markDataRead() {
        lastReadTime = System.currentTimeMillis();
    }

    /**
     * Walks root, then data, then successList[0] if present, then connData, then screenList[0],
     * then screenInfoList[0]; a non-zero code or any missing level returns null. Token, package,
     * width and height come from this preview, and bitrate and fps come from the screen entry when
     * they parse as integers. Only an endpoint with an IP and a port from 1 to 65535 is returned,
     * and wrongly typed JSON throws to the caller.
     */
    private Endpoint parseScreenEndpoint(String response) throws JSONException {
        if (TextUtils.isEmpty(response)) {
            Log2.logError(TAG, androidx.recyclerview.widget.b_2.a(StringUtils.newBuilder("id:"), previewId,
                    ", parseScreenEndpoint empty response"));
            return null;
        }
        JSONObject root = new JSONObject(response);
        if (root.has("code") && root.getInt("code") != 0) {
            Log2.logError(TAG, StringUtils.newBuilder("id:").append(previewId)
                    .append(", parseScreenEndpoint non-zero code, code=").append(root.getInt("code"))
                    .append(", msg=").append(root.optString("msg")).toString());
            return null;
        }
        JSONObject data = root.optJSONObject("data");
        if (data == null) {
            Log2.logError(TAG, StringUtils.newBuilder("id:").append(previewId)
                    .append(", parseScreenEndpoint missing data, response=").append(response).toString());
            return null;
        }
        if (data.has("successList")) {
            JSONArray successList = data.optJSONArray("successList");
            if (successList != null && successList.length() > 0) {
                data = successList.getJSONObject(0);
            }
        }
        JSONObject connData = data.optJSONObject("connData");
        if (connData == null) {
            Log2.logError(TAG, StringUtils.newBuilder("id:").append(previewId)
                    .append(", parseScreenEndpoint missing connData, data=").append(data.toString()).toString());
            return null;
        }
        JSONArray screenList = connData.optJSONArray("screenList");
        if (screenList != null && screenList.length() != 0) {
            JSONObject screen = screenList.getJSONObject(0);
            JSONArray screenInfoList = screen.optJSONArray("screenInfoList");
            if (screenInfoList != null && screenInfoList.length() != 0) {
                JSONObject screenInfo = screenInfoList.getJSONObject(0);
                Endpoint parsed = new Endpoint();
                parsed.ip = screenInfo.optString("screenIp");
                parsed.port = screenInfo.optInt("screenPort", 0);
                // The padCode prefers the outer instanceCode over connData.padCode, and the
                // sessionId likewise prefers the outer object.
                parsed.padCode = data.optString("instanceCode", connData.optString("padCode"));
                parsed.sessionId = data.optString("sessionId", connData.optString("sessionId"));
                parsed.userId = data.optInt("userId", 0);
                parsed.token = serverToken;
                parsed.packageName = packageName;
                parsed.width = width;
                parsed.height = height;
                parsed.bitrate = parseIntOrDefault(screenInfo.optString("bitrate"), bitrate);
                parsed.fps = parseIntOrDefault(screenInfo.optString("fps"), fps);
                if (!TextUtils.isEmpty(parsed.ip)) {
                    int port = parsed.port;
                    if (port > 0 && port <= 65535) {
                        Log2.logDebug(TAG, StringUtils.newBuilder("id:").append(previewId)
                                .append(", parseScreenEndpoint success, ").append(describeEndpoint(parsed)).toString());
                        return parsed;
                    }
                }
                Log2.logError(TAG, StringUtils.newBuilder("id:").append(previewId)
                        .append(", parseScreenEndpoint invalid endpoint, ").append(describeEndpoint(parsed)).toString());
                return null;
            }
            Log2.logError(TAG, StringUtils.newBuilder("id:").append(previewId)
                    .append(", parseScreenEndpoint empty screenInfoList, screen=").append(screen.toString()).toString());
            return null;
        }
        Log2.logError(TAG, StringUtils.newBuilder("id:").append(previewId)
                .append(", parseScreenEndpoint empty screenList, connData=").append(connData.toString()).toString());
        return null;
    }

    /**
     * Arms the once-a-second play-info task for one generation, starting from a cleared baseline.
     */
    private void startPlayInfoTimer(int expectedGeneration) {
        stopPlayInfoTimer();
        resetPlayInfoStats();
        playInfoGeneration = expectedGeneration;
        handler.postDelayed(playInfoTask, 1000L);
    }

    private void startConnectTimeoutTimer(int expectedGeneration) {
        stopConnectTimeoutTimer();
        connectTimeoutGeneration = expectedGeneration;
        handler.postDelayed(connectTimeoutTask, 3000L);
    }

    /**
     * Sets lastReadTime to now, so the 4000 ms window is counted from the connect and not from
     * zero.
     */
    private void startReadDataTimer(int expectedGeneration) {
        stopReadDataTimer();
        readTimeoutGeneration = expectedGeneration;
        lastReadTime = System.currentTimeMillis();
        handler.postDelayed(readDataTask, 4000L);
    }

    private void stopConnectTimeoutTimer() {
        handler.removeCallbacks(connectTimeoutTask);
        connectTimeoutGeneration = -1;
    }

    /**
     * Reports the decoder's type callback to the app, but only for the current generation and
     * while not stopped.
     */
    private void notifyDecodeVideoType(final int type, final int expectedGeneration) {
        StringBuilder builder = StringUtils.newBuilder("id:");
        LogFormat.append(builder, previewId, ", generation=", expectedGeneration, " notifyDecodeVideoType, type=");
        Log2.logInfo(TAG, builder.append(type).toString());
        postControl(new Runnable() {
            @Override
            public void run() {
                if (isGenerationActive(expectedGeneration) && !stopped) {
                    if (callback != null) {
                        callback.onDecodeVideoType(type);
                    }
                    return;
                }
                Log2.logDebug(TAG, StringUtils.newBuilder("id:").append(previewId)
                        .append(", generation=").append(expectedGeneration)
                        .append(" notifyDecodeVideoType ignored, type=").append(type).toString());
            }
        });
    }

    /**
     * Builds the JSON {uuid, clientToken, serverTokens:[token]}, encodes it with
     * AesUtils.encodeParamInfo using the token, and posts {p: ...} to openApiHost plus
     * connectPath, with serverToken, auth_ver=3 and a millisecond nonce in the query. The listener
     * receives expectedGeneration, so a late response for an old attempt can be told apart.
     */
    private void requestConnectInfo(String token, int expectedGeneration) {
        try {
            JSONObject params = new JSONObject();
            params.put("uuid", uuid);
            params.put("clientToken", ClientToken.create(-1));
            JSONArray serverTokens = new JSONArray();
            serverTokens.put(token);
            params.put("serverTokens", serverTokens);
            Log2.logInfo(TAG, "id:" + previewId + ", generation=" + expectedGeneration
                    + " requestConnectInfo request, uuid=" + uuid + ", serverToken=" + maskToken(token)
                    + ", params=" + maskToken(params.toString()));
            JSONObject requestBody = new JSONObject();
            String encodeParams = AesUtils.encodeParamInfo(token, params.toString());
            if (TextUtils.isEmpty(encodeParams)) {
                Log2.logError(TAG, "id:" + previewId + ", generation=" + expectedGeneration
                        + " requestConnectInfo encode failed, uuid=" + uuid + ", serverToken=" + maskToken(token));
                // An empty encoding is treated like a connect-phase error and retried with code
                // 330110.
                tryReconnect(330110, "preview connectEncodeFail", true);
                return;
            }
            requestBody.put("p", encodeParams);
            StringBuilder builder = new StringBuilder(openApiHost);
            builder.append(connectPath);
            builder.append("?serverToken=");
            builder.append(token);
            builder.append("&auth_ver=3");
            builder.append("&nonce=");
            builder.append(System.currentTimeMillis());
            // Only the logged URL has the token masked; the request itself uses the full URL.
            Log2.logInfo(TAG, "id:" + previewId + ", generation=" + expectedGeneration
                    + " requestConnectInfo url, url="
                    + builder.toString().replace("serverToken=" + token, "serverToken=" + maskToken(token)));
            connectRequest = SWHttp.saasConnectRequest(builder.toString(), requestBody.toString(), 15000,
                    new ResponseListener(this, expectedGeneration));
        } catch (JSONException e2) {
            StringBuilder builder = StringUtils.newBuilder("id:");
            LogFormat.append(builder, previewId, ", generation=", expectedGeneration,
                    " requestConnectInfo json failed, error=");
            Log2.logError(TAG, builder.append(e2.getMessage()).toString());
            tryReconnect(330110, e2.getMessage(), true);
        }
    }

    /**
     * A start before init, or with an empty token, is rejected through onConnectFail. Otherwise
     * any earlier session is stopped without onStopped, and a fresh attempt begins with the retry
     * counters and connectedOnce cleared.
     */
    private void doStart(String token) {
        Log2.logDebug(TAG, StringUtils.newBuilder("id:").append(previewId)
                .append(", doStart enter, serverToken=").append(maskToken(token)).toString());
        if (!initialized) {
            Log2.logError(TAG, StringUtils.newBuilder("id:").append(previewId)
                    .append(", doStart not initialized, serverToken=").append(maskToken(token)).toString());
            notifyConnectFail(330202, "please call init before start.");
            return;
        }
        if (TextUtils.isEmpty(token)) {
            Log2.logError(TAG, StringUtils.newBuilder("id:").append(previewId)
                    .append(", doStart invalid serverToken, serverToken=").append(token).toString());
            notifyConnectFail(330101, "serverToken param value is empty.");
            return;
        }
        doStop(false);
        serverToken = token;
        stopped = false;
        connectedOnce = false;
        firstVideoReceived = false;
        retryCount = 0;
        lastErrorCode = 0;
        lastErrorMessage = "";
        state = 2;
        // The new generation makes everything left over from the stopped session stale. Both the
        // no-video timer and the connect request are tagged with it.
        int nextGeneration = generation + 1;
        generation = nextGeneration;
        connectedAtMillis = System.currentTimeMillis();
        startNoVideoDataTimer(nextGeneration);
        StringBuilder builder = StringUtils.newBuilder("id:");
        LogFormat.append(builder, previewId, ", generation=", nextGeneration, " doStart request connect info, uuid=");
        ThreadNames.append(builder, uuid, ", serverToken=", maskToken(token), ", stream=");
        Log2.logInfo(TAG, androidx.recyclerview.widget.b_2.a(builder.append(width).append("x").append(height)
                .append(", bitrate=").append(bitrate).append(", fps=").append(fps)
                .append(", forceEncodeType=").append(forceEncodeType)
                .append(", noVideoDataTimeout="), noVideoDataTimeout, "s"));
        requestConnectInfo(token, nextGeneration);
    }

    /**
     * Hands the stats JSON to onPlayInfo on the control thread for the current generation only.
     */
    private void notifyPlayInfo(final String info, final int expectedGeneration) {
        StringBuilder builder = StringUtils.newBuilder("id:");
        LogFormat.append(builder, previewId, ", generation=", expectedGeneration, " notifyPlayInfo, info=");
        Log2.logVerbose(TAG, builder.append(info).toString());
        postControl(new Runnable() {
            @Override
            public void run() {
                if (isGenerationActive(expectedGeneration) && !stopped) {
                    if (callback != null) {
                        callback.onPlayInfo(info);
                    }
                    return;
                }
                Log2.logDebug(TAG, StringUtils.newBuilder("id:").append(previewId)
                        .append(", generation=").append(expectedGeneration)
                        .append(" notifyPlayInfo ignored, info=").append(info).toString());
            }
        });
    }

    /**
     * The decoder's onFrameSize ends up here. It resizes the view and reports
     * onRenderedFirstFrame, but only for the current generation.
     */
    private void notifyFirstFrame(final int videoWidth, final int videoHeight, final int expectedGeneration) {
        StringBuilder builder = StringUtils.newBuilder("id:");
        LogFormat.append(builder, previewId, ", generation=", expectedGeneration, " notifyFirstFrame, size=");
        Log2.logInfo(TAG, builder.append(videoWidth).append("x").append(videoHeight).toString());
        postControl(new Runnable() {
            @Override
            public void run() {
                if (isGenerationActive(expectedGeneration) && !stopped) {
                    updateViewVideoSize(videoWidth, videoHeight);
                    if (callback != null) {
                        callback.onRenderedFirstFrame(videoWidth, videoHeight);
                    }
                    return;
                }
                Log2.logDebug(TAG, StringUtils.newBuilder("id:").append(previewId)
                        .append(", generation=").append(expectedGeneration)
                        .append(" notifyFirstFrame ignored, size=").append(videoWidth)
                        .append("x").append(videoHeight).toString());
            }
        });
    }

    /**
     * Empty, null or non-numeric text returns the default; for example, "abc" with default 15
     * returns 15.
     */
    private int parseIntOrDefault(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e2) {
            return defaultValue;
        }
    }

    // Drops the current transport and decoder before a reconnect attempt.
    private void resetForReconnect() {
        // Works like doStop but keeps stopped false, puts state back to 2 and fires no callback.
        // retryCount and connectedOnce survive, so tryReconnect can keep counting.
        stopKeepAliveTimer();
        stopPlayInfoTimer();
        stopNoVideoDataTimer();
        stopConnectTimeoutTimer();
        stopReadDataTimer();
        // Raising the generation before the transport closes makes any callback from the dropped
        // connection stale.
        generation++;
        SWHttp.RequestThread request = connectRequest;
        if (request != null) {
            request.cancel();
            connectRequest = null;
        }
        transport.close(this);
        VideoDecoder2 decoder = videoDecoder;
        if (decoder != null) {
            decoder.release();
            videoDecoder = null;
        }
        synchronized (sendQueue) {
            sendQueue.clear();
        }
        firstVideoReceived = false;
        pendingDecoderStep = -1;
        connectGeneration = -1;
        endpoint = null;
        state = 2;
    }

    /**
     * Width and height fall back to the endpoint's values when the configured ones are 0 or less.
     * The surface is attached through the decoder's handler only if one is ready; a surface that
     * appears later reaches the decoder through the listener set in doInit.
     */
    private void createDecoder(int expectedGeneration) {
        Endpoint current = endpoint;
        if (current == null) {
            return;
        }
        int decodeWidth = width <= 0 ? current.width : width;
        int decodeHeight = height > 0 ? height : current.height;
        VideoDecoder2 decoder = new VideoDecoder2(createDecoderListener(expectedGeneration), previewId, decodeWidth,
                decodeHeight, fps, useSwDecode, allowSoftwareDecode, allowHardwareDecode);
        videoDecoder = decoder;
        if (surfaceReady) {
            Surface current1 = surface;
            decoder.decoderHandler.post(new SetSurfaceTask(decoder, current1));
        }
        if (paused) {
            videoDecoder.pause();
        }
    }

    /**
     * Any negative value is rejected before anything changes, so a bad call leaves all four
     * settings as they were; zero is accepted. While streaming, the new values go out as an avfmt
     * request (type 1, subtype 6) with the current format; otherwise they only affect the next
     * handshake and decoder.
     */
    private void doSetStreamConfig(int newWidth, int newHeight, int newBitrate, int newFps) {
        StringBuilder builder = StringUtils.newBuilder("id:");
        LogFormat.append(builder, previewId, ", doSetStreamConfig enter, width=", newWidth, ", height=");
        LogFormat.append(builder, newHeight, ", bitrate=", newBitrate, ", fps=");
        Log2.logDebug(TAG, builder.append(newFps).toString());
        if (newWidth < 0) {
            Log2.logError(TAG, StringUtils.newBuilder("id:").append(previewId)
                    .append(", doSetStreamConfig invalid width, width=").append(newWidth).toString());
            return;
        }
        if (newHeight < 0) {
            Log2.logError(TAG, StringUtils.newBuilder("id:").append(previewId)
                    .append(", doSetStreamConfig invalid height, height=").append(newHeight).toString());
            return;
        }
        if (newBitrate < 0) {
            Log2.logError(TAG, StringUtils.newBuilder("id:").append(previewId)
                    .append(", doSetStreamConfig invalid bitrate, bitrate=").append(newBitrate).toString());
            return;
        }
        if (newFps < 0) {
            Log2.logError(TAG, StringUtils.newBuilder("id:").append(previewId)
                    .append(", doSetStreamConfig invalid fps, fps=").append(newFps).toString());
            return;
        }
        width = newWidth;
        height = newHeight;
        bitrate = newBitrate;
        fps = newFps;
        StringBuilder builder1 = StringUtils.newBuilder("id:");
        LogFormat.append(builder1, previewId, ", doSetStreamConfig applied, width=", newWidth, ", height=");
        LogFormat.append(builder1, newHeight, ", bitrate=", newBitrate, ", fps=");
        Log2.logInfo(TAG, builder1.append(newFps).append(", currentVideoFormat=").append(currentVideoFormat).toString());
        if (!stopped && state == 4) {
            sendPacket(1, 6, buildAvFmt(currentVideoFormat, newWidth, newHeight, newFps, newBitrate));
            StringBuilder builder2 = StringUtils.newBuilder("id:");
            LogFormat.append(builder2, previewId, ", doSetStreamConfig avfmt sent, width=", newWidth, ", height=");
            LogFormat.append(builder2, newHeight, ", bitrate=", newBitrate, ", fps=");
            Log2.logInfo(TAG, builder2.append(newFps).append(", currentVideoFormat=").append(currentVideoFormat).toString());
        }
    }

    /**
     * A start time of zero marks the baseline as unset. emitPlayInfo then overwrites every
     * baseline on its next run.
     */
    private void resetPlayInfoStats() {
        statsStartTime = 0L;
        statsStartBytesReceived = readBuffer.timestamp;
        statsStartBytesSent = bytesSent;
        statsStartFrames = 0L;
        statsStartRenderedFrames = 0L;
        statsStartDecodeNanos = 0L;
        statsStartDecodeCount = 0L;
        delayTime = 0;
    }

    /**
     * For diagnostics only. It logs which parts of the response exist and how long the lists are
     * (-1 when absent), without changing control flow, and a JSON error is only logged as a
     * warning.
     */
    private void logConnectInfoShape(String response) {
        if (TextUtils.isEmpty(response)) {
            Log2.logDebug(TAG, androidx.recyclerview.widget.b_2.a(StringUtils.newBuilder("id:"), previewId,
                    ", logConnectInfoShape empty response"));
            return;
        }
        try {
            JSONObject root = new JSONObject(response);
            JSONObject data = root.optJSONObject("data");
            JSONArray successList;
            if (data == null) {
                successList = null;
            } else {
                successList = data.optJSONArray("successList");
            }
            JSONArray errorList;
            if (data == null) {
                errorList = null;
            } else {
                errorList = data.optJSONArray("errorList");
            }
            Log2.logDebug(TAG, new StringBuilder().append("id:").append(previewId)
                    .append(", logConnectInfoShape root, code=").append(root.optInt("code"))
                    .append(", msg=").append(root.optString("msg"))
                    .append(", data=").append(data != null)
                    .append(", successListLen=").append(successList == null ? -1 : successList.length())
                    .append(", errorListLen=").append(errorList == null ? -1 : errorList.length()).toString());
            if (errorList != null && errorList.length() > 0) {
                JSONObject error = errorList.optJSONObject(0);
                Log2.logDebug(TAG, new StringBuilder().append("id:").append(previewId)
                        .append(", logConnectInfoShape error, errorCode=")
                        .append(error == null ? 0 : error.optInt("errorCode"))
                        .append(", errorMsg=").append(error == null ? "" : error.optString("errorMsg"))
                        .append(", serverToken=").append(error == null ? "" : maskToken(error.optString("serverToken")))
                        .toString());
            }
            if (successList != null && successList.length() != 0) {
                JSONObject successItem = successList.optJSONObject(0);
                JSONObject connData;
                if (successItem == null) {
                    connData = null;
                } else {
                    connData = successItem.optJSONObject("connData");
                }
                JSONArray screenList;
                if (connData == null) {
                    screenList = null;
                } else {
                    screenList = connData.optJSONArray("screenList");
                }
                Log2.logDebug(TAG, new StringBuilder().append("id:").append(previewId)
                        .append(", logConnectInfoShape success, successIndex=0, successItem=").append(successItem != null)
                        .append(", connData=").append(connData != null)
                        .append(", screenListLen=").append(screenList == null ? -1 : screenList.length()).toString());
                if (screenList != null && screenList.length() != 0) {
                    JSONObject screen = screenList.optJSONObject(0);
                    JSONArray screenInfoList = null;
                    if (screen != null) {
                        screenInfoList = screen.optJSONArray("screenInfoList");
                    }
                    Log2.logDebug(TAG, new StringBuilder().append("id:").append(previewId)
                            .append(", logConnectInfoShape screen, screen=").append(screen != null)
                            .append(", screenInfoListLen=").append(screenInfoList != null ? screenInfoList.length() : -1)
                            .toString());
                    if (screenInfoList != null && screenInfoList.length() != 0) {
                        JSONObject screenInfo = screenInfoList.optJSONObject(0);
                        Log2.logDebug(TAG, new StringBuilder().append("id:").append(previewId)
                                .append(", logConnectInfoShape screenInfo, screenIp=")
                                .append(screenInfo != null ? screenInfo.optString("screenIp") : "")
                                .append(", screenPort=")
                                .append(screenInfo != null ? screenInfo.optInt("screenPort") : 0).toString());
                    }
                }
            }
        } catch (JSONException e2) {
            Log2.logWarn(TAG, StringUtils.newBuilder("id:").append(previewId)
                    .append(", logConnectInfoShape failed, error=").append(e2.getMessage()).toString());
        }
    }

    /**
     * Looks only at data.errorList[0]. A missing errorCode, or one equal to 0, becomes 330204. It
     * returns null when there is no error entry or the text is not JSON, leaving
     * parseScreenEndpoint to report the problem.
     */
    private ConnectError parseConnectError(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            JSONObject data = new JSONObject(response).optJSONObject("data");
            JSONArray errorList;
            if (data == null) {
                errorList = null;
            } else {
                errorList = data.optJSONArray("errorList");
            }
            if (errorList != null && errorList.length() != 0) {
                JSONObject error = errorList.optJSONObject(0);
                if (error == null) {
                    return null;
                }
                int code = 330204;
                int errorCode = error.optInt("errorCode", 330204);
                if (errorCode != 0) {
                    code = errorCode;
                }
                return new ConnectError(code,
                        "preview connect error: code=" + code + ", msg=" + error.optString("errorMsg")
                        + ", serverToken=" + error.optString("serverToken"));
            }
        } catch (JSONException e2) {
            // Unparseable responses are reported by the endpoint parser.
        }
        return null;
    }

    /**
     * Runs after the delay chosen by tryReconnect. The generation check drops it if a stop, a new
     * start or another reset happened in the meantime. Otherwise it starts a new attempt like
     * doStart but keeps retryCount, connectedOnce and the stored server token.
     */
    private void doReconnect(int expectedGeneration) {
        if (!stopped && state != 5 && isGenerationActive(expectedGeneration)) {
            state = 2;
            int nextGeneration = generation + 1;
            generation = nextGeneration;
            connectedAtMillis = System.currentTimeMillis();
            StringBuilder builder = StringUtils.newBuilder("id:");
            startNoVideoDataTimer(nextGeneration);
            LogFormat.append(builder, previewId, ", generation=", nextGeneration, " doReconnect request connect info, try=");
            Log2.logInfo(TAG, builder.append(retryCount).append(", errCode=").append(lastErrorCode)
                    .append(", errMsg=").append(lastErrorMessage).toString());
            requestConnectInfo(serverToken, nextGeneration);
            return;
        }
        StringBuilder builder = StringUtils.newBuilder("id:");
        builder.append(previewId);
        builder.append(", doReconnect ignored, stopped=");
        builder.append(stopped);
        builder.append(", state=");
        LogFormat.append(builder, state, ", reconnectGeneration=", expectedGeneration, ", currentGeneration=");
        Log2.logDebug(TAG, builder.append(generation).toString());
    }

    /**
     * Turns counter changes since the last report into per-second values. For example, 2000 ms
     * elapsed gives a factor of 0.5, so 300000 bytes received becomes downRate 150000. decodeTime
     * is the decode total delta divided by the decode count delta, such as 90000000 / 30 =
     * 3000000. The first call only records a baseline, and calls less than 1000 ms after the
     * baseline do nothing.
     */
    private void emitPlayInfo(int expectedGeneration) {
        long currentTime = System.currentTimeMillis();
        VideoDecoder2 decoder = videoDecoder;
        VideoDecoder2.Timing snapshot;
        if (decoder == null) {
            snapshot = VideoDecoder2.Timing.EMPTY;
        } else {
            // The four decoder counters are copied under the lock on submitTimes, so they all come
            // from the same moment.
            synchronized (decoder.submitTimes) {
                snapshot = new VideoDecoder2.Timing(decoder.receivedFrames, decoder.renderedFrames,
                        decoder.totalLatency, decoder.latencyCount);
            }
        }
        long currentReceivedBytes = readBuffer.timestamp;
        long currentSentBytes = bytesSent;
        long startTime = statsStartTime;
        if (startTime == 0L) {
            statsStartTime = currentTime;
            statsStartBytesReceived = currentReceivedBytes;
            statsStartBytesSent = currentSentBytes;
            statsStartFrames = snapshot.minTs;
            statsStartRenderedFrames = snapshot.maxTs;
            statsStartDecodeNanos = snapshot.avgTs;
            statsStartDecodeCount = snapshot.lastTs;
            return;
        }
        long elapsed = currentTime - startTime;
        if (elapsed < 1000L) {
            return;
        }
        double perSecond = 1000.0 / elapsed;
        int downRate = scaleRate(currentReceivedBytes - statsStartBytesReceived, perSecond);
        int upRate = scaleRate(currentSentBytes - statsStartBytesSent, perSecond);
        int videoFps = scaleRate(snapshot.minTs - statsStartFrames, perSecond);
        int renderFps = scaleRate(snapshot.maxTs - statsStartRenderedFrames, perSecond);
        long decodeNanosDelta = snapshot.avgTs - statsStartDecodeNanos;
        long decodeCountDelta = snapshot.lastTs - statsStartDecodeCount;
        // decodeTime is 0 when no decodes happened in the window, and otherwise is kept between 0
        // and Integer.MAX_VALUE.
        int decodeTime = decodeCountDelta <= 0L
                ? 0
                : (int) Math.min(2147483647L, Math.max(0L, Math.round((double) decodeNanosDelta / decodeCountDelta)));
        try {
            JSONObject info = new JSONObject();
            info.put("downRate", downRate);
            info.put("upRate", upRate);
            info.put("videoFps", videoFps);
            info.put("delayTime", delayTime);
            info.put("decodeTime", decodeTime);
            info.put("renderFps", renderFps);
            // Packet loss and jank fields are always reported as zero.
            info.put("packetsLost", 0);
            info.put("jank", 0);
            info.put("bigJank", 0);
            info.put("jankTime", 0);
            info.put("bigJankTime", 0);
            notifyPlayInfo(info.toString(), expectedGeneration);
        } catch (JSONException e2) {
            StringBuilder builder = StringUtils.newBuilder("id:");
            LogFormat.append(builder, previewId, ", generation=", expectedGeneration, " emitPlayInfo failed, error=");
            Log2.logWarn(TAG, builder.append(e2.getMessage()).toString());
        }
        // The baseline moves even if building the JSON failed, so the next window covers only the
        // next interval.
        statsStartTime = currentTime;
        statsStartBytesReceived = currentReceivedBytes;
        statsStartBytesSent = currentSentBytes;
        statsStartFrames = snapshot.minTs;
        statsStartRenderedFrames = snapshot.maxTs;
        statsStartDecodeNanos = snapshot.avgTs;
        statsStartDecodeCount = snapshot.lastTs;
    }

    /**
     * Decoder errors move to the control thread, where retryNextDecoder switches to the next
     * fallback step.
     */
    private void notifyDecoderUnavailable(final String reason, final int expectedGeneration) {
        StringBuilder builder = StringUtils.newBuilder("id:");
        LogFormat.append(builder, previewId, ", generation=", expectedGeneration, " notifyDecoderUnavailable, reason=");
        Log2.logError(TAG, builder.append(reason).toString());
        postControl(new Runnable() {
            @Override
            public void run() {
                retryNextDecoder(reason, expectedGeneration);
            }
        });
    }

    // Waits longer when the previous attempt started only moments ago.
    private int reconnectDelay() {
        // Measured from connectedAtMillis. For example, an attempt 1500 ms old waits 3000 ms, one
        // 2500 ms old waits 1000 ms, and one 3500 ms old retries at once.
        long elapsed = System.currentTimeMillis() - connectedAtMillis;
        if (elapsed >= 3000L) {
            return 0;
        }
        if (elapsed < 2000L) {
            return 3000;
        }
        return 1000;
    }

    /**
     * Sets stopped, state 5 and a new generation first, so any callback or timer already in flight
     * finds itself stale. It then cancels the request, the timers, the transport connection, the
     * decoder and the queued sends. paused is cleared, and onStopped fires only when notify is
     * true. Calling it on a preview that is already stopped just repeats the cleanup.
     */
    private void doStop(boolean notify) {
        Log2.logDebug(TAG, StringUtils.newBuilder("id:").append(previewId)
                .append(", doStop enter, notify=").append(notify).toString());
        stopped = true;
        state = 5;
        generation++;
        pendingDecoderStep = -1;
        Log2.logInfo(TAG, StringUtils.newBuilder("id:").append(previewId)
                .append(", doStop stopping, notify=").append(notify).toString());
        SWHttp.RequestThread request = connectRequest;
        if (request != null) {
            request.cancel();
            connectRequest = null;
        }
        stopKeepAliveTimer();
        stopPlayInfoTimer();
        stopNoVideoDataTimer();
        stopConnectTimeoutTimer();
        stopReadDataTimer();
        transport.close(this);
        VideoDecoder2 decoder = videoDecoder;
        if (decoder != null) {
            decoder.release();
            videoDecoder = null;
        }
        synchronized (sendQueue) {
            sendQueue.clear();
        }
        endpoint = null;
        connectGeneration = -1;
        paused = false;
        Log2.logInfo(TAG, StringUtils.newBuilder("id:").append(previewId)
                .append(", doStop complete, notify=").append(notify).toString());
        if (notify) {
            if (callback != null) {
                callback.onStopped();
            }
        }
    }

    /**
     * Accepted only for the current generation while state is still 2; a late response after a
     * stop or reset is logged and dropped. An HTTP failure, a server error entry, bad JSON or a
     * missing endpoint each go to tryReconnect as connect-phase failures, each with its own code.
     * On success it moves to state 3, creates the decoder and arms the connect timeout before
     * opening the socket.
     */
    private void handleConnectInfoResponse(int expectedGeneration, int resultCode, String response) {
        StringBuilder builder = StringUtils.newBuilder("id:");
        LogFormat.append(builder, previewId, ", generation=", expectedGeneration,
                " handleConnectInfoResponse enter, result=");
        Log2.logDebug(TAG, builder.append(resultCode).append(", responseEmpty=")
                .append(TextUtils.isEmpty(response)).toString());
        if (isGenerationActive(expectedGeneration) && !stopped && state == 2) {
            // The request has completed, so it is cleared and a later doStop will not cancel it.
            connectRequest = null;
            if (resultCode != 0) {
                StringBuilder builder1 = StringUtils.newBuilder("id:");
                LogFormat.append(builder1, previewId, ", generation=", expectedGeneration,
                        " handleConnectInfoResponse http failed, result=");
                Log2.logError(TAG, builder1.append(resultCode).append(", response=").append(response).toString());
                tryReconnect(330204, response, true);
                return;
            }
            StringBuilder builder1 = StringUtils.newBuilder("id:");
            LogFormat.append(builder1, previewId, ", generation=", expectedGeneration,
                    " handleConnectInfoResponse success, result=");
            Log2.logInfo(TAG, builder1.append(resultCode).append(", response=").append(response).toString());
            logConnectInfoShape(response);
            ConnectError responseError = parseConnectError(response);
            if (responseError != null) {
                StringBuilder builder2 = StringUtils.newBuilder("id:");
                LogFormat.append(builder2, previewId, ", generation=", expectedGeneration,
                        " handleConnectInfoResponse server error, code=");
                Log2.logError(TAG, builder2.append(responseError.code).append(", error=")
                        .append(responseError.message).toString());
                tryReconnect(responseError.code, responseError.message, true);
                return;
            }
            Endpoint parsedEndpoint;
            try {
                parsedEndpoint = parseScreenEndpoint(response);
            } catch (JSONException e2) {
                StringBuilder builder2 = StringUtils.newBuilder("id:");
                LogFormat.append(builder2, previewId, ", generation=", expectedGeneration,
                        " handleConnectInfoResponse parse failed, error=");
                Log2.logError(TAG, builder2.append(e2.getMessage()).append(", response=").append(response).toString());
                tryReconnect(330205, StringUtils.newBuilder("preview connect info parse fail: ")
                        .append(e2.getMessage()).toString(), true);
                return;
            }
            if (parsedEndpoint == null) {
                StringBuilder builder2 = StringUtils.newBuilder("id:");
                LogFormat.append(builder2, previewId, ", generation=", expectedGeneration,
                        " handleConnectInfoResponse endpoint empty, response=");
                Log2.logError(TAG, builder2.append(response).toString());
                tryReconnect(330206, "preview screenList is empty", true);
                return;
            }
            endpoint = parsedEndpoint;
            StringBuilder builder2 = StringUtils.newBuilder("id:");
            LogFormat.append(builder2, previewId, ", generation=", expectedGeneration,
                    " handleConnectInfoResponse endpoint parsed, ");
            Log2.logInfo(TAG, builder2.append(describeEndpoint(parsedEndpoint)).toString());
            state = 3;
            connectGeneration = expectedGeneration;
            createDecoder(expectedGeneration);
            startConnectTimeoutTimer(expectedGeneration);
            String host = parsedEndpoint.ip;
            int port = parsedEndpoint.port;
            // The transport is started if needed, and the connect runs through
            // TransportConnectTask on a new thread named after this preview's id.
            transport.ensureStarted();
            new Thread(new TransportConnectTask(transport, host, this, expectedGeneration, port),
                    StringUtils.newBuilder("PureNioTransport-Connect-").append(getTransportPreviewId()).toString())
                    .start();
            return;
        }
        StringBuilder builder1 = StringUtils.newBuilder("id:");
        LogFormat.append(builder1, previewId, ", generation=", expectedGeneration,
                " handleConnectInfoResponse ignored, result=");
        Log2.logDebug(TAG, builder1.append(resultCode).append(", response=").append(response).toString());
    }

    /**
     * The strings are created before startTable, because FlatBuffers does not allow creating
     * objects inside an open table. Null endpoint values become "0" or empty strings. Width and
     * height are cast to short, which holds sizes up to 32767. FlatBufferBuilder leaves out any
     * field equal to its given default, and the reader then sees that default.
     */
    private byte[] buildShakeAndPlay() {
        FlatBufferBuilder builder = new FlatBufferBuilder(256);
        Endpoint current = endpoint;
        int userIdOffset = builder.createString(current == null ? "0" : String.valueOf(current.userId));
        String padCode = "";
        String sessionId;
        if (current == null || (sessionId = current.sessionId) == null) {
            sessionId = "";
        }
        int sessionOffset = builder.createString(sessionId);
        if (current != null) {
            String code = current.padCode;
            if (code != null) {
                padCode = code;
            }
        }
        int padOffset = builder.createString(padCode);
        int packageOffset = builder.createString(packageName);
        builder.startTable(21);
        builder.addOffset(0, userIdOffset, 0);
        builder.addOffset(1, sessionOffset, 0);
        builder.addOffset(2, padOffset, 0);
        builder.addOffset(3, packageOffset, 0);
        builder.addInt(4, 0, 0);
        builder.addInt(5, forceEncodeType, 1);
        builder.addInt(7, bitrate, 2048);
        builder.addInt(8, fps, 30);
        builder.addInt(10, 0, 2);
        builder.addShort(11, (short) width, 480);
        builder.addShort(12, (short) height, 800);
        builder.addBoolean(13, false, true);
        builder.addBoolean(14, true, true);
        builder.addBoolean(15, false, false);
        builder.finish(builder.endTable());
        return builder.sizedByteArray();
    }

    /**
     * Ties the generation the decoder was created for into every callback, so events from a
     * decoder that was replaced or released are dropped.
     */
    private VideoDecoder2.DecoderListener createDecoderListener(final int expectedGeneration) {
        return new VideoDecoder2.DecoderListener() {
            @Override
            public void onError2(String reason) {
                notifyDecoderUnavailable(reason, expectedGeneration);
            }

            @Override
            public void onFrameSize(int videoWidth, int videoHeight) {
                notifyFirstFrame(videoWidth, videoHeight, expectedGeneration);
            }

            @Override
            public void onBitDepth(int type) {
                notifyDecodeVideoType(type, expectedGeneration);
            }

            @Override
            public void onVideoSizeChanged(int videoWidth, int videoHeight) {
                notifyVideoSizeChanged(videoWidth, videoHeight, expectedGeneration);
            }
        };
    }

    /**
     * Reads surfaceView on the main thread and does nothing if no view was given.
     */
    private void updateViewVideoSize(final int videoWidth, final int videoHeight) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BgsPreviewView view = surfaceView;
                if (view != null) {
                    view.setVideoSize(videoWidth, videoHeight);
                }
            }
        });
    }

    /**
     * Checks run in this order: a null map fails first, then a wrong sdkCallback type, then uuid
     * (it must be non-empty and at most 64 characters), then the sdkView type. It returns null on
     * success. The callback is stored before the later checks, so onInitFail can reach it, and
     * values of the wrong Java type fall back to defaults through getParam.
     */
    private ConnectError applyInitParams(HashMap<String, Object> params) {
        if (params == null) {
            return new ConnectError(330102, "params is null.");
        }
        Object callbackValue = params.get("sdkCallback");
        if (callbackValue instanceof BgsPreviewCallback) {
            callback = (BgsPreviewCallback) callbackValue;
        } else if (callbackValue != null) {
            return new ConnectError(330103, "sdkCallback param type is not BgsPreviewCallback.");
        }
        if (!TextUtils.isEmpty(uuid = getParam(params, "uuid", "")) && uuid.length() <= 64) {
            Object viewValue = params.get("sdkView");
            if (viewValue instanceof BgsPreviewView) {
                surfaceView = (BgsPreviewView) viewValue;
                width = getParam(params, "width", width);
                height = getParam(params, "height", height);
                bitrate = getParam(params, "bitrate", bitrate);
                fps = getParam(params, "fps", fps);
                // One encode type seeds all three format fields. applyDecoderStep below then
                // overwrites forceEncodeType and currentVideoFormat with the chosen step's format.
                int encodeType = getParam(params, "forceEncodeType", 2);
                initialEncodeType = encodeType;
                forceEncodeType = encodeType;
                currentVideoFormat = encodeType;
                int inputRenderMode = getParam(params, "renderMode", renderMode);
                if (inputRenderMode == 1 || inputRenderMode == 2) {
                    renderMode = inputRenderMode;
                }
                int inputScaleType = getParam(params, "scaleType", 0);
                // An invalid scaleType resets to 0 instead of keeping the previous value, unlike
                // renderMode, which keeps its old value.
                scaleType = !BgsPreviewView.isValidScaleType(inputScaleType) ? 0 : inputScaleType;
                useSwDecode = softwareDecodeRequested = getParam(params, "useSWDecode", false);
                allowSoftwareDecode = true;
                allowHardwareDecode = true;
                selectDecoderSteps();
                applyDecoderStep(decoderStepIndex);
                packageName = getParam(params, "packageName", packageName);
                openApiHost = getParam(params, "openApiHost", openApiHost);
                connectPath = getParam(params, "connectUrl", connectPath);
                if ((noVideoDataTimeout = getParam(params, "noVideoDataTimeout", 30)) <= 0) {
                    noVideoDataTimeout = 30;
                }
                return null;
            }
            return new ConnectError(330103, "sdkView param type is not BgsPreviewView.");
        }
        return new ConnectError(330102, "uuid param value is empty or length greater than 64.");
    }

    /**
     * Stops without onStopped and reports the stream loss through onDisconnected.
     */
    private void stopWithDisconnect(int code, String message) {
        doStop(false);
        if (callback != null) {
            callback.onDisconnected(code, message);
        }
    }

    /**
     * A one-slot table whose only value equals its default, so the builder leaves the field out.
     * It is sent as type 1, subtype 10 after a decoder switch.
     */
    private byte[] buildIFrameRequest() {
        FlatBufferBuilder builder = new FlatBufferBuilder(64);
        builder.startTable(1);
        builder.addByte(0, (byte) 0, 0);
        builder.finish(builder.endTable());
        return builder.sizedByteArray();
    }

    /**
     * Ignored once the preview is already stopped, so a failure that arrives after a stop is not
     * reported. Otherwise the preview is stopped without onStopped before onConnectFail fires.
     */
    private void notifyConnectFail(int code, String error) {
        StringBuilder builder = StringUtils.newBuilder("id:");
        LogFormat.append(builder, previewId, ", notifyConnectFail, code=", code, ", error=");
        Log2.logError(TAG, builder.append(error).toString());
        if (stopped && state == 5) {
            StringBuilder builder1 = StringUtils.newBuilder("id:");
            LogFormat.append(builder1, previewId, ", notifyConnectFail ignored stopped, code=", code, ", error=");
            Log2.logDebug(TAG, builder1.append(error).toString());
            return;
        }
        doStop(false);
        if (callback != null) {
            callback.onConnectFail(code, error);
        }
    }

    /**
     * On success state becomes 1, but stopped stays true until startPhone. The view gets the
     * render mode, the scale type and a surface listener whose events move to the control thread.
     * The current surface is also read right away in case it already exists.
     */
    private void doInit(HashMap<String, Object> params) {
        Log2.logDebug(TAG, StringUtils.newBuilder("id:").append(previewId)
                .append(", doInit enter, hasParams=").append(params != null).toString());
        ConnectError initError = applyInitParams(params);
        if (initError != null) {
            initialized = false;
            state = 0;
            Log2.logError(TAG, StringUtils.newBuilder("id:").append(previewId)
                    .append(", doInit failed, code=").append(initError.code)
                    .append(", error=").append(initError.message).toString());
            notifyInitFail(initError.code, initError.message);
            return;
        }
        initialized = true;
        stopped = true;
        state = 1;
        Log2.logInfo(TAG, StringUtils.newBuilder("id:").append(previewId)
                .append(", doInit success, uuid=").append(uuid)
                .append(", renderMode=").append(renderMode)
                .append(", scaleType=").append(scaleType)
                .append(", stream=").append(width).append("x").append(height)
                .append(", bitrate=").append(bitrate)
                .append(", fps=").append(fps)
                .append(", forceEncodeType=").append(forceEncodeType)
                .append(", useSWDecode=").append(useSwDecode)
                .append(", allowSoftwareDecode=").append(allowSoftwareDecode)
                .append(", allowHardwareDecode=").append(allowHardwareDecode)
                .append(", noVideoDataTimeout=").append(noVideoDataTimeout)
                .append(", packageName=").append(packageName)
                .append(", openApiHost=").append(openApiHost)
                .append(", connectUrl=").append(connectPath)
                .toString());
        BgsPreviewView view = surfaceView;
        if (view != null) {
            view.setRenderMode(renderMode);
            surfaceView.setScaleType(scaleType);
            surfaceView.setSurfaceListener(new BgsPreviewView.SurfaceListener() {
                @Override
                public void onSurfaceAvailable(final Surface available) {
                    postControl(new Runnable() {
                        @Override
                        public void run() {
                            surface = available;
                            surfaceReady = surface != null && surface.isValid();
                            Log2.logInfo(TAG, "id:" + previewId + ", surface available, surfaceReady=" + surfaceReady);
                            if (videoDecoder != null) {
                                VideoDecoder2 decoder = videoDecoder;
                                Surface current = surface;
                                decoder.decoderHandler.post(new SetSurfaceTask(decoder, current));
                            }
                        }
                    });
                }

                @Override
                public void onSurfaceDestroyed(final Surface destroyed) {
                    postControl(new Runnable() {
                        @Override
                        public void run() {
                            // Only the surface currently held is cleared, so a destroy notice for
                            // an older surface, arriving after a newer one was set, is ignored.
                            if (surface == destroyed) {
                                surface = null;
                                surfaceReady = false;
                                Log2.logInfo(TAG, "id:" + previewId + ", surface destroyed");
                                if (videoDecoder != null) {
                                    VideoDecoder2 decoder = videoDecoder;
                                    decoder.decoderHandler.post(new ClearSurfaceTask(decoder, destroyed));
                                }
                            }
                        }
                    });
                }
            });
            surface = surfaceView.getSurface();
            surfaceReady = surfaceView.isSurfaceValid();
            Log2.logInfo(TAG, StringUtils.newBuilder("id:").append(previewId)
                    .append(", init surface state, surfaceReady=").append(surfaceReady).toString());
        }
        if (callback != null) {
            callback.onInitSuccess();
        }
    }

    /**
     * Queues work on this preview's pooled control thread, which other previews with the same id
     * modulo 4 also use.
     */
    private boolean postControl(Runnable runnable) {
        return handler.post(runnable);
    }

    // Prefers an exact format and decode mode match, then any step with the format.
    private int findDecoderStep(int videoFormat, boolean softwareDecode) {
        // Examples: with the software list, format 10 and software true give index 0; a format
        // that matches no step gives 0.
        for (int index = 0; index < decoderSteps.length; index++) {
            DecoderStep step = decoderSteps[index];
            if (step.videoFormat == videoFormat && step.useSwDecode == softwareDecode) {
                return index;
            }
        }
        for (int index = 0; index < decoderSteps.length; index++) {
            if (decoderSteps[index].videoFormat == videoFormat) {
                return index;
            }
        }
        return 0;
    }

    /**
     * An out-of-range index falls back to 0, and an empty list leaves everything unchanged. The
     * step's format becomes both the requested and the current format.
     */
    private void applyDecoderStep(int index) {
        DecoderStep[] steps = decoderSteps;
        if (steps.length == 0) {
            return;
        }
        if (index < 0 || index >= steps.length) {
            index = 0;
        }
        DecoderStep step = steps[index];
        decoderStepIndex = index;
        currentVideoFormat = forceEncodeType = step.videoFormat;
        useSwDecode = step.useSwDecode;
        allowSoftwareDecode = step.allowSoftwareDecode;
        allowHardwareDecode = step.allowHardwareDecode;
        StringBuilder builder = StringUtils.newBuilder("id:");
        LogFormat.append(builder, previewId, ", decoder retry step applied, index=", index, ", step=");
        Log2.logInfo(TAG, builder.append(step.stepName).append(", videoFormat=").append(step.videoFormat)
                .append(", useSWDecode=").append(useSwDecode)
                .append(", allowSoftwareDecode=").append(allowSoftwareDecode)
                .append(", allowHardwareDecode=").append(allowHardwareDecode).toString());
    }

    /**
     * Only a value of exactly that Java type is used, and anything else gives the default. For
     * example, width passed as the String "720" or as a Long returns the default; the boolean and
     * String overloads below work the same way.
     */
    private static int getParam(HashMap<String, Object> params, String key, int defaultValue) {
        if (params == null) {
            return defaultValue;
        }
        Object value = params.get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        return defaultValue;
    }

    private static boolean getParam(HashMap<String, Object> params, String key, boolean defaultValue) {
        if (params == null) {
            return defaultValue;
        }
        Object value = params.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return defaultValue;
    }

    private static String getParam(HashMap<String, Object> params, String key, String defaultValue) {
        if (params == null) {
            return defaultValue;
        }
        Object value = params.get(key);
        if (value instanceof String) {
            return (String) value;
        }
        return defaultValue;
    }

    /**
     * Does nothing once stopped or when no server token is stored. With retryCount already at 8 it
     * gives up: a stream failure on a preview that had connected reports onDisconnected, and
     * anything else reports onConnectFail. Otherwise it tears down, counts the try, calls
     * onReconnecting, and schedules doReconnect after reconnectDelay.
     */
    private void tryReconnect(int code, String message, boolean connectPhase) {
        if (!stopped && state != 5 && !TextUtils.isEmpty(serverToken)) {
            if (retryCount >= 8) {
                StringBuilder builder = StringUtils.newBuilder("id:");
                LogFormat.append(builder, previewId, ", reconnect max retry reached, errCode=", code, ", errMsg=");
                Log2.logError(TAG, builder.append(message).append(", try=").append(retryCount).toString());
                if (!connectPhase && connectedOnce) {
                    stopWithDisconnect(code, message);
                } else {
                    notifyConnectFail(code, message);
                }
                return;
            }
            resetForReconnect();
            retryCount++;
            lastErrorCode = code;
            lastErrorMessage = message;
            int delay = reconnectDelay();
            StringBuilder builder = StringUtils.newBuilder("id:");
            LogFormat.append(builder, previewId, ", reconnect, delay=", delay, ", try=");
            LogFormat.append(builder, retryCount, ", errCode=", code, ", errMsg=");
            Log2.logInfo(TAG, builder.append(message).toString());
            if (callback != null) {
                callback.onReconnecting(retryCount);
            }
            // Captured after resetForReconnect raised the generation. Any later stop or reset
            // changes it again, and the scheduled doReconnect then does nothing.
            final int reconnectGeneration = generation;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doReconnect(reconnectGeneration);
                }
            }, delay);
            return;
        }
        StringBuilder builder = StringUtils.newBuilder("id:");
        LogFormat.append(builder, previewId, ", reconnect ignored, errCode=", code, ", errMsg=");
        Log2.logDebug(TAG, builder.append(message).append(", stopped=").append(stopped)
                .append(", state=").append(state).toString());
    }

    /**
     * Runs on the control thread for every non-video packet, and acts only in state 3 or 4. It
     * dispatches on type and subtype: (0,6) handshake reply, (1,9) avtrans reply, (1,14) video
     * control notice, (1,7) avfmt reply, (1,2) delay echo, (0,4) kick; anything else is logged.
     */
    private void handlePacket(Payload packet) {
        if (!stopped && (state == 3 || state == 4)) {
            StringBuilder builder = StringUtils.newBuilder("id:").append(previewId)
                    .append(", handlePacket, type=").append(packet.kind)
                    .append(", subtype=").append(packet.length).append(", bodySize=");
            byte[] body = packet.data;
            Log2.logVerbose(TAG, builder.append(body == null ? -1 : body.length).toString());
            int type = packet.kind;
            if (type == 0 && packet.length == 6) {
                // shakeAndPlay response
                ByteBuffer buffer = ByteBuffer.wrap(packet.data);
                ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                ByteBuffer ordered = buffer.order(order);
                ShakeAndPlayTable result = new ShakeAndPlayTable();
                ordered.order(order);
                // FlatBuffers root: the first little-endian int gives the table's offset from the
                // start of the buffer. Every branch below reads its table the same way.
                int rootOffset = ordered.getInt(ordered.position());
                result.position = ordered.position() + rootOffset;
                result.buffer = ordered;
                // A rejected handshake is final, because notifyConnectFail stops the preview
                // without trying again.
                if (result.code() != 0) {
                    Log2.logError(TAG, StringUtils.newBuilder("id:").append(previewId)
                            .append(", shakeAndPlay failed, code=").append(result.code())
                            .append(", ").append(describeEndpoint(endpoint)).toString());
                    notifyConnectFail(330204, StringUtils.newBuilder("preview shakeAndPlay fail, code:")
                            .append(result.code()).toString());
                    return;
                }
                int formatOffset = result.fieldOffset(10);
                // When the format field is absent, its default of 1 is used.
                currentVideoFormat = formatOffset != 0 ? result.buffer.getInt(formatOffset + result.position) : 1;
                Log2.logInfo(TAG, StringUtils.newBuilder("id:").append(previewId)
                        .append(", shakeAndPlay success, videoFormat=").append(currentVideoFormat)
                        .append(", size=").append(result.width()).append("x").append(result.height())
                        .append(", fps=").append(result.fps())
                        .append(", ").append(describeEndpoint(endpoint)).toString());
                Endpoint current = endpoint;
                // The server's size and fps replace the requested values in the endpoint.
                if (current != null) {
                    current.width = result.width();
                    endpoint.height = result.height();
                    endpoint.fps = (int) result.fps();
                }
                // Success resets the retry budget, so eight more retries are available after each
                // good handshake. It also starts stats and heartbeats for connectGeneration.
                state = 4;
                connectedOnce = true;
                retryCount = 0;
                lastErrorCode = 0;
                lastErrorMessage = "";
                startPlayInfoTimer(connectGeneration);
                startKeepAliveTimer();
                Log2.logInfo(TAG, StringUtils.newBuilder("id:").append(previewId)
                        .append(", connect success, videoFormat=").append(currentVideoFormat)
                        .append(", size=").append(result.width()).append("x").append(result.height())
                        .append(", fps=").append(result.fps()).toString());
                // A pause requested before the handshake finished is applied now by asking the
                // server to stop video.
                if (paused) {
                    sendPacket(1, 8, buildAvTrans(false));
                    VideoDecoder2 decoder = videoDecoder;
                    if (decoder != null) {
                        decoder.pause();
                    }
                    Log2.logInfo(TAG, androidx.recyclerview.widget.b_2.a(StringUtils.newBuilder("id:"), previewId,
                            ", connect success paused avtrans sent, video=false"));
                }
                if (callback != null) {
                    callback.onConnectSuccess();
                }
            } else if (type == 1 && packet.length == 9) {
                // controlAVTrans result
                ByteBuffer buffer = ByteBuffer.wrap(packet.data);
                ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                ByteBuffer ordered = buffer.order(order);
                PacketTable result = new AvTrans();
                ordered.order(order);
                int rootOffset = ordered.getInt(ordered.position());
                result.position = ordered.position() + rootOffset;
                result.buffer = ordered;
                StringBuilder builder1 = StringUtils.newBuilder("id:").append(previewId)
                        .append(", controlAVTrans result, code=");
                int codeOffset = result.fieldOffset(4);
                // Absent booleans are logged with their table defaults: audio and video true,
                // subtitle and share false.
                StringBuilder builder2 = builder1.append(codeOffset != 0
                        ? result.buffer.getInt(codeOffset + result.position) : 0).append(", audio=");
                int audioOffset = result.fieldOffset(8);
                StringBuilder builder3 = builder2.append(audioOffset == 0
                        || result.buffer.get(audioOffset + result.position) != 0).append(", video=");
                int videoOffset = result.fieldOffset(10);
                StringBuilder builder4 = builder3.append(videoOffset == 0
                        || result.buffer.get(videoOffset + result.position) != 0).append(", subtitle=");
                int subtitleOffset = result.fieldOffset(14);
                StringBuilder builder5 = builder4.append(subtitleOffset != 0
                        && result.buffer.get(subtitleOffset + result.position) != 0).append(", wechatshare=");
                int shareOffset = result.fieldOffset(12);
                Log2.logInfo(TAG, builder5.append(shareOffset != 0
                        && result.buffer.get(shareOffset + result.position) != 0).toString());
            } else if (type == 1 && packet.length == 14) {
                // controlVideo notification
                ByteBuffer buffer = ByteBuffer.wrap(packet.data);
                ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                ByteBuffer ordered = buffer.order(order);
                ControlVideoTable result = new ControlVideoTable();
                ordered.order(order);
                int rootOffset = ordered.getInt(ordered.position());
                result.position = ordered.position() + rootOffset;
                result.buffer = ordered;
                StringBuilder builder1 = StringUtils.newBuilder("id:").append(previewId)
                        .append(", controlVideo, code=");
                int codeOffset = result.fieldOffset(4);
                StringBuilder builder2 = builder1.append(codeOffset != 0
                        ? result.buffer.getInt(codeOffset + result.position) : 0).append(", width=");
                int widthOffset = result.fieldOffset(10);
                // Absent fields are logged as 1024, 576 and 5242880, and present values are read
                // as unsigned.
                StringBuilder builder3 = builder2.append(widthOffset != 0
                        ? result.buffer.getShort(widthOffset + result.position) & 0xffff : 1024).append(", height=");
                int heightOffset = result.fieldOffset(12);
                StringBuilder builder4 = builder3.append(heightOffset != 0
                        ? result.buffer.getShort(heightOffset + result.position) & 0xffff : 576).append(", bitrate=");
                int bitrateOffset = result.fieldOffset(16);
                Log2.logInfo(TAG, builder4.append(bitrateOffset != 0
                        ? result.buffer.getInt(bitrateOffset + result.position) & 0xffffffffL : 5242880L)
                        .append(", fps=").append(result.fps()).toString());
                if (callback != null) {
                    // The state byte (0 when absent) and the fps are passed to onControlVideo.
                    int stateOffset = result.fieldOffset(18);
                    callback.onControlVideo(stateOffset != 0
                            ? result.buffer.get(stateOffset + result.position) & 0xff : 0, result.fps());
                }
            } else if (type == 1 && packet.length == 7) {
                // controlAVFmt result
                ByteBuffer buffer = ByteBuffer.wrap(packet.data);
                ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                ByteBuffer ordered = buffer.order(order);
                ControlAVFmtTable result = new ControlAVFmtTable();
                ordered.order(order);
                int rootOffset = ordered.getInt(ordered.position());
                result.position = ordered.position() + rootOffset;
                result.buffer = ordered;
                if (result.code() != 0) {
                    Log2.logError(TAG, StringUtils.newBuilder("id:").append(previewId)
                            .append(", controlAVFmt failed, code=").append(result.code())
                            .append(", msg=").append(result.msg())
                            .append(", currentVideoFormat=").append(currentVideoFormat)
                            .append(", width=").append(width)
                            .append(", height=").append(height)
                            .append(", bitrate=").append(bitrate)
                            .append(", fps=").append(fps).toString());
                    // A rejected avfmt during a decoder switch tries the next step. A rejection of
                    // a plain stream-config change has no pending step, so it ends the session
                    // through handleDecoderRetryFailed.
                    if (pendingDecoderStep >= 0) {
                        pendingDecoderStep = -1;
                        retryNextDecoder(StringUtils.newBuilder("controlAVFmt failed, code=").append(result.code())
                                .append(", msg=").append(result.msg()).toString(), connectGeneration);
                    } else {
                        handleDecoderRetryFailed(StringUtils.newBuilder("controlAVFmt failed, code=")
                                .append(result.code()).append(", msg=").append(result.msg()).toString());
                    }
                    return;
                }
                pendingDecoderStep = -1;
                int formatOffset = result.fieldOffset(18);
                // Accepted values replace the local settings, using defaults for absent fields;
                // for example, a reply without a width sets width to 1024.
                currentVideoFormat = formatOffset != 0 ? result.buffer.get(formatOffset + result.position) & 0xff : 0;
                int widthOffset = result.fieldOffset(22);
                width = widthOffset != 0 ? result.buffer.getShort(widthOffset + result.position) & 0xffff : 1024;
                int heightOffset = result.fieldOffset(24);
                height = heightOffset != 0 ? result.buffer.getShort(heightOffset + result.position) & 0xffff : 576;
                int bitrateOffset = result.fieldOffset(28);
                bitrate = (int) (bitrateOffset != 0
                        ? result.buffer.getInt(bitrateOffset + result.position) & 0xffffffffL : 1024L);
                int fpsOffset = result.fieldOffset(26);
                fps = fpsOffset != 0 ? result.buffer.getShort(fpsOffset + result.position) & 0xffff : 30;
                Log2.logInfo(TAG, StringUtils.newBuilder("id:").append(previewId)
                        .append(", controlAVFmt success, videoFormat=").append(currentVideoFormat)
                        .append(", size=").append(width).append("x").append(height)
                        .append(", bitrate=").append(bitrate)
                        .append(", fps=").append(fps).toString());
                if (callback != null) {
                    int stateOffset = result.fieldOffset(30);
                    // Here the state is read as an int, while the controlVideo notice reads it as
                    // one byte.
                    callback.onControlVideo(stateOffset != 0
                            ? result.buffer.getInt(stateOffset + result.position) : 0, fps);
                }
            } else {
                if (type == 1 && packet.length == 2) {
                    // controlDelay: the server echoes the send time, half the round trip is the delay
                    ByteBuffer buffer = ByteBuffer.wrap(packet.data);
                    ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                    ByteBuffer ordered = buffer.order(order);
                    PacketTable result = new ControlDelayTable();
                    ordered.order(order);
                    int rootOffset = ordered.getInt(ordered.position());
                    result.position = ordered.position() + rootOffset;
                    result.buffer = ordered;
                    String delayMsg = null;
                    int timeOffset = result.fieldOffset(4);
                    if (timeOffset != 0) {
                        delayMsg = result.readString(timeOffset + result.position);
                    }
                    long sentTime;
                    if (!TextUtils.isEmpty(delayMsg)) {
                        try {
                            sentTime = Long.parseLong(delayMsg);
                        } catch (NumberFormatException e2) {
                            sentTime = 0L;
                        }
                    } else {
                        sentTime = 0L;
                    }
                    int delay;
                    if (sentTime > 0L) {
                        // Example: an echo of a time 240 ms ago gives delayTime 120, and a missing
                        // or non-numeric time gives 0.
                        delay = (int) Math.max(0L, (System.currentTimeMillis() - sentTime) / 2L);
                    } else {
                        delay = 0;
                    }
                    delayTime = delay;
                    Log2.logVerbose(TAG, StringUtils.newBuilder("id:").append(previewId)
                            .append(", controlDelay received, time=").append(delayMsg)
                            .append(", delayTime=").append(delay).toString());
                } else if (type == 0 && packet.length == 4) {
                    // shakeKick: the server closed this session
                    ByteBuffer buffer = ByteBuffer.wrap(packet.data);
                    ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                    ByteBuffer ordered = buffer.order(order);
                    PacketTable result = new ShakeKickTable();
                    ordered.order(order);
                    int rootOffset = ordered.getInt(ordered.position());
                    result.position = ordered.position() + rootOffset;
                    result.buffer = ordered;
                    StringBuilder builder1 = StringUtils.newBuilder("id:").append(previewId)
                            .append(", shakeKick received, code=");
                    int codeOffset = result.fieldOffset(4);
                    StringBuilder builder2 = builder1.append(codeOffset != 0
                            ? result.buffer.getInt(codeOffset + result.position) : 0).append(", msg=");
                    int msgOffset = result.fieldOffset(6);
                    Log2.logError(TAG, builder2.append(msgOffset != 0 ? result.readString(msgOffset + result.position) : null)
                            .append(", ").append(describeEndpoint(endpoint)).toString());
                    // Stops without retrying and without onStopped. The kick code and message (0
                    // or null when absent) go to onDisconnected.
                    doStop(false);
                    if (callback != null) {
                        int codeOffset1 = result.fieldOffset(4);
                        int kickCode = codeOffset1 != 0 ? result.buffer.getInt(codeOffset1 + result.position) : 0;
                        int msgOffset1 = result.fieldOffset(6);
                        callback.onDisconnected(kickCode,
                                msgOffset1 != 0 ? result.readString(msgOffset1 + result.position) : null);
                    }
                } else {
                    StringBuilder builder1 = StringUtils.newBuilder("id:").append(previewId)
                            .append(", handlePacket unknown packet, type=").append(packet.kind)
                            .append(", subtype=").append(packet.length).append(", bodySize=");
                    byte[] data = packet.data;
                    Log2.logWarn(TAG, builder1.append(data != null ? data.length : -1).toString());
                }
            }
            return;
        }
        StringBuilder builder = StringUtils.newBuilder("id:").append(previewId)
                .append(", handlePacket ignored, state=").append(state)
                .append(", stopped=").append(stopped)
                .append(", type=").append(packet.kind)
                .append(", subtype=").append(packet.length)
                .append(", bodySize=");
        byte[] body = packet.data;
        Log2.logDebug(TAG, builder.append(body != null ? body.length : -1).toString());
    }

    /**
     * Only format, width, height, fps and bitrate carry real values, and the rest are zeros. Zeros
     * whose default is also 0 are left out, while zeros against a non-zero default, as in slots 2,
     * 3 and 4, are written explicitly. A width of 1024 matches its default and is therefore left
     * out.
     */
    private byte[] buildAvFmt(int videoFormat, int videoWidth, int videoHeight, int videoFps, int videoBitrate) {
        FlatBufferBuilder builder = new FlatBufferBuilder(128);
        builder.startTable(15);
        builder.addInt(14, 0, 0);
        builder.addInt(13, 0, 0);
        builder.addInt(12, 0, 0);
        builder.addInt(11, 0, 0);
        builder.addInt(10, videoBitrate, 1024);
        builder.addInt(4, 0, 64000);
        builder.addShort(9, (short) videoFps, 30);
        builder.addShort(8, (short) videoHeight, 576);
        builder.addShort(7, (short) videoWidth, 1024);
        builder.addShort(3, (short) 0, -21436);
        byte zero = (byte) 0;
        builder.addByte(6, zero, 0);
        builder.addByte(5, (byte) videoFormat, 0);
        builder.addByte(2, zero, 2);
        builder.addByte(1, zero, 0);
        builder.addByte(0, zero, 0);
        builder.finish(builder.endTable());
        return builder.sizedByteArray();
    }

    /**
     * Only slot 1 follows the argument, and slot 0 is written as false against a default of true.
     * When video is true, slot 1 equals its default and is left out, so the reader falls back to
     * true.
     */
    private byte[] buildAvTrans(boolean video) {
        FlatBufferBuilder builder = new FlatBufferBuilder(64);
        builder.startTable(6);
        builder.addBoolean(5, false, false);
        builder.addBoolean(4, false, false);
        builder.addBoolean(3, false, false);
        builder.addBoolean(2, false, false);
        builder.addBoolean(1, video, true);
        builder.addBoolean(0, false, true);
        builder.finish(builder.endTable());
        return builder.sizedByteArray();
    }

    private byte[] buildHeartbeat() {
        return buildHeartbeat(String.valueOf(System.currentTimeMillis()));
    }

    /**
     * A null time becomes an empty string. Slot 1 gets offset 0, which equals its default and is
     * not written, leaving only the time string in the table.
     */
    private byte[] buildHeartbeat(String time) {
        FlatBufferBuilder builder = new FlatBufferBuilder(64);
        int timeOffset = builder.createString(time == null ? "" : time);
        builder.startTable(2);
        builder.addOffset(1, 0, 0);
        builder.addOffset(0, timeOffset, 0);
        builder.finish(builder.endTable());
        return builder.sizedByteArray();
    }

    /**
     * A delta of 0 or less gives 0, and results above Integer.MAX_VALUE are capped. For example,
     * 1500 with scale 0.5 gives 750.
     */
    private int scaleRate(long delta, double scale) {
        if (delta <= 0L) {
            return 0;
        }
        long value = Math.round(delta * scale);
        return value > 2147483647L ? Integer.MAX_VALUE : (int) value;
    }

    /**
     * Frames the body as a type byte, a subtype byte, a 4-byte little-endian length, then the
     * body; for example, a 20-byte body becomes 26 bytes, and a null body is sent with length 0.
     * The buffer is flipped for reading and queued, then a TransportWriteEnabler is passed to
     * transport.execute.
     */
    private void sendPacket(int type, int subtype, byte[] body) {
        if (body == null) {
            body = new byte[0];
        }
        ByteBuffer buffer = ByteBuffer.allocate(body.length + 6).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) type);
        buffer.put((byte) subtype);
        buffer.putInt(body.length);
        buffer.put(body);
        ((Buffer) buffer).flip();
        synchronized (sendQueue) {
            sendQueue.offer(buffer);
        }
        transport.ensureStarted();
        transport.execute(new TransportWriteEnabler(transport, this));
    }

    /**
     * Moves to the next fallback step for the current generation: it releases the decoder, applies
     * the step, builds a new decoder and marks the step as pending. While streaming it also sends
     * an avfmt request with the new format and an I-frame request (type 1, subtype 10). Past the
     * last step, the session ends through handleDecoderRetryFailed.
     */
    private void retryNextDecoder(String reason, int expectedGeneration) {
        if (isGenerationActive(expectedGeneration) && !stopped && state != 5) {
            int nextIndex = decoderStepIndex + 1;
            DecoderStep[] steps = decoderSteps;
            if (nextIndex >= steps.length) {
                handleDecoderRetryFailed(reason);
                return;
            }
            DecoderStep nextStep = steps[nextIndex];
            StringBuilder builder = StringUtils.newBuilder("id:");
            LogFormat.append(builder, previewId, ", generation=", expectedGeneration,
                    " decoder retry next step, failedStep=");
            Log2.logWarn(TAG, builder.append(decoderSteps[decoderStepIndex].stepName)
                    .append(", nextStep=").append(nextStep.stepName)
                    .append(", reason=").append(reason).toString());
            VideoDecoder2 decoder = videoDecoder;
            if (decoder != null) {
                decoder.release();
                videoDecoder = null;
            }
            applyDecoderStep(nextIndex);
            createDecoder(expectedGeneration);
            pendingDecoderStep = nextIndex;
            if (state == 4) {
                sendPacket(1, 6, buildAvFmt(currentVideoFormat, width, height, fps, bitrate));
                StringBuilder builder1 = StringUtils.newBuilder("id:");
                LogFormat.append(builder1, previewId, ", generation=", expectedGeneration,
                        " decoder retry avfmt sent, step=");
                Log2.logInfo(TAG, builder1.append(nextStep.stepName).append(", currentVideoFormat=")
                        .append(currentVideoFormat).toString());
                sendPacket(1, 10, buildIFrameRequest());
                StringBuilder builder2 = StringUtils.newBuilder("id:");
                LogFormat.append(builder2, previewId, ", generation=", expectedGeneration,
                        " decoder retry iframe sent, step=");
                Log2.logInfo(TAG, builder2.append(nextStep.stepName).append(", currentVideoFormat=")
                        .append(currentVideoFormat).toString());
            }
            return;
        }
        StringBuilder builder = StringUtils.newBuilder("id:");
        LogFormat.append(builder, previewId, ", generation=", expectedGeneration,
                " decoder unavailable ignored, reason=");
        Log2.logDebug(TAG, builder.append(reason).toString());
    }

    /**
     * Identifies this listener to the transport, and also names the connect thread.
     */
    @Override
    public int getTransportPreviewId() {
        return previewId;
    }

    /**
     * Gives the transport the same generation check that the control thread uses.
     */
    @Override
    public boolean isTransportGenerationActive(int expectedGeneration) {
        return isGenerationActive(expectedGeneration);
    }

    /**
     * Fixed fallback entry: the video format to request, plus the decode flags passed to
     * VideoDecoder2.
     */
    public static final class DecoderStep {
        public final int videoFormat;
        public final boolean useSwDecode;
        public final boolean allowSoftwareDecode;
        public final boolean allowHardwareDecode;
        public final String stepName;

        public DecoderStep(int videoFormat, boolean useSwDecode, boolean allowSoftwareDecode,
                           boolean allowHardwareDecode, String stepName) {
            this.videoFormat = videoFormat;
            this.useSwDecode = useSwDecode;
            this.allowSoftwareDecode = allowSoftwareDecode;
            this.allowHardwareDecode = allowHardwareDecode;
            this.stepName = stepName;
        }
    }

    /**
     * Shares four control threads between preview instances.
     */
    public static final class HandlerPool {
        private final Object lock = new Object();
        private final Handler[] handlers = new Handler[4];

        private HandlerPool() {}

        /**
         * Maps an id to one of four slots by id % 4, and starts that slot's HandlerThread on first
         * use under the lock, so two previews asking for the same slot at once get the same
         * thread. Since ids start at 1, the first preview uses slot 1; ids 2 and 6 share slot 2.
         */
        public Handler handlerFor(int previewId) {
            int index = previewId % 4;
            synchronized (lock) {
                Handler handler = handlers[index];
                if (handler == null) {
                    HandlerThread thread = new HandlerThread("BgsPreview-Control-" + index);
                    thread.start();
                    handler = new Handler(thread.getLooper());
                    handlers[index] = handler;
                }
                return handler;
            }
        }
    }

    /**
     * Mutable holder for one connection's address and stream settings. The private constructor
     * means only BgsPreview creates it.
     */
    public static final class Endpoint {
        public String ip = "";
        public int port = 0;
        public String padCode = "";
        public String sessionId = "";
        public int userId = 0;
        public String token = "";
        public String packageName = "";
        public int width = 0;
        public int height = 0;
        public int bitrate = 0;
        public int fps = 0;

        private Endpoint() {}
    }

    /**
     * Forwards each level to FileLogger, whose level and file settings come from preLoad.
     */
    public abstract static class Log2 {
        public static void logDebug(String tag, String message) {
            FileLogger.debug(tag, message);
        }

        public static void logError(String tag, String message) {
            FileLogger.error(tag, message);
        }

        public static void logInfo(String tag, String message) {
            FileLogger.info(tag, message);
        }

        public static void logVerbose(String tag, String message) {
            FileLogger.verbose(tag, message);
        }

        public static void logWarn(String tag, String message) {
            FileLogger.warn(tag, message);
        }
    }

    /**
     * Code and message pair, used both for init validation failures and for server error entries.
     */
    public static class ConnectError {
        public final int code;

        public final String message;

        public ConnectError(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
