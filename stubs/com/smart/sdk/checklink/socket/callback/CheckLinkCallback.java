// Plain stand-in for the "smart" cloud-phone SDK's link-check callback
// (com.smart.sdk.checklink.socket.callback.CheckLinkCallback), written for this project: every
// callback is an empty hook the app overrides.
package com.smart.sdk.checklink.socket.callback;

import com.smart.sdk.checklink.bean.LinkType;

public class CheckLinkCallback {
    public void onStart(String ispCode, String ispLabel, LinkType linkType) {
    }

    public void OnResult(String ispCode, String ispLabel, LinkType linkType, float delay, float lossRate) {
    }

    public void onEnd(String ispCode, String ispLabel, LinkType linkType) {
    }

    public void onEndAll() {
    }

    public void OnReqError(int code) {
    }

    public void OnNetQualityError(String ispCode, String ispLabel, LinkType linkType, int code, String msg) {
    }

    public void OnNetQualityMessage(String ispCode, String ispLabel, LinkType linkType, String externalIp, String location, String ipcName) {
    }
}
