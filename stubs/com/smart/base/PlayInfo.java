// Plain stand-in for the "smart" cloud-phone SDK's parsed connect reply (com.smart.base.PlayInfo),
// written for this project: it keeps the raw reply and the few fields the project reads and sets.
package com.smart.base;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayInfo {
    public static class VideoLevel {
        public int width;
        public int height;
        public int fps;
        public int bitrate;
        public int maxFps;
        public int videoQuality;
    }

    private String rawInfo;
    private String playInfo;
    private String groupParseErrorMsg;
    private String sessionId;
    private String userId;
    private String webSocketDomain;
    private int webSocketPort;
    private String encodeType;
    private Object transportType;
    private StreamRoute[] subStreams;
    private boolean routeAutoSwitch;
    private int routeSwitchTime;
    private final Map<ServerInfo.ServerType, List<ServerInfo>> channels = new EnumMap<>(ServerInfo.ServerType.class);
    private final Map<String, String> headers = new HashMap<>();

    /** A reply without a "data" object gives null. */
    public static PlayInfo parse(String reply) {
        try {
            JSONObject data = new JSONObject(reply).optJSONObject("data");
            if (data == null) {
                return null;
            }
            PlayInfo info = new PlayInfo();
            info.rawInfo = reply;
            info.playInfo = reply;
            info.sessionId = data.optString("sessionId");
            info.userId = data.optString("userId");
            JSONObject stream = data.optJSONObject("streamInfo");
            if (stream != null) {
                info.webSocketDomain = stream.optString("webSocketDomain");
                info.webSocketPort = stream.optInt("webSocketPort");
            }
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    /** Group reply: the main instance's entry becomes the play info; the others are channels. */
    public static PlayInfo parseGroup(String mainInstanceNo, JSONObject reply) {
        return parseGroup(reply, null, mainInstanceNo);
    }

    public static PlayInfo parseGroup(JSONObject reply, Map<String, Boolean> instanceProxyMap) {
        return parseGroup(reply, instanceProxyMap, null);
    }

    private static PlayInfo parseGroup(JSONObject reply, Map<String, Boolean> proxyMap, String mainInstanceNo) {
        PlayInfo result = new PlayInfo();
        result.rawInfo = reply.toString();
        JSONObject data = reply.optJSONObject("data");
        JSONArray list = data == null ? null : data.optJSONArray("successList");
        if (list == null || list.length() == 0) {
            result.groupParseErrorMsg = "群控实例列表为空";
            return result;
        }
        List<ServerInfo> subs = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            if (item == null) {
                continue;
            }
            String no = item.optString("instanceNo");
            JSONObject wrapped = new JSONObject();
            try {
                wrapped.put("code", 0);
                wrapped.put("data", item);
            } catch (Exception ignored) {
            }
            boolean proxy = proxyMap != null && Boolean.TRUE.equals(proxyMap.get(no));
            ServerInfo server = new ServerInfo(no, wrapped.toString(), item.optString("userId"), item.optString("sessionId"), proxy);
            if (no.equals(mainInstanceNo)) {
                result.playInfo = server.getInfo();
                JSONObject stream = item.optJSONObject("streamInfo");
                if (stream != null) {
                    result.webSocketDomain = stream.optString("webSocketDomain");
                    result.webSocketPort = stream.optInt("webSocketPort");
                }
                result.channels.put(ServerInfo.ServerType.MAIN, java.util.Collections.singletonList(server));
            } else {
                subs.add(server);
            }
        }
        result.channels.put(ServerInfo.ServerType.SUB, subs);
        if (mainInstanceNo != null && result.playInfo == null) {
            result.groupParseErrorMsg = "主控实例连接失败";
        }
        return result;
    }

    public String getRawInfo() { return rawInfo; }
    public String getPlayInfo() { return playInfo; }
    public String getGroupParseErrorMsg() { return groupParseErrorMsg; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getUserId() { return userId; }
    public void setWebSocketDomain(String domain) { this.webSocketDomain = domain; }
    public String getWebSocketDomain() { return webSocketDomain; }
    public void setWebSocketPort(int port) { this.webSocketPort = port; }
    public int getWebSocketPort() { return webSocketPort; }
    public void setEncodeType(String encodeType) { this.encodeType = encodeType; }
    public void setEncodeType(int encodeType) { this.encodeType = String.valueOf(encodeType); }
    public void setTransportType(Object transportType) { this.transportType = transportType; }
    public void setSubStreams(StreamRoute[] subStreams) { this.subStreams = subStreams; }
    public void setRouteAutoSwitch(boolean routeAutoSwitch) { this.routeAutoSwitch = routeAutoSwitch; }
    public void setRouteSwitchTime(int routeSwitchTime) { this.routeSwitchTime = routeSwitchTime; }
    public Map<ServerInfo.ServerType, List<ServerInfo>> getChannels() { return channels; }
    public Map<String, String> getHeaders() { return headers; }
}
