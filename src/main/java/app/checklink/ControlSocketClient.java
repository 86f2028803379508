/*
 * Handles WebSocket events for a WebSocketClient owner and keeps the owner's session fields in
 * step. onOpen marks the session active and sends a tag-1001 TLV carrying the client type and SDK
 * version. The server's 1002 reply supplies connId; the handler then starts a single-thread
 * scheduler that runs ActionRunnable every 15 seconds and calls startControl. Binary frames are
 * decoded as tag, length and UTF-8 JSON and dispatched by tag: 1006 and 1014 toggle proxyEnabled,
 * and 2001 reaches the stream callback's onCtrlError. onClose clears both flags, reports through
 * the CtrlListener and shuts the scheduler down.
 */
package app.checklink;

import android.util.Log;

import com.smart.log.SmartLog;
import com.smart.sdk.CtrlListener;

import app.listeners.ActionRunnable;

import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class ControlSocketClient extends WebSocketState {
    /**
     * All session state lives on the owner; this class keeps no state of its own.
     */
    public final WebSocketClient owner;

    public ControlSocketClient(WebSocketClient owner, URI serverUri) {
        super(serverUri);
        this.owner = owner;
    }

    @Override
    public final void onOpen(ExtensionHeaders handshakedata) {
        // Set before the registration frame is sent, so the owner reads as live from the moment
        // the handshake completes.
        this.owner.sessionActive = true;
        SmartLog.i("WebSocket", "连接已建立");
        com.smart.sdk.SdkParams config = this.owner.streamConfig;
        String sdkVersion = config.getSdkVersion();
        JSONObject jsonObject = new JSONObject();
        byte[] tlv = null;
        try {
            jsonObject.put("clientType", 2);
            jsonObject.put("sdkVersion", sdkVersion);
            tlv = ArrayUtils.buildTlv( 1001, jsonObject.toString());
        } catch (JSONException e) {
        }
        this.owner.send(tlv);
    }

    /**
     * Text frames are ignored; only binary TLV frames are handled.
     */
    @Override
    public final void onMessage(String message) {
    }

    @Override
    public final void onMessage(ByteBuffer buffer) {
        // Copying the remaining bytes lets the parser work on a plain array with its own
        // big-endian view.
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        WebSocketClient owner = this.owner;
        // Frame layout is a 4-byte big-endian tag, a 4-byte big-endian length, then that many
        // bytes of UTF-8 JSON; fewer than 8 bytes cannot hold the header.
        if (data.length < 8) {
            SmartLog.e("WebSocket", "invalid TLV frame header");
        } else {
            ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
            int tag = buf.getInt();
            int length = buf.getInt();
            // The length is rejected if negative, above 16,777,216 (1 << 24) or larger than the
            // bytes left; a 20-byte frame leaves 12, so a length of 13 is refused. Bytes past the
            // given length are ignored.
            if (length < 0 || length > (1 << 24) || buf.remaining() < length) {
                SmartLog.e("WebSocket", "invalid TLV length: " + length + ", remaining=" + buf.remaining());
            } else {
                byte[] valueBytes = new byte[length];
                buf.get(valueBytes);
                String jsonStr = new String(valueBytes, StandardCharsets.UTF_8);
                Log.i("WebSocket", "parseTLV  Tag: " + tag + ", JSON: " + jsonStr);

                try {
                    // The body is parsed before the switch, so every tag, known or not, needs a
                    // JSON object body; a parse failure prints the stack trace and drops the
                    // frame.
                    JSONObject json = new JSONObject(jsonStr);
                    switch (tag) {
                        // 处理注册响应
                        case 1002: {
                            SmartLog.i("WebSocket" ,"处理注册响应: ");
                            // getString throws if connId is absent; the catch below then skips the
                            // scheduler and startControl entirely.
                            String connId = json.getString("connId");
                            owner.connId = connId;
                            if (owner.extraInfo == null) {
                                owner.extraInfo = new JSONObject();
                            }
                            owner.extraInfo.put("connId",connId);
                            owner.proxyMsg.put("connId",connId);
                            // Shutting down the previous scheduler keeps a repeated 1002 reply
                            // from leaving two periodic tasks running.
                            if (owner.scheduler != null) {
                                owner.scheduler.shutdown();
                            }

                            ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
                            owner.scheduler = scheduler;
                            // Fixed delay: the first run comes after 15 seconds and each later run
                            // 15 seconds after the previous one finishes.
                            scheduler.scheduleWithFixedDelay(new ActionRunnable(owner, 1), 15L, 15L, TimeUnit.SECONDS);
                            owner.startControl();
                            break;
                        }

                        // 1003 不做处理
                        case 1003:
                            break;

                        // 处理动态添加群控
                        case 1019:
                            SmartLog.i("WebSocket" ,"处理动态添加群控: ");
                            break;
                            
                        // 处理动态移除群控
                        case 1021:
                            SmartLog.i("WebSocket" ,"处理动态移除群控: ");
                            break;
                            
                        // 处理同步控制
                        case 1008:
                            SmartLog.i("WebSocket" ,"处理同步控制: ");
                            break;
                            
                        // 处理取消同步控制
                        case 1010:
                            SmartLog.i("WebSocket" ,"处理取消同步控制: ");
                            break;
                            
                        // 处理查询实例状态消息响应
                        case 1012:
                            SmartLog.i("WebSocket" ,"处理查询实例状态消息响应: ");
                            // The raw JSON text of the status reply is handed to the listener's
                            // onError.
                            CtrlListener listener = owner.configSnapshot;
                            if (listener != null) {
                                listener.onError(jsonStr);
                            }
                            break;
                            
                        // 处理startControl响应
                        case 1006:
                            // proxyEnabled is set here and cleared on 1014 and on close.
                            owner.proxyEnabled = true;
                            SmartLog.i("WebSocket" ,"处理startControl响应: ");
                            break;
                        // 处理stopControlR
                        case 1014:
                            owner.proxyEnabled = false;
                            SmartLog.i("WebSocket" ,"处理stopControlR: ");
                            break;
                            
                        // 处理切换主控消息响应
                        case 1017:
                            SmartLog.i("WebSocket" ,"处理切换主控消息响应: ");
                            break;
                            
                        // 处理错误回调
                        case 2001: {
                            SmartLog.i("WebSocket" ,"错误回调: ");
                            // errType and errCode are read with getInt, which throws if either is
                            // missing, so the callback is then skipped. errType is merged into the
                            // detail object: {"errCode":5,"errType":2} calls onCtrlError(5,
                            // "{\"errType\":2}").
                            if (owner.streamConfig.getCallback() != null) {
                                JSONObject errDetail;
                                if (json.has("errDetail")) {
                                    errDetail = json.getJSONObject("errDetail");
                                } else {
                                    errDetail = new JSONObject();
                                }
                                errDetail.put("errType", json.getInt("errType"));
                                owner.streamConfig.getCallback().onCtrlError(json.getInt("errCode"), errDetail.toString());
                            }
                            break;
                        }
                            
                        // 修改群控配置参数应答
                        case 1023:
                            SmartLog.i("WebSocket" ,"处理修改群控配置参数应答: " + json);
                            break;
                            
                        default:
                            SmartLog.i("WebSocket" ,"未知 Tag: " + tag);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onClose(int code, String reason, boolean remote) {
        // Both flags are cleared before the listener runs, so it sees the owner as inactive; it
        // receives the owner's closed and tag fields.
        SmartLog.i("WebSocket", "连接已关闭: " + code + "-----" + reason + "-----" + remote);
        WebSocketClient owner = this.owner;
        owner.sessionActive = false;
        owner.proxyEnabled = false;
        CtrlListener listener = owner.configSnapshot;
        if (listener != null) {
            listener.onSyncResult(owner.closed, owner.tag);
        }
        // shutdown stops future runs of the periodic task started on registration.
        ExecutorService scheduler = this.owner.scheduler;
        if (scheduler != null) {
            scheduler.shutdown();
        }
    }

    @Override
    public final void onError(Exception ex) {
        SmartLog.e("WebSocket", "发生错误" + ex);
    }
}
