package app.checklink;

import com.smart.api.NetLine;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One alternative stream route of a connect reply ("subStreamInfoList" item): the ISP line and the
 * WebSocket address that serves it.
 */
public final class SubStreamInfo implements Serializable {
    private final String ispCode;
    private final String webSocketDomain;
    private final int webSocketPort;

    public SubStreamInfo(JSONObject json) {
        ispCode = json.optString("ispCode");
        webSocketDomain = json.optString("webSocketDomain");
        webSocketPort = json.optInt("webSocketPort");
    }

    public String getIspCode() {
        return ispCode;
    }

    public String getWebSocketDomain() {
        return webSocketDomain;
    }

    public int getWebSocketPort() {
        return webSocketPort;
    }

    /** The line of this route; an unknown ISP code gives NetLine.DEFAULT. */
    public NetLine getNetLine() {
        return NetLine.getNetLine(ispCode);
    }

    @Override
    public String toString() {
        return "SubStreamInfo{ispCode='" + ispCode + "', webSocketDomain='" + webSocketDomain + "', webSocketPort=" + webSocketPort + '}';
    }
}
