// Plain stand-in for the "smart" cloud-phone SDK's instance entry of a link check
// (com.smart.sdk.checklink.bean.InstanceInfo), written for this project: read from one
// "instanceInfoList" item; its ISP list is joined from the matching server node.
package com.smart.sdk.checklink.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InstanceInfo {
    private final String serverNodeNo;
    private final String serverName;
    private final String serverHost;
    private ArrayList<IspInfo> ispInfos = new ArrayList<>();

    public InstanceInfo(JSONObject json) {
        serverNodeNo = json.optString("idcServerNodeNo");
        serverName = json.optString("serverName", null);
        serverHost = json.optString("serverHost", null);
    }

    public String getServerNodeNo() { return serverNodeNo; }
    public String getServerName() { return serverName; }
    public String getServerHost() { return serverHost; }
    public ArrayList<IspInfo> getIspInfos() { return ispInfos; }

    public void setIspInfos(List<IspInfo> list) {
        ispInfos = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
