// Plain stand-in for the "smart" cloud-phone SDK's group-control manager (com.smart.sdk.PhoneCtrlManager),
// written for this project: it keeps the controlled-instance list; nothing is sent, since no stream
// is ever playing in this build. The one- and two-letter names are the ones the project calls.
package com.smart.sdk;

import com.smart.base.ServerInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneCtrlManager {
    private Object params;
    private final Map<String, String> instanceIpMap = new HashMap<>();
    private final List<ServerInfo> devices = new ArrayList<>();
    private String mainInstance;

    /** Takes the SdkParams of the group (kept as Object: SdkParams is part of the project tree). */
    public void init(Object params) { this.params = params; }
    public void release() { devices.clear(); instanceIpMap.clear(); }
    public void updateParams(Map<String, Object> params) {}
    public Map<String, String> getInstanceIpMap() { return instanceIpMap; }
    public List<ServerInfo> getDeviceList() { return devices; }
    public void setMainInstance(String instanceNo) { this.mainInstance = instanceNo; }
    public void sendMotion(int deviceId, int pointId, int[] pointX, int[] pointY) {}

    public void updateInstanceMap(Map<ServerInfo.ServerType, List<ServerInfo>> channels) {
        if (channels == null) {
            return;
        }
        for (List<ServerInfo> list : channels.values()) {
            for (ServerInfo info : list) {
                devices.add(info);
                instanceIpMap.put(info.getNo(), info.getNo());
            }
        }
    }

    /** sendString to the listed instances. */
    public void b(String text, List<String> fromInstanceNo) {}

    /** sendCopy to the listed instances. */
    public void a(String text, List<String> fromInstanceNo) {}

    /** Removes the listed instances from control. */
    public void b(List<String> instanceNos) {
        for (String no : instanceNos) {
            instanceIpMap.remove(no);
            devices.removeIf(d -> no.equals(d.getNo()));
        }
    }

    /** Queries the controlled instances. */
    public void a(QueryCtrlInstanceCallback callback) {
        if (callback != null) {
            callback.onQueryResult(new ArrayList<>(instanceIpMap.keySet()));
        }
    }

    /** Opens (true) or closes (false) sync for the listed instances. */
    public void a(boolean open, List<String> instanceNos) {}

    /** Changes a control setting. */
    public void b(HashMap setting) {}
}
