/*
 * Runs a remote-control session over a WebSocket: it sends input, media and signalling packets and
 * turns binary replies into callback events. connect() stores the session details and creates a
 * WSClient without opening it, and start() then opens it, trying fallback URLs when route
 * switching is on. When the socket opens, onOpened sends an auth table (type 1000).
 * onBinaryMessage strips a type-and-length header, and after a successful auth reply it sends the
 * play request. Other replies are wrapped as tables and handed to ControlCallback. Socket
 * replacement and most sends are serialised on sendLock.
 */
package app.checklink;

import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.j_2;

import com.smart.log.SmartLog;
import com.smart.log.TimeRecorder;
import com.smart.socket.WSClient;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RemoteSession extends SessionBase implements WSClient.SocketCallback {
    /**
     * The address given to connect(); uri is parsed from it, and start() can later point uri at a
     * fallback entry without changing this field.
     */
    public String url;
    public String token;
    public String sessionId;
    public String deviceName;
    public String deviceType;
    public WSClient socket;
    /**
     * Each use casts this to j_2, so a Marker of any other type fails with ClassCastException at
     * the first send or auth.
     */
    public Marker messageBuilder;

    /**
     * frameRate, bitrate, extraInfo, videoWidth and videoHeight are read only when the play
     * request is built after a successful auth reply; nothing in this class assigns them.
     */
    public int frameRate;
    public int bitrate;
    public String extraInfo = "";
    public int videoWidth;
    public int videoHeight;
    /**
     * Codec requested in the play packet. After each successful auth it stays 265 only if it was
     * already 265 and the remote lists 265; otherwise it is reset to 264.
     */
    public int videoCodec = 264;
    /**
     * Reset by connect() and raised by each onOpened, so it counts the opens since the last
     * connect, restarts included; onPair receives it.
     */
    public int authCount = 0;
    public URI uri;
    /**
     * Set when auth is about to be sent and cleared by stop2() and onClosed(); it is checked only
     * just before the auth packet goes out.
     */
    public boolean authInProgress = false;
    public int screenWidth;
    public int screenHeight;
    public int audioChannels;
    /**
     * Set by stop2() and cleared only by connect(); while it is set, restart() does nothing and a
     * successful auth skips onPair.
     */
    public boolean stopped = false;
    /**
     * Empty array used only as a monitor. restart(), start() and stop2() hold it while they
     * replace or release the socket, so a send holding it never writes to a client that is being
     * swapped.
     */
    public final byte[] sendLock = new byte[0];
    public boolean keyboardEnabled;
    public int connectTimeout = 3000;
    /**
     * Key is the route name reported through onText on success; value is the URL to try. Iteration
     * follows the map's key-set order.
     */
    public Map<String, String> fallbackUrls;
    public boolean routeAutoSwitch = false;
    public long startTime = 0;
    public final byte[] stateLock = new byte[0];
    /**
     * Read only in onClosed, where it chooses between reporting the raw close code and the
     * route-change code.
     */
    public boolean reconnecting = false;

    public ControlCallback callback;

    public RemoteSession(Marker msgBuilder) {
        // Keyboard input starts enabled; sendKeyboard drops events while this is false.
        keyboardEnabled = true;
        messageBuilder = msgBuilder;
    }

    @Override
    public int sendKeyboard(int keyCode, boolean down) {
        if (!keyboardEnabled) {
            Log.d("JLangDriver", "keyBoard command is disabled");
            return 0;
        }
        Log.d("JLangDriver", "write keyboard,action=" + keyCode + ",isDown=" + down);
        synchronized (sendLock) {
            try {
                // The check runs inside the lock, so an empty id returns before anything is
                // encoded or sent.
                if (TextUtils.isEmpty(sessionId))
                    return -1;
                byte[] content = ((j_2) messageBuilder).h(keyCode, down, sessionId);
                socket.Send(content);
            } catch (ClientException2 e) {
                e.printStackTrace();
                return -1;
            }
        }
        return 0;
    }

    @Override
    public int connect(String url, String token, String session, String deviceType,
                       String deviceName, int screenWidth, int screenHeight, int channel) {
        this.url = url;
        this.token = token;
        this.sessionId = session;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.audioChannels = channel;
        this.authCount = 0;
        this.stopped = false;
        // On a malformed URL it reports WS_NETWORK_STATE_ERR and returns -1, but the socket from
        // any earlier call stays in place.
        try {
            uri = new URI(this.url);
        } catch (URISyntaxException e) {
            if (callback != null) {
                callback.onCode(ErrorDetail.WS_NETWORK_STATE_ERR.getCode());
            }
            SmartLog.e("JLangDriver", "host format error!" + e);
            return -1;
        }
        // The old client is released first, so two live clients never share this callback.
        if (socket != null) {
            socket.Release();
        }
        socket = new WSClient(uri, this);
        SmartLog.e("JLangDriver", "websocket create connect!");
        return 0;
    }

    @Override
    public void sendControlEvent(int event) {
        j_2 encoder = (j_2) messageBuilder;
        TableBuilder builder = new TableBuilder();
        // The string goes into the builder before startTable, and the table stores only the
        // returned offset.
        int sessionOffset = builder.createString(sessionId);
        long timestamp = encoder.a();
        builder.startTable(3);
        builder.addLong(2, timestamp);
        builder.addOffset(1, sessionOffset);
        builder.addInt(0, event, 0);
        builder.finish(builder.endTable());
        // Encoding happens outside the lock; only the write is serialised.
        byte[] content = PacketCodec.encode(2014, builder.sizedByteArray());
        synchronized (sendLock) {
            socket.Send(content);
        }
    }

    @Override
    public void sendPointerPosition(int x, int y) {
        synchronized (sendLock) {
            j_2 encoder = (j_2) messageBuilder;
            TableBuilder builder = new TableBuilder();
            long timestamp = encoder.a();
            builder.startTable(3);
            builder.addLong(2, timestamp);
            builder.addInt(1, y, 0);
            builder.addInt(0, x, 0);
            builder.finish(builder.endTable());
            byte[] content = PacketCodec.encode(2012, builder.sizedByteArray());
            socket.Send(content);
        }
    }

    @Override
    public void sendVideoParams(int width, int height, int videoQuality, int bitrate, int fps) {
        j_2 encoder = (j_2) messageBuilder;
        TableBuilder builder = new TableBuilder();
        int sessionOffset = builder.createString(sessionId);
        long timestamp = encoder.a();
        builder.startTable(6);
        builder.addLong(5, timestamp);
        builder.addOffset(4, sessionOffset);
        builder.addInt(3, height, 0);
        builder.addInt(2, width, 0);
        builder.addInt(1, bitrate, 0);
        builder.addInt(0, fps, 0);
        builder.finish(builder.endTable());
        byte[] content = PacketCodec.encode(2002, builder.sizedByteArray());
        Log.w("JLangDriver",
                String.format("websocket request content- width=%s,height=%s,videoQuality=%s,bitrate=%s,fps=%s",
                        width, height, videoQuality, bitrate, fps));
        synchronized (sendLock) {
            socket.Send(content);
        }
    }

    @Override
    public void sendTransMessage(String data, String key) {
        // The message text and service key are written to the log as they are.
        Log.d("JLangDriver", "write msg trans ,message=" + data + ",service=" + key);
        synchronized (sendLock) {
            byte[] content = ((j_2) messageBuilder).k(data, key, sessionId);
            socket.Send(content);
        }
    }

    @Override
    public void sendIceCandidate(String sdp, String sdpMid, int sdpMLineIndex) {
        // The logged completed=1 is fixed text and is not taken from the arguments.
        Log.d("JLangDriver", "websocket request content- write candidate,candidate="
                + sdp + ",mid=" + sdpMid + ",mLineIndex=" + sdpMLineIndex + ",completed=1");
        synchronized (sendLock) {
            byte[] content = ((j_2) messageBuilder).j(sdp, sdpMid, sdpMLineIndex, sessionId);
            socket.Send(content);
        }
    }

    @Override
    public int sendMicData(byte[] data) {
        Log.d("JLangDriver", "write mic data");
        if (data == null || data.length == 0)
            return -1;
        byte[] content = PacketCodec.encode(3011, data);
        socket.Send(content);
        return 0;
    }

    @Override
    public void sendAvPlay(int type) {
        Log.d("JLangDriver", "websocket request content- write av play,playType=" + type);
        synchronized (sendLock) {
            byte[] content = ((j_2) messageBuilder).l((type & 2) != 0, (type & 1) != 0, sessionId);
            socket.Send(content);
        }
    }

    @Override
    public int restart() {
        Log.d("JLangDriver", "websocket request content- reStart() stop=" + stopped);
        synchronized (sendLock) {
            if (stopped) return 0;
            if (socket != null) {
                socket.Release();
            }
            socket = new WSClient(uri, this);
            // start() takes sendLock again; Java monitors are reentrant, so this nested call does
            // not block.
            return start();
        }
    }

    @Override
    public void sendAnswer(String data) {
        Log.d("JLangDriver", "websocket request content- write answer");
        synchronized (sendLock) {
            // Unlike the other sends, the socket is reached through this.socket, which here is the
            // same field.
            byte[] content = ((j_2) messageBuilder).r(data, sessionId);
            this.socket.Send(content);
        }
    }

    @Override
    public void sendClipboard(String str) {
        Log.d("JLangDriver", "write clipboard,str=" + str);
        synchronized (sendLock) {
            byte[] content = ((j_2) messageBuilder).i(str, sessionId);
            socket.Send(content);
        }
    }

    @Override
    public int start() {
        SmartLog.i("JLangDriver", "start !");
        synchronized (sendLock) {
            if (socket == null) {
                SmartLog.e("JLangDriver", "start failed: wsClient is null");
                return -1;
            }
            if (routeAutoSwitch) {
                SmartLog.i("JLangDriver", "websocket request content- routeAutoSwitchEnabled");
                boolean isStart = socket.Connect(connectTimeout);
                SmartLog.i("JLangDriver", "websocket request content- routeAutoSwitchEnabled first result is " + isStart);
                if (isStart) return 0;
                // Route switching with no fallbacks fails right after the first attempt fails.
                if (fallbackUrls == null || fallbackUrls.isEmpty()) {
                    SmartLog.e("JLangDriver", "route switch enabled but otherControlIp is empty");
                    return -1;
                }
                boolean success = false;
                // The keys are copied into a list so they can be read by index. The loop runs over
                // the map's size.
                List<String> keys = new ArrayList<>(this.fallbackUrls.keySet());
                for (int i = 0; i < fallbackUrls.size(); i++) {
                    String key = keys.get(i);
                    String otherIp = this.fallbackUrls.get(key);
                    // Empty or null entries and malformed URLs are skipped without releasing the
                    // current client.
                    if (otherIp == null || otherIp.isEmpty()) continue;
                    SmartLog.i("JLangDriver", "switch to " + i + ", url=" + otherIp);
                    try {
                        uri = new URI(otherIp);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                        continue;
                    }
                    // Each attempt releases the previous client, so only the one last tried stays
                    // open.
                    if (socket != null) {
                        socket.Release();
                    }
                    socket = new WSClient(uri, this);
                    success = socket.Connect(connectTimeout);
                    SmartLog.i("JLangDriver", "switch to " + i + ", result=" + success);
                    if (success) {
                        SmartLog.d("JLangDriver",
                                String.format("websocket on net line change,netLine=%s", key));
                        if (callback != null) {
                            // The winning route's key goes to onText before returning 0. For
                            // example, with {A: "", B: url} a failed first attempt skips A,
                            // connects to B and reports "B".
                            callback.onText(key);
                        }
                        return 0;
                    }
                }
                // The loop returns as soon as an attempt succeeds, so reaching this line means
                // every attempt failed and the result is -1. uri and socket stay on the last entry
                // tried.
                return success ? 0 : -1;
            } else {
                socket.Connect();
                return 0;
            }
        }
    }

    @Override
    public void sendString(String str) {
        Log.d("JLangDriver", "write string,str=" + str);
        synchronized (sendLock) {
            byte[] content = ((j_2) messageBuilder).o(str, sessionId);
            socket.Send(content);
        }
    }

    @Override
    public void stop2() {
        Log.d("JLangDriver", "websocket request content- stop(), stop=" + stopped);
        synchronized (sendLock) {
            authInProgress = false;
            if (socket != null) {
                socket.Release();
            }
            stopped = true;
        }
    }

    @Override
    public void onOpened(ExtensionHeaders h) {
        authInProgress = true;
        authCount++;
        long var = System.currentTimeMillis();
        // The send time goes to TimeRecorder so the later auth-success and play marks can be
        // compared with it.
        TimeRecorder.markAuthSent(var);
        SmartLog.d("TimeConsuming", "websocket send auth\ttime\t" + var);
        j_2 encoder = (j_2) messageBuilder;
        TableBuilder builder = new TableBuilder();
        // All four strings are written before startTable, and their offsets are attached to the
        // table afterwards.
        int sessionOffset = builder.createString(sessionId);
        int tokenOffset = builder.createString(token);
        int deviceNameOffset = builder.createString(deviceName);
        int deviceTypeOffset = builder.createString(deviceType);
        long timestamp = encoder.a();
        builder.startTable(8);
        builder.addLong(7, timestamp);
        builder.addInt(6, audioChannels, 0);
        builder.addOffset(5, deviceTypeOffset);
        builder.addInt(4, screenHeight, 0);
        builder.addInt(3, screenWidth, 1);
        builder.addOffset(2, deviceNameOffset);
        builder.addOffset(1, tokenOffset);
        builder.addOffset(0, sessionOffset);
        builder.finish(builder.endTable());
        byte[] content = PacketCodec.encode(1000, builder.sizedByteArray());
        // The flag was set at the top of this method, so the auth is skipped only if stop2() or
        // onClosed() cleared it in the meantime. This send does not take sendLock.
        if (authInProgress) {
            SmartLog.d("JLangDriver", "websocket request content- auth(), sessionId=" + sessionId);
            socket.Send(content);
        }
    }

    @Override
    public void onMessage(String var) {
        SmartLog.d("JLangDriver", "service response message=" + var);
    }

    @Override
    public void onBinaryMessage(ByteBuffer msg) {
        // header: 4-byte message type followed by 4-byte payload length
        if (msg == null || msg.remaining() < 8) {
            if (callback != null) {
                callback.onCode(ErrorDetail.PROTOCOL_SDK_TYPE_ERR.getCode());
            }
            Log.e("JLangDriver", "websocket on message err, incomplete TLV header");
            return;
        }
        int type = msg.getInt();
        int length = msg.getInt();
        // Rejects negative lengths, lengths above 16 MiB (16,777,216) and payloads shorter than
        // the declared length. For example, type 1003 with length 40 passes only if at least 40
        // bytes follow the header.
        if (length < 0 || length > (1 * 1024 * 1024 * 16) || msg.remaining() < length) {
            callback.onCode(ErrorDetail.PROTOCOL_SDK_TYPE_ERR.getCode());
            Log.e("JLangDriver", String.format("websocket on message err ,code=%d", ErrorDetail.PROTOCOL_SDK_TYPE_ERR.getCode()));
            return;
        }
        byte[] data = new byte[length];
        msg.get(data);
        Log.d("MsgReceiver", String.format("service convert message type-[%s], size=%d", type, data.length));
        // Tables keep a reference to this wrapper, so they can be read after this method returns.
        ByteBuffer buf = ByteBuffer.wrap(data);
        switch (type) {
            case 1001: {
                // The payload's first int is the root table's offset from the payload start. A
                // missing code field reads as 0, which counts as success.
                BaseTable authResult = new CloseDialogAction();
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                authResult.assign(buf.position() + rootOffset, buf);
                // slot 4 holds the result code, slot 14 the supported codecs
                int codeOffset = authResult.offset(4);
                int codecsOffset = authResult.offset(14);
                Log.i("JLangDriver", "authR code="
                        + (codeOffset != 0 ? authResult.buffer.getInt(codeOffset + authResult.position) : 0)
                        + ";codecs="
                        + (codecsOffset != 0 ? authResult.readString(codecsOffset + authResult.position) : null));
                int resultOffset = authResult.offset(4);
                if ((resultOffset != 0 ? authResult.buffer.getInt(resultOffset + authResult.position) : 0) == 0) {
                    long var = System.currentTimeMillis();
                    TimeRecorder.markAuthSucceeded(var);
                    // Codec negotiation and onPair are skipped once the session is stopped, but
                    // the play request below is still sent.
                    if (callback != null && !stopped) {
                        int lsOffset = authResult.offset(14);
                        String ls = lsOffset != 0 ? authResult.readString(lsOffset + authResult.position) : null;
                        Log.i("JLangDriver", "AuthR,codecs=" + ls + ".");
                        // An empty codec list is treated as "264". For example, with videoCodec
                        // 265 and codecs "264,265" it stays 265; with codecs "264" it drops to
                        // 264; with videoCodec 264 it stays 264 whatever the remote lists.
                        if (TextUtils.isEmpty(ls)) {
                            ls = "264";
                        }
                        if (ls.contains("265") && videoCodec == 265) {
                            Log.i("JLangDriver", "remote support H265，sdk support");
                            videoCodec = 265;
                        } else {
                            videoCodec = 264;
                        }
                        callback.onPair(authCount, videoCodec);
                    }
                    var = System.currentTimeMillis();
                    TimeRecorder.markPlaySent(var);
                    Log.d("TimeConsuming", "websocket send play\ttime\t" + var + "\tvcodec=" + videoCodec);
                    // The first packet sends 0 for sample rate and channels. With exactly two
                    // audio channels it is rebuilt with 48000 and 2 and replaces the first.
                    byte[] playContent = ((j_2) messageBuilder).d(videoCodec, videoWidth, videoHeight,
                            frameRate, bitrate, 0, 0,
                            extraInfo == null ? "" : extraInfo, sessionId);
                    if (audioChannels == 2) {
                        playContent = ((j_2) messageBuilder).d(videoCodec, videoWidth, videoHeight,
                                frameRate, bitrate, 48000, 2,
                                extraInfo == null ? "" : extraInfo, sessionId);
                    }
                    socket.Send(playContent);
                } else {
                    // A nonzero code reports PROTOCOL_AUTH_ERR and closes the socket, which leads
                    // to onClosed.
                    callback.onCode(ErrorDetail.PROTOCOL_AUTH_ERR.getCode());
                    socket.Close();
                }
                return;
            }
            case 1003: {
                // As with auth, a code of 0 at slot 4, or a missing one, forwards the table;
                // anything else reports PROTOCOL_PLAY_ERR and nothing is forwarded.
                BaseTable playResult = new PlayResult();
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                playResult.assign(buf.position() + rootOffset, buf);
                int codeOffset = playResult.offset(4);
                if ((codeOffset != 0 ? playResult.buffer.getInt(codeOffset + playResult.position) : 0) == 0) {
                    callback.onObject(1003, playResult);
                } else {
                    callback.onCode(ErrorDetail.PROTOCOL_PLAY_ERR.getCode());
                }
                return;
            }
            case 1005: {
                // Cases of this shape only locate the root table and pass it on, tagged with the
                // frame's type, and leave field reading to the receiver.
                BaseTable table = new Message1005();
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                table.assign(buf.position() + rootOffset, buf);
                callback.onObject(1005, table);
                return;
            }
            case 1099: {
                BaseTable table = new Message1099();
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                table.assign(buf.position() + rootOffset, buf);
                callback.onObject(1099, table);
                return;
            }
            case 2001: {
                // Types 2001 and 2005 share this class and differ only in the constructor
                // argument, 0 here and 1 for 2005. 2003 and 4004 pair up the same way, with 1 and
                // 0.
                BaseTable table = new Message2001And2005(0);
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                table.assign(buf.position() + rootOffset, buf);
                callback.onObject(2001, table);
                return;
            }
            case 2003: {
                BaseTable table = new Message2003And4004(1);
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                table.assign(buf.position() + rootOffset, buf);
                callback.onObject(2003, table);
                return;
            }
            case 2005: {
                BaseTable table = new Message2001And2005(1);
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                table.assign(buf.position() + rootOffset, buf);
                callback.onObject(2005, table);
                return;
            }
            case 2011: {
                BaseTable table = new Message2011();
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                table.assign(buf.position() + rootOffset, buf);
                if (callback != null) {
                    callback.onObject(2011, table);
                }
                return;
            }
            case 2013: {
                BaseTable table = new Message2013();
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                table.assign(buf.position() + rootOffset, buf);
                if (callback != null) {
                    callback.onObject(2013, table);
                }
                return;
            }
            case 1007: {
                BaseTable answer = new Message1007And4002(0);
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                answer.assign(buf.position() + rootOffset, buf);
                // Same code check as the play reply; a failure reports PROTOCOL_ANSWER_ERR.
                int codeOffset = answer.offset(4);
                if ((codeOffset != 0 ? answer.buffer.getInt(codeOffset + answer.position) : 0) == 0) {
                    callback.onObject(1007, answer);
                } else {
                    callback.onCode(ErrorDetail.PROTOCOL_ANSWER_ERR.getCode());
                }
                return;
            }
            case 1008: {
                BaseTable candidate = new InviteFragment();
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                candidate.assign(buf.position() + rootOffset, buf);
                // The table is forwarded before its fields are read, and the fields are read only
                // for the log. The Object array fills the format's four placeholders as varargs.
                callback.onObject(1008, candidate);
                Object[] objs = new Object[4];
                int candidateOffset = candidate.offset(4);
                objs[0] = candidateOffset != 0 ? candidate.readString(candidateOffset + candidate.position) : null;
                int midOffset = candidate.offset(6);
                objs[1] = midOffset != 0 ? candidate.readString(midOffset + candidate.position) : null;
                int indexOffset = candidate.offset(8);
                objs[2] = indexOffset != 0 ? candidate.buffer.getInt(indexOffset + candidate.position) : 0;
                int completedOffset = candidate.offset(10);
                objs[3] = completedOffset != 0 ? candidate.buffer.getInt(completedOffset + candidate.position) : 0;
                Log.i("MsgConverter", String.format("service response candidate=%s,mid=%s,mLineIndex=%s,completed=%s", objs));
                return;
            }
            case 1009: {
                BaseTable table = new Message1009();
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                table.assign(buf.position() + rootOffset, buf);
                callback.onObject(1009, table);
                return;
            }
            case 2007: {
                BaseTable table = new Message2007();
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                table.assign(buf.position() + rootOffset, buf);
                if (callback != null) {
                    callback.onObject(2007, table);
                }
                return;
            }
            case 2008: {
                BaseTable table = new Message2008();
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                table.assign(buf.position() + rootOffset, buf);
                callback.onObject(2008, table);
                return;
            }
            case 2009: {
                BaseTable reenter = new SubFlatTableA();
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                reenter.assign(buf.position() + rootOffset, buf);
                // The long at slot 4 is taken as the sender's time. Half of the difference from
                // the local clock is reported as the delay; for example, a sent time of 1000 with
                // a local time of 1080 gives 40.
                int timeOffset = reenter.offset(4);
                int sessionIdOffset = reenter.offset(6);
                Log.d("MsgConverter", "CONTROL_DELAY,time="
                        + (timeOffset != 0 ? reenter.buffer.getLong(timeOffset + reenter.position) : 0L)
                        + ",sessionId="
                        + (sessionIdOffset != 0 ? reenter.readString(sessionIdOffset + reenter.position) : null));
                long curTime = System.currentTimeMillis();
                int sentTimeOffset = reenter.offset(4);
                int delay = (int) ((curTime - (sentTimeOffset != 0
                        ? reenter.buffer.getLong(sentTimeOffset + reenter.position) : 0L)) / 2L);
                // The delay is passed on as a decimal string and then echoed back in a type 2010
                // table.
                callback.onNamed(2009, String.valueOf(delay));
                Log.d("JLangDriver", String.format("websocket write delayR time=" + delay));
                j_2 encoder = (j_2) messageBuilder;
                TableBuilder builder = new TableBuilder();
                int sessionOffset = builder.createString(sessionId);
                long timestamp = encoder.a();
                // Reply slots: 4 the long from a(), 3 session id, 2 delay; slots 1 and 0 are given
                // zeros.
                builder.startTable(5);
                builder.addLong(4, timestamp);
                builder.addOffset(3, sessionOffset);
                builder.addInt(2, delay, 0);
                builder.addOffset(1, 0);
                builder.addInt(0, 0, 0);
                builder.finish(builder.endTable());
                byte[] receipt = PacketCodec.encode(2010, builder.sizedByteArray());
                socket.Send(receipt);
                return;
            }
            case 4000: {
                // Rotation is read straight from slot 4, while fps, bitrate, width and height come
                // from the table's accessors; all five are logged with %d before forwarding.
                BufferTable screen = new BufferTable();
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                screen.assign(buf.position() + rootOffset, buf);
                Object[] array = new Object[5];
                int rotationOffset = screen.offset(4);
                array[0] = rotationOffset != 0 ? screen.buffer.getInt(rotationOffset + screen.position) : 0;
                array[1] = screen.fps();
                array[2] = screen.bitrate();
                array[3] = screen.width();
                array[4] = screen.height();
                SmartLog.d("MsgConverter", String.format("{OUTPUT_SCREEN:{rotation:%d, fps:%d, bitrate:%d, width:%d, height:%d}}", array));
                callback.onObject(4000, screen);
                return;
            }
            case 4001: {
                BaseTable table = new Message4001();
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                table.assign(buf.position() + rootOffset, buf);
                callback.onObject(4001, table);
                return;
            }
            case 4002: {
                BaseTable table = new Message1007And4002(1);
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                table.assign(buf.position() + rootOffset, buf);
                callback.onObject(4002, table);
                return;
            }
            case 4003: {
                BaseTable table = new Message4003();
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                table.assign(buf.position() + rootOffset, buf);
                callback.onObject(4003, table);
                return;
            }
            case 4004: {
                BaseTable table = new Message2003And4004(0);
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                table.assign(buf.position() + rootOffset, buf);
                callback.onObject(4004, table);
                return;
            }
            case 4005: {
                BaseTable table = new Message4005();
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                table.assign(buf.position() + rootOffset, buf);
                callback.onObject(4005, table);
                return;
            }
            case 4006: {
                BaseTable table = new Message4006();
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                table.assign(buf.position() + rootOffset, buf);
                callback.onObject(4006, table);
                return;
            }
            case 4007: {
                BaseTable table = new Message4007();
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                table.assign(buf.position() + rootOffset, buf);
                callback.onObject(4007, table);
                return;
            }
            case 4008: {
                BaseTable table = new Message4008();
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                table.assign(buf.position() + rootOffset, buf);
                callback.onObject(4008, table);
                return;
            }
            // Types 4009 and 4010 are not parsed as tables; the copied payload bytes are passed on
            // as they are.
            case 4009:
                callback.onRaw(4009, data);
                return;
            case 4010:
                callback.onRaw(4010, data);
                return;
            case 4011: {
                BaseTable table = new Message4011();
                int rootOffset = buf.order(ByteOrder.LITTLE_ENDIAN).getInt(buf.position());
                table.assign(buf.position() + rootOffset, buf);
                if (callback != null) {
                    callback.onObject(4011, table);
                }
                return;
            }
            default:
                // Any other type is logged and the socket is closed, so a single unknown message
                // ends the connection.
                SmartLog.e("MsgConverter", "hubStream 推送一个未知类型的消息，type=" + type);
                socket.Close();
        }
    }

    @Override
    public void onClosed(int code, String reason, boolean remote) {
        SmartLog.e("JLangDriver", String.format("websocket on close,code=%d,reason=%s,remote=%b",
                code, reason, remote));
        authInProgress = false;
        if (code != 60501000 && !routeAutoSwitch) {
            if (callback != null) {
                callback.onCode(code);
            }
        }

        // This branch ignores the 60501000 exception above, so that code is still reported while
        // reconnecting with route switching on.
        if (routeAutoSwitch) {
            if (reconnecting) {
                if (callback != null) callback.onCode(code);
            } else {
                if (callback != null) {
                    callback.onCode(ErrorDetail.WS_NETWORK_STATE_CHANGE_END.getCode());
                }
            }
        }
    }

    @Override
    public void onConfigured(boolean isReconnect) {
        Log.e("JLangDriver", String.format("websocket on connection,isConnecting=" + isReconnect));
        if (callback != null) {
            callback.onFlag(isReconnect);
        }
    }
}
