package com.smart.sdk.checklink.bean;

import java.net.URI;

public class LinkTarget {
    private String linkKey;
    private String serverHost;
    private String serverName;
    private String serverIp;
    private String linkAddress;
    private LinkType linkType;
    private int serverPort;
    private URI uri;

    /**
     * Default connect timeout in milliseconds, used unless setTimeoutMillis is called.
     */
    private int timeoutMillis = 5000;

    private boolean reconnect;

    /**
     * UDP targets carry no URI, so getUri returns null for them.
     */
    public static LinkTarget createUdp(String linkKey, String linkAddress, IspInfo ispInfo) {
        return new LinkTarget(linkKey, linkAddress, LinkType.UDP, ispInfo, null);
    }

    public static LinkTarget createWebSocket(String linkKey, String linkAddress, IspInfo ispInfo, URI uri) {
        return new LinkTarget(linkKey, linkAddress, LinkType.WEBSOCKET, ispInfo, uri);
    }

    /**
     * ispInfo must not be null. Host and name come from it for both kinds, but only the UDP pair
     * or the WebSocket ip/port pair is stored, chosen by linkType.
     */
    private LinkTarget(String linkKey, String linkAddress, LinkType linkType, IspInfo ispInfo, URI uri) {
        this.linkKey = linkKey;
        this.linkAddress = linkAddress;
        this.linkType = linkType;
        this.serverHost = ispInfo.getHost();
        this.serverName = ispInfo.getName();
        if (linkType == LinkType.UDP) {
            this.serverIp = ispInfo.getUdpIp();
            this.serverPort = ispInfo.getUdpPort();
        } else {
            this.uri = uri;
            this.serverIp = ispInfo.getWsIp();
            this.serverPort = ispInfo.getWsPort();
        }
    }

    public String getServerIp() {
        return serverIp;
    }

    /**
     * Returns this so it can be chained after createUdp or createWebSocket.
     */
    public LinkTarget setReconnect(boolean reconnect) {
        this.reconnect = reconnect;
        return this;
    }

    public void setTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public String getLinkKey() {
        return linkKey;
    }

    public String getServerHost() {
        return serverHost;
    }

    public String getServerName() {
        return serverName;
    }

    public LinkType getLinkType() {
        return linkType;
    }

    public int getServerPort() {
        return serverPort;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public URI getUri() {
        return uri;
    }

    public boolean isReconnect() {
        return reconnect;
    }

}
