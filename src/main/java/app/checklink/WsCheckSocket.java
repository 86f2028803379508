package app.checklink;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.smart.sdk.checklink.CheckLinkCallback2;
import com.smart.sdk.checklink.bean.LinkTarget;
import com.smart.sdk.checklink.bean.LinkType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * WebSocket line check, the counterpart of UdpCheckLinkClient: it connects to the target's URI
 * and, with polling enabled, runs TIME_COUNT rounds of 10 probes, reporting each round's average
 * delay. The server echoes every probe, so the delay is the round trip halved.
 */
public final class WsCheckSocket implements Destroyable {
    private static final String TAG = "WSCheckSocket";
    private static final int TIME_COUNT = 5;
    private static final long ROUND_MS = 1000L;

    public final LinkType linkType = LinkType.WEBSOCKET;
    public final CheckLinkCallback2 listener;
    public final String checkId;
    public final String sessionId;
    public final String clientId = UUID.randomUUID().toString();
    public final boolean pollingEnabled;
    public int sendCount = 0;

    private final ConcurrentHashMap<Integer, Float> delayMap = new ConcurrentHashMap<>();
    private final HandlerThread handlerThread = new HandlerThread("WSCheckSocket");
    private final Handler handler;
    private final WebSocketState client;
    private int round = 0;
    private volatile boolean finished = false;

    public WsCheckSocket(LinkTarget target, CheckLinkCallback2 callback) {
        this.listener = callback;
        this.checkId = target.getServerHost();
        this.sessionId = target.getServerName();
        this.pollingEnabled = target.isReconnect();
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        client = new WebSocketState(target.getUri()) {
            @Override
            public void onOpen(ExtensionHeaders handshake) {
                Log.i(TAG, "open " + handshake.getHttpStatus());
                if (pollingEnabled) {
                    handler.post(WsCheckSocket.this::runRound);
                } else {
                    finish();
                }
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onMessage(ByteBuffer buffer) {
                onProbeReply(buffer);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                Log.i(TAG, "close " + code + " " + reason);
            }

            @Override
            public void onError(Exception ex) {
                if (!finished && listener != null) {
                    listener.onNetQualityError(checkId, sessionId, linkType, 60504004, ex.getMessage());
                }
                finish();
            }
        };
        client.connect();
    }

    public void send(byte[] data) {
        client.send(data);
    }

    /** Sends one round of probes, then reports it a second later. */
    private void runRound() {
        if (finished) {
            return;
        }
        delayMap.clear();
        final int firstSeq = sendCount;
        for (int i = 0; i < 10; i++) {
            send(ArrayUtils.buildMessage(sendCount++, clientId, sessionId, System.currentTimeMillis()));
        }
        handler.postDelayed(() -> {
            if (finished) {
                return;
            }
            float total = 0f;
            int received = 0;
            for (Map.Entry<Integer, Float> entry : delayMap.entrySet()) {
                if (entry.getKey() >= firstSeq) {
                    total += entry.getValue();
                    received++;
                }
            }
            float average = received == 0 ? 0f : total / received;
            float lossRate = (10 - Math.min(received, 10)) / 10f;
            if (listener != null) {
                listener.onResult(checkId, sessionId, linkType, average, lossRate);
            }
            round++;
            if (round < TIME_COUNT) {
                runRound();
            } else {
                finish();
            }
        }, ROUND_MS);
    }

    private void onProbeReply(ByteBuffer buffer) {
        ByteBuffer data = buffer.order(ByteOrder.BIG_ENDIAN);
        if (data.remaining() < 8) {
            return;
        }
        data.getInt();
        int length = data.getInt();
        if (length < 0 || data.remaining() < length) {
            return;
        }
        byte[] value = new byte[length];
        data.get(value);
        try {
            JSONObject json = new JSONObject(new String(value, StandardCharsets.UTF_8));
            long sent = json.optLong("ts");
            delayMap.put(json.optInt("seq"), (System.currentTimeMillis() - sent) / 2.0f);
        } catch (Exception e) {
            Log.i(TAG, "probe reply: " + e.getMessage());
        }
    }

    private void finish() {
        if (finished) {
            return;
        }
        finished = true;
        if (listener != null) {
            listener.onEnd(checkId, sessionId, linkType);
        }
        client.close();
        handlerThread.quitSafely();
    }

    @Override
    public void destroy() {
        finished = true;
        client.close();
        handlerThread.quitSafely();
    }
}
