/*
 * Mutable settings bag for the SDK: every field has a getter, a setter or both, and nothing here
 * validates, copies or cross-checks values. Defaults are pingCount 25, maxRetries 2, retries 0 and
 * intervalMs 500. Other numbers start at 0, booleans at false and references at null until they
 * are set. Readers take whatever was last stored, so the order of setter calls only matters when
 * the same field is set twice.
 */
package com.smart.sdk;

import com.smart.base.ServerInfo;
import com.smart.base.ServerInfo.ServerType;

import java.util.List;
import java.util.Map;

public class SdkParams {

    /**
     * Default 25 until setPingCount replaces it; there is no range check, so 0 or negative values
     * are kept as given.
     */
    private int pingCount = 25;
    /**
     * setChannels keeps the caller's map object itself, so later changes to that map, or to its
     * lists, show through getChannels.
     */
    private Map<ServerType, List<ServerInfo>> channels;
    /**
     * Default 2; like every setter here, setMaxRetries stores the value without bounds.
     */
    private  int maxRetries = 2;
    private int retries = 0;
    private int pingInterval;
    /**
     * Stored by reference like channels; a null map is accepted and returned as null.
     */
    private Map<String, String> headers;
    private boolean useSsl;
    private SdkCallback callback;
    /**
     * Default 500, replaced as given by setIntervalMs.
     */
    private  int intervalMs = 500;
    /**
     * Listener object kept as passed to setTask and returned unchanged by getTask.
     */
    private CtrlListener task;
    private int packetCount;
    private String region;
    private String appKey;
    private boolean debug;
    private String secret;
    private String token;
    private String userId;
    private String lang;

    private String userAgent;

    public String getToken() {
        return token;
    }

    public String getSecret() {
        return secret;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setPacketCount(int packetCount) {
        this.packetCount = packetCount;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setPingCount(int pingCount) {
        this.pingCount = pingCount;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public int getPingInterval() {
        return pingInterval;
    }

    public void setChannels(Map<ServerType, List<ServerInfo>> channels) {
        this.channels = channels;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getRegion() {
        return region;
    }

    public String getLang() {
        return lang;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setPingInterval(int pingInterval) {
        this.pingInterval = pingInterval;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setTask(CtrlListener task) {
        this.task = task;
    }

    public void setIntervalMs(int intervalMs) {
        this.intervalMs = intervalMs;
    }

    public void setCallback(SdkCallback callback) {
        this.callback = callback;
    }

    public void setUseSsl(boolean useSsl) {
        this.useSsl = useSsl;
    }

    public int getRetries() {
        return retries;
    }

    public String getUserId() {
        return userId;
    }

    public Map<ServerType, List<ServerInfo>> getChannels() {
        return channels;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getAppKey() {
        return appKey;
    }

    public CtrlListener getTask() {
        return task;
    }

    public int getIntervalMs() {
        return intervalMs;
    }

    public int getPingCount() {
        return pingCount;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public SdkCallback getCallback() {
        return callback;
    }

    // Stream and screenshot settings of group control.
    private String openApiHost;
    /**
     * Width, height and the picture values are stored without checks, so 0 means never set as well
     * as an explicit 0.
     */
    private int width;
    private int height;
    private int pictureQuality;
    private int pictureScale;
    private int pictureCycle;
    /**
     * Exposed through setVersion and getSdkVersion; there is no getVersion.
     */
    private String version;
    /**
     * Starts false, so screenshots are off until setAutoScreenshot(true).
     */
    private boolean autoScreenshot;

    public void setOpenApiHost(String openApiHost) { this.openApiHost = openApiHost; }
    public String getOpenApiHost() { return openApiHost; }
    public void setWidth(int width) { this.width = width; }
    public int getWidth() { return width; }
    public void setHeight(int height) { this.height = height; }
    public int getHeight() { return height; }
    public void setPictureQuality(int pictureQuality) { this.pictureQuality = pictureQuality; }
    public int getPictureQuality() { return pictureQuality; }
    public void setPictureScale(int pictureScale) { this.pictureScale = pictureScale; }
    public int getPictureScale() { return pictureScale; }
    public void setPictureCycle(int pictureCycle) { this.pictureCycle = pictureCycle; }
    public int getPictureCycle() { return pictureCycle; }
    public void setVersion(String version) { this.version = version; }
    public String getSdkVersion() { return version; }
    public void setAutoScreenshot(boolean autoScreenshot) { this.autoScreenshot = autoScreenshot; }
    public boolean isAutoScreenshot() { return autoScreenshot; }

    public String getUserAgent() {
        return userAgent;
    }

    public int getPacketCount() {
        return packetCount;
    }

    public boolean isUseSsl() {
        return useSsl;
    }

    public boolean isDebug() {
        return debug;
    }
}
