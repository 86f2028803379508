/*
 * Turns a comma-separated address string into primary and backup line records. The result is
 * either a list of objects or a JSON tree. Only the first two entries are used: the first is
 * primary and the second is backup. Each address is tagged IPv4 when Utils.isIpv4AddressWithPort
 * accepts it, and IPv6 otherwise. Null or empty input yields an empty list or an empty JSONObject.
 */
package org.webrtc.haima.beans;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.zallenor.Logging;
import org.json.JSONArray;
import org.json.JSONObject;
import org.webrtc.haima.util.Utils;

public class StreamerIPInfo {

    public final static int IP_FORMAT_IPV4 = 0;
    public final static int IP_FORMAT_IPV6 = 1;
    public final static int IP_PRIORITY_PRIMARY = 0;//主线路
    public final static int IP_PRIORITY_BACKUP = 1;//备用线路

    public String ip;
    public int ipFormat;
    public int ipPriority;

    /**
     * Example: "a:1,b:2,c:3" gives a primary entry for a:1 and a backup entry for b:2, and c:3 is
     * dropped.
     */
    public static List<StreamerIPInfo> parseIPList(String ipstr) {
        List<StreamerIPInfo> ipList = new ArrayList<>();
        if (TextUtils.isEmpty(ipstr)) return ipList;

        StreamerIPInfo ipInfo;
        String[] iplist = ipstr.split(",");
        // Input of only commas, such as ",", splits into an empty array, so this check prevents an
        // index error.
        if (iplist != null && iplist.length != 0) {
            ipInfo = new StreamerIPInfo();
            ipInfo.ip = iplist[0];
            ipInfo.ipFormat = Utils.isIpv4AddressWithPort(ipInfo.ip) ? IP_FORMAT_IPV4 : IP_FORMAT_IPV6;
            ipInfo.ipPriority = IP_PRIORITY_PRIMARY;
            ipList.add(ipInfo);
            if (iplist.length > 1) {
                ipInfo = new StreamerIPInfo();
                ipInfo.ip = iplist[1];
                ipInfo.ipFormat = Utils.isIpv4AddressWithPort(ipInfo.ip) ? IP_FORMAT_IPV4 : IP_FORMAT_IPV6;
                ipInfo.ipPriority = IP_PRIORITY_BACKUP;
                ipList.add(ipInfo);
            }
        }

        return ipList;
    }

    /**
     * ipList 用逗号分割
     * @param ipListStr 逗号分隔的ip:端口列表
     */
    public static JSONObject parseIPListToJSON(String ipListStr) {
        JSONObject root = new JSONObject();
        // Returns an empty object with no ipList key, rather than an empty list.
        if (TextUtils.isEmpty(ipListStr)) return root;
        JSONArray ipList = new JSONArray();

        String[] iplist = ipListStr.split(",");
        if (iplist != null && iplist.length != 0) {
            try {
                JSONObject ipOject = new JSONObject();
                ipOject.put("ip", iplist[0]);
                ipOject.put("ipFormat", Utils.isIpv4AddressWithPort(iplist[0]) ? IP_FORMAT_IPV4 : IP_FORMAT_IPV6);
                ipOject.put("ipPriority", IP_PRIORITY_PRIMARY);
                ipList.put(ipOject);
                if (iplist.length > 1) {
                    ipOject = new JSONObject();
                    ipOject.put("ip", iplist[1]);
                    ipOject.put("ipFormat", Utils.isIpv4AddressWithPort(iplist[1]) ? IP_FORMAT_IPV4 : IP_FORMAT_IPV6);
                    ipOject.put("ipPriority", IP_PRIORITY_BACKUP);
                    ipList.put(ipOject);
                }
                // If a put throws, the error is only logged, and root comes back without ipList.
                root.put("ipList", ipList);
            } catch (Exception e) {
                Logging.e("StreamerIPInfo", e.getMessage());
            }
        }
        return root;
    }

    /**
     * 构造含 remoteIp、localIp、ipFormat 的ipList结构，
     * 输入格式为 远端ip,本地ip。
     */
    public static JSONObject parseIPToJSON(String ipListStr) {
        // Expects "remote,local". For "r:1,l:2" it gives one entry with remoteIp r:1 and localIp
        // l:2, and the format is judged from the remote address.
        JSONObject root = new JSONObject();
        if (TextUtils.isEmpty(ipListStr)) return root;
        JSONArray ipList = new JSONArray();

        String[] iplist = ipListStr.split(",");
        // With fewer than two parts, no entry is written and root stays empty.
        if (iplist != null && iplist.length >= 2) {
            try {
                JSONObject ipOject = new JSONObject();
                ipOject.put("remoteIp", iplist[0]);
                ipOject.put("localIp", iplist[1]);
                ipOject.put("ipFormat", Utils.isIpv4AddressWithPort(iplist[0]) ? IP_FORMAT_IPV4 : IP_FORMAT_IPV6);
                ipList.put(ipOject);
                root.put("ipList", ipList);
            } catch (Exception e) {
                Logging.e("StreamerIPInfo", e.getMessage());
            }
        }
        return root;
    }
}
