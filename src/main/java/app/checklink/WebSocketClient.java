/*
 * Wraps a control socket connection: it builds a ControlSocketClient on the given URI, opens it on
 * demand, and sends binary frames built by ArrayUtils.pack with a numeric code. startControl
 * serializes the connection id, main instance, instance list and stream settings into a code-1005
 * frame, and sendProxyMsg sends code-1015 frames while proxying is enabled. Sends are skipped when
 * the payload is null or empty or the socket is not open, and send failures are only logged.
 */
package app.checklink;

import com.smart.base.ServerInfo;
import com.smart.log.SmartLog;
import com.smart.sdk.CtrlListener;
import com.smart.sdk.SdkParams;


import java.net.URI;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WebSocketClient {
  public String tag;
  public URI uri;
  public ControlSocketClient client;
  public final SdkParams streamConfig;
  public final CtrlListener configSnapshot;
  public JSONObject extraInfo;
  public final List<ServerInfo> instanceList;
  /**
   * Must be set before startControl; while it is null, startControl sends nothing.
   */
  public String connId;
  public boolean proxyEnabled = false;
  public boolean sessionActive = false;
  /**
   * Reused by every sendProxyMsg call, which overwrites opType and opData in this same object.
   */
  public JSONObject proxyMsg = new JSONObject();
  public boolean closed = false;
  public ScheduledExecutorService scheduler;

  public WebSocketClient(
      String str,
      URI uri,
      SdkParams sdkParams,
      List<ServerInfo> list) {
    this.tag = str;
    this.uri = uri;
    this.instanceList = list;
    this.streamConfig = sdkParams;
    // sdkParams must be non-null, since the constructor dereferences it here.
    this.configSnapshot = sdkParams.getTask();
    closed = false;
    ControlSocketClient socketClient = new ControlSocketClient(this, uri);
    client = socketClient;
    socketClient.setConnectionLostTimeout(0);
  }

  public final void connect() {
    WebSocketState socket = client;
    // Connects only when not already open; a failed connect is logged and the caller gets no
    // exception.
    if (socket != null && !socket.isOpen()) {
      try {
        client.connect();
      } catch (Exception e) {
        SmartLog.e("WebSocket", "connect error: " + e.getMessage());
      }
    }
  }


  /**
   * Does nothing unless proxyEnabled; opData is sent as a JSON string nested in the outer object,
   * not as an object.
   */
  public final void sendProxyMsg(int i, JSONObject opDataObj) {
    if (proxyEnabled) {
      try {
        proxyMsg.put("opType", i);
        proxyMsg.put("opData", opDataObj.toString());
        send(ArrayUtils.pack(1015, proxyMsg.toString()));
        SmartLog.i("WebSocket", "proxyMsg=" + proxyMsg.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }




  public final void send(byte[] data) {
    // Null, empty or unconnected sends return without sending or logging anything.
    if (data != null && data.length != 0 && isConnected()) {
      try {
        client.send(data);
      } catch (Exception e) {
        StringBuilder sb = new StringBuilder();
        sb.append("send方法异常,sendErr =");
        sb.append(e);
        SmartLog.e("WebSocket", sb.toString());
      }
    }
  }

  public final boolean isConnected() {
    WebSocketState socket = this.client;
    if (socket != null) {
      return socket.isOpen();
    }
    return false;
  }

  public final void startControl() {
    List<ServerInfo> list = this.instanceList;
    if (list != null && !list.isEmpty()) {
      final String connectionId = this.connId;
      final List<ServerInfo> list2 = this.instanceList;
      final SdkParams sdkParams = this.streamConfig;
      byte[] msgData = null;
      // instanceList was already checked non-empty above; this adds the connId and sdkParams
      // checks.
      if (connectionId != null && list2 != null && sdkParams != null) {
        JSONObject jSONObject = new JSONObject();
        try {
          jSONObject.put("connId", connectionId);
          jSONObject.put("mainInstanceNo", sdkParams.getUserId());
          JSONArray jSONArray = new JSONArray();
          for (int i = 0; i < list2.size(); i++) {
            ServerInfo instance = list2.get(i);
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("uid", instance.getUid());
            jSONObject2.put("sessionId", instance.getSessionId());
            jSONObject2.put("instanceNo", instance.getInstanceNo());
            // isProxy is written as the string "true" or "false", not as a JSON boolean.
            jSONObject2.put("isProxy", instance.isProxy() ? "true" : "false");
            jSONArray.put(jSONObject2);
          }
          jSONObject.put("instanceList", jSONArray);
          JSONObject jSONObject3 = new JSONObject();
          // The streamConf keys width, height and inputMode take getPacketCount, getPingInterval
          // and getRetries in that order.
          jSONObject3.put("width", sdkParams.getPacketCount());
          jSONObject3.put("height", sdkParams.getPingInterval());
          jSONObject3.put("inputMode", sdkParams.getRetries());
          // The app and ext keys are added only for non-empty region and lang values; otherwise
          // they are left out.
          if (sdkParams.getRegion() != null && !sdkParams.getRegion().isEmpty()) {
            jSONObject3.put("app", sdkParams.getRegion());
          }
          if (sdkParams.getLang() != null && !sdkParams.getLang().isEmpty()) {
            jSONObject3.put("ext", sdkParams.getLang());
          }
          jSONObject.put("streamConf", jSONObject3);
          msgData = ArrayUtils.pack(1005, jSONObject.toString());

        } catch (JSONException e) {
        }
      }
      // msgData stays null when a check above failed or a put threw, and send ignores null.
      send(msgData);
    } else {
      // A null or empty instance list only logs; nothing is sent.
      SmartLog.i("WebSocket", "startControl 实例列表为空");
    }
  }
}
