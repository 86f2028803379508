// Plain stand-in for the "smart" cloud-phone SDK's internal link-check listener
// (com.smart.sdk.checklink.CheckLinkCallback2), written for this project: the callbacks a single
// UDP or WebSocket check reports to CheckLinkHelper.
package com.smart.sdk.checklink;

import com.smart.sdk.checklink.bean.LinkType;

public abstract class CheckLinkCallback2 {
    public abstract void onStart(String host, String serverName, LinkType linkType);

    public abstract void onResult(String host, String serverName, LinkType linkType, float delay, float lossRate);

    public abstract void onEnd(String host, String serverName, LinkType linkType);

    public abstract void onNetQualityError(String host, String serverName, LinkType linkType, int code, String msg);

    public abstract void onNetQualityMessage(String host, String serverName, LinkType linkType, String rttState, String lossRateState, String downLoadState);
}
