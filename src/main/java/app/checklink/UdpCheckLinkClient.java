/*
 * Link-quality check over UDP. The constructor sends an auth datagram and then blocks on the same
 * socket for one reply. A nonzero result code is reported as an error; otherwise three reply
 * strings go to the listener. Without polling it ends there. With polling, a scheduler ticks once
 * a second. Each tick starts a DetectionResponseReceiver, queues 100 probes and posts the round's
 * result to a handler thread 1500 ms later. The socket, seq, delayMap and resultRound are shared
 * by the scheduler, probe, receiver and handler threads.
 */
package app.checklink;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.smart.sdk.checklink.CheckLinkCallback2;
import com.smart.sdk.checklink.bean.LinkTarget;
import com.smart.sdk.checklink.bean.LinkType;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;


/**
 * Sends one auth packet from the constructor and waits on the same socket for one reply. With
 * polling enabled, it then runs TIME_COUNT rounds of 100 probes each and reports average delay and
 * loss per round to the listener.
 */
public final class UdpCheckLinkClient implements Destroyable {

    /**
     * Number of rounds; DetectionResponseReceiver stops at a hard-coded 5, so both must change
     * together.
     */
    private final int TIME_COUNT = 5;
    private final String TAG = "UDPSocket";
    public final LinkType linkType = LinkType.UDP;
    /**
     * May be null; every callback site checks it first.
     */
    public CheckLinkCallback2 listener;

    // 构造方法参数
    public String serverHost;
    public int serverPort;
    /**
     * Taken from LinkTarget.isReconnect(); false means the check ends right after the auth reply.
     */
    public boolean pollingEnabled = false;
    /**
     * One socket carries auth, probes and all receivers. Closing it is what makes the receivers
     * exit.
     */
    public DatagramSocket socket;
    public InetAddress serverAddress;
    public String checkId;
    public String sessionId;
    public String username;
    public String password;

    // 运行主要变量
    public int tickCount = 0;
    /**
     * Incremented only on the handler thread, once per computed round; receivers read it to decide
     * when to stop.
     */
    public int resultRound = 0;
    /**
     * Maps probe sequence number to computed delay. Entries accumulate across rounds and are not
     * cleared between them.
     */
    public final ConcurrentHashMap<Integer, Float> delayMap = new ConcurrentHashMap<>();

    public boolean authSent = false;
    /**
     * Never reset, so the round's probes continue the numbering: with every probe sent, round 2
     * uses 100 to 199.
     */
    public int seq = 0;

    /**
     * Holds only the most recent reply's delay, truncated to an int.
     */
    public int delay = 0;

    public HandlerThread handlerThread;
    public Handler handler;
    public ScheduledExecutorService scheduler;

    /**
     * linkAddress 传入的用户名
     * linkKey 传入的密码
     * serverHost 传入的检测ID
     * serverName 传入的会话ID
     */
    public UdpCheckLinkClient(LinkTarget linkTarget, CheckLinkCallback2 checkLinkCallback) {
        // Runs on the caller's thread and blocks until the auth reply arrives or the socket
        // timeout expires. The address must be resolved before sendAuthPacket, which uses it.
        try {
            this.serverHost = linkTarget.getServerIp();
            this.serverPort = linkTarget.getServerPort();
            this.username = linkTarget.getLinkAddress();
            this.password = linkTarget.getLinkKey();
            this.checkId = linkTarget.getServerHost();
            this.sessionId = linkTarget.getServerName();
            this.listener = checkLinkCallback;
            this.pollingEnabled = linkTarget.isReconnect();

            socket = new DatagramSocket();
            // The timeout also applies to every receiver's receive call. A timeout surfaces as an
            // IOException: fatal during auth, retried in receivers.
            socket.setSoTimeout(linkTarget.getTimeoutMillis());
            this.serverAddress = InetAddress.getByName(serverHost);
            Log.i(TAG, " serverAddress.getHostAddress() =" + this.serverAddress.getHostAddress());
            sendAuthPacket();
            if (authSent) {
                receiveAuthResponse();
            }
        } catch (UnknownHostException | SocketException e) {
            // If the DatagramSocket itself failed, socket is still null; reportError tolerates
            // that.
            reportError(60504004, e.getMessage());
        }
    }

    // ==================== 回调处理逻辑 ====================
    public final void reportError(Integer code, String errorMessage) {
        // Closes the socket before notifying, so receivers stop, and always follows the error
        // callback with onEnd. A null code becomes -1 and a null message a fixed default text.
        if (socket != null) {
            socket.close();
        }
        if (listener != null) {
            int errorCode = (code != null) ? code : -1;
            String error = (errorMessage == null) ? "认证失败" : errorMessage;
            listener.onNetQualityError(checkId, sessionId, linkType, errorCode, error);
            listener.onEnd(checkId, sessionId, linkType);
        }
    }

