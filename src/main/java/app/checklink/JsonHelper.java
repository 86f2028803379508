package app.checklink;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The "streamInfo" object of a connect reply: the WebSocket address of the default stream route.
 */
public final class JsonHelper implements Serializable {
    private final String webSocketDomain;
    private final int webSocketPort;

    public JsonHelper(JSONObject json) {
        webSocketDomain = json.optString("webSocketDomain");
        webSocketPort = json.optInt("webSocketPort");
    }

    public String getWebSocketDomain() {
        return webSocketDomain;
    }

    public int getWebSocketPort() {
        return webSocketPort;
    }

    @Override
    public String toString() {
        return "StreamInfo{webSocketDomain='" + webSocketDomain + "', webSocketPort=" + webSocketPort + '}';
    }
}
