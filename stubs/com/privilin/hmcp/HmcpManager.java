// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// the SDK singleton; it offers the stream resolutions; no SaaS auth URL is configured (the callers use
// their defaults).
package com.privilin.hmcp;

import com.privilin.hmcp.beans.ResolutionInfo;

import java.util.ArrayList;
import java.util.List;

public final class HmcpManager {
    private static final HmcpManager INSTANCE = new HmcpManager();
    private final List<ResolutionInfo> resolutionDatas = new ArrayList<>();

    private HmcpManager() {
        resolutionDatas.add(new ResolutionInfo("1", "流畅", "1024"));
        resolutionDatas.add(new ResolutionInfo("2", "标清", "2048"));
        resolutionDatas.add(new ResolutionInfo("3", "高清", "4096"));
    }

    public static HmcpManager getInstance() {
        return INSTANCE;
    }

    public List<ResolutionInfo> getResolutionDatas() {
        return resolutionDatas;
    }

    public String getHmcpSaasAuthUrl() {
        return null;
    }

    public String getHmcpSaasAuthUrlSuffix() {
        return null;
    }

    public String getHmcpSaasAuthUrlSuffixCloudphone() {
        return null;
    }
}