    public final void receiveAuthResponse() {
        byte[] resultBuffer = new byte[1024];
        DatagramPacket resultPacket = new DatagramPacket(resultBuffer, resultBuffer.length);
        try {
            socket.receive(resultPacket);
            Log.i(TAG, "receiveAuthResponse receive ok: ");

            // A reply under 8 bytes, or one with a bad declared length, returns without any
            // listener callback.
            if (resultPacket.getLength() < 8) return;

            ByteBuffer byteBuffer = ByteBuffer.wrap(resultPacket.getData(), 0, resultPacket.getLength());
            byteBuffer.getInt(); // 跳过首个字段
            int length = byteBuffer.getInt(); // TLV 数据长度
            if (length < 0 || length > 16 * 1024 * 1024 || byteBuffer.remaining() < length) {
                Log.e(TAG, "invalid TLV length: " + length + ", remaining=" + byteBuffer.remaining());
                return;
            }

            // 只接收指定长度
            byte[] tlvBytes = new byte[length];
            byteBuffer.get(tlvBytes);

            ByteBuffer wrap = ByteBuffer.wrap(tlvBytes);
            FlatTable result = FlatTable.getRoot(wrap);
            // 0 means success; any other value ends the check through reportError with the message
            // from field slot 6, or null if it is absent.
            int resultCode = result.getResultCode();
            Log.i(TAG, "receiveAuthResponse: " + resultCode);
            if (resultCode != 0) {
                Integer errCode = result.getResultCode();
                int msgOffset = result.getOffset(6);
                String msg = msgOffset != 0 ? result.readString(msgOffset + result.start) : null;
                reportError(errCode, msg);
                return;
            }
            // The strings at slots 10, 12 and 14 are each null when absent. Exceptions from
            // parsing or the listener are swallowed, so polling still starts.
            try {
                if (listener != null) {
                    int firstOffset = result.getOffset(10);
                    String firstValue = firstOffset != 0 ? result.readString(firstOffset + result.start) : null;
                    int secondOffset = result.getOffset(12);
                    String secondValue = secondOffset != 0 ? result.readString(secondOffset + result.start) : null;
                    int thirdOffset = result.getOffset(14);
                    String thirdValue = thirdOffset != 0 ? result.readString(thirdOffset + result.start) : null;
                    listener.onNetQualityMessage(
                            checkId,
                            sessionId,
                            linkType,
                            firstValue,
                            secondValue,
                            thirdValue
                    );
                }
            } catch (Exception ignored) {
            }

            if (!pollingEnabled) {
                socket.close();
                if(listener != null) {
                    listener.onEnd(checkId, sessionId, linkType);
                }
                return;
            }
            // Round results run serially on this thread, so resultRound and the final cleanup
            // never overlap.
            handlerThread = new HandlerThread("CheckLinkUdpSocket");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());

            scheduler = Executors.newSingleThreadScheduledExecutor();
            // Zero initial delay, then 1000 ms between the end of one tick and the start of the
            // next; a tick only queues work, so ticks fall about a second apart.
            scheduler.scheduleWithFixedDelay((Runnable) () ->
            {
                tickCount++;
                // The sixth tick only shuts the scheduler down, leaving exactly five rounds.
                if (tickCount > TIME_COUNT) {
                    scheduler.shutdown();
                    return;
                }
                ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
                // The packet's length, Integer.BYTES * 256 = 1024, matches its buffer. Receivers
                // from earlier ticks keep running too, so each datagram is taken by whichever
                // receiver reads it first.
                DetectionResponseReceiver runnable = new DetectionResponseReceiver(UdpCheckLinkClient.this, new DatagramPacket(new byte[1024], Integer.BYTES * 256));
                new Thread(runnable).start();
                // A hundred probes go out at 0, 10, …, 990 ms after the tick: the round's hundred places in
                // delayMap and the loss rate's denominator below.
                for (int t = 0; t < 100; t++) {
                    final int intervalMs = t * 10;
                    scheduledExecutorService.schedule((Runnable) () -> {
                        sendDetectionPacket();
                    }, intervalMs, TimeUnit.MILLISECONDS);
                }
                // already scheduled probes still run after shutdown
                scheduledExecutorService.shutdown();
                // The round's result is computed 1500 ms after the tick, which is 510 ms after the
                // last probe is sent.
                handler.postDelayed((Runnable) () -> {
                    resultRound++;
                    Log.i(TAG, "============" + resultRound + "===============");
                    // Round r takes entries (r - 1) * 100 up to r * 100 of the map's values.
                    // Example: round 2 with 180 values uses indices 100 to 179, giving 80 samples.
                    List<Float> fullList = new ArrayList<>(delayMap.values());
                    int totalSize = fullList.size();
                    int startIndex = 0;
                    int endIndex = 0;
                    boolean isNewList = false;
                    startIndex = (resultRound - 1) * 100;

                    endIndex = startIndex + 100;

                    // When earlier rounds have used up all values, for example round 3 with 150,
                    // the segment is empty.
                    if (startIndex >= totalSize) {
                        startIndex = 0;
                        isNewList = true;
                    }
                    if (endIndex > totalSize) {
                        endIndex = totalSize;
                    }
                    List<Float> segment = isNewList ? new ArrayList<>() : fullList.subList(startIndex, endIndex);

                    int newSize = segment.size();
                    Log.d(TAG, "handlerResult =" + resultRound + " size =" + totalSize + " seq =" + seq);
                    Log.d(TAG, "handlerResult =" + "startIndex = " + startIndex + " endIndex =" + endIndex + "  newSize =" + newSize);

                    float delayFlo = 0f;
                    for (float value : segment) {
                        delayFlo += value;
                    }
                    // An empty segment reports -1 as the delay.
                    delayFlo = newSize > 0 ? delayFlo / newSize : -1;

                    // Loss is the share of the 100 probes with no value: 93 samples give 1 - 0.93
                    // = 0.07, and an empty segment gives 1.0.
                    float packetLossRate = (float) 1 - newSize*1.0f / 100;    //丢包率

                    Log.d(TAG, "handlerResult 延迟率 =" + delayFlo + " 丢包率 =" + packetLossRate);
                    if (listener != null) {
                        listener.onResult(checkId, sessionId, linkType, delayFlo, packetLossRate);
                    }
                    // After the last round, closing the socket also ends every receiver still
                    // blocked in receive.
                    if (resultRound == TIME_COUNT) {
                        handlerThread.quitSafely();
                        socket.close();
                        if (listener != null) {
                            listener.onEnd(checkId, sessionId, linkType);
                        }
                    }
                }, 1500);
            }
            , 0, 1000, TimeUnit.MILLISECONDS);

        } catch (IOException e) {
            // This includes the auth reply timing out.
            Log.i(TAG, "receiveAuthResponse: " + e.getMessage());
            reportError(60801001, e.getMessage());
            e.printStackTrace();
        }

    }

    // 发送一个探测包：序号和发送时间
    private void sendDetectionPacket() {
        // 12-byte probe: a 4-byte big-endian sequence number and the 8-byte send time in
        // milliseconds, which the reply echoes back.
        try {
            ByteBuffer probe = ByteBuffer.allocate(12);
            probe.putInt(seq++);
            probe.putLong(System.currentTimeMillis());
            socket.send(new DatagramPacket(probe.array(), probe.capacity(), serverAddress, serverPort));
        } catch (IOException e) {
            Log.i(TAG, "sendDetectionPacket: " + e.getMessage());
        }
    }

    /**
     * authSent becomes true only after a successful send. On failure reportError has already
     * closed the socket and sent onEnd, so the constructor skips waiting for a reply.
     */
    public final void sendAuthPacket() {
        try {
            byte[] body = ArrayUtils.buildAuthPacket(username, password);
            DatagramPacket packet = new DatagramPacket(
                    body,
                    body.length,
                    serverAddress,
                    serverPort
            );

            socket.send(packet);
            authSent = true;
            Log.i(TAG, "sendAuthPacket ok");
        } catch (IOException e) {
            reportError(60103165, e.getMessage());
        }
    }

    @Override
    public final void destroy() {
        // Removing pending callbacks cancels round results not yet computed, so no onResult or
        // onEnd follows destroy. Per-tick probe executors are not referenced here; probes already
        // queued still fire, and their sends fail on the closed socket and are only logged.
        try {
            // 1. 清理 HandlerThread
            if (handlerThread != null) {
                handlerThread.quitSafely();
            }

            // 2. 移除 Handler
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }

            // 3. 关闭 ScheduledExecutor
            if (scheduler != null) {
                scheduler.shutdownNow();
            }

            // 4. 清理资源
            if (socket != null) {
                socket.close();
            }
            handlerThread = null;
            handler = null;
            scheduler = null;

            // 5. 清空 map 数据
            delayMap.clear();
        } catch (Exception e) {
            Log.i(TAG, "destroy: " + e.getMessage());
            e.printStackTrace();
        }

    }
}
