// Plain stand-in for the "smart" cloud-phone SDK's ISP entry of a link check
// (com.smart.sdk.checklink.bean.IspInfo), written for this project: read from one "ispInfoList" item.
package com.smart.sdk.checklink.bean;

import org.json.JSONObject;

public class IspInfo {
    private final String host;
    private final String name;
    private final String udpHost;
    private final String udpIp;
    private final int udpPort;
    private final String wsHost;
    private final String wsIp;
    private final int wsPort;

    public IspInfo(JSONObject json) {
        host = json.optString("ispCode");
        name = json.optString("ispLabel");
        udpHost = json.optString("udpHost", null);
        udpIp = json.optString("udpIp", udpHost);
        udpPort = json.optInt("udpPort");
        wsHost = json.optString("wsHost", null);
        wsIp = json.optString("wsIp", wsHost);
        wsPort = json.optInt("wsPort");
    }

    public String getHost() { return host; }
    public String getName() { return name; }
    public String getUdpHost() { return udpHost; }
    public String getUdpIp() { return udpIp; }
    public int getUdpPort() { return udpPort; }
    public String getWsHost() { return wsHost; }
    public String getWsIp() { return wsIp; }
    public int getWsPort() { return wsPort; }
}
