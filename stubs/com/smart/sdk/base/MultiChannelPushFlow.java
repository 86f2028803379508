// Plain stand-in for the "smart" cloud-phone SDK's control-request contract
// (com.smart.sdk.base.MultiChannelPushFlow), written for this project.
package com.smart.sdk.base;

import com.smart.sdk.CallBack;

public interface MultiChannelPushFlow {
    void sendApplyCtrlAnswer(String passUserId, boolean accept, CallBack listener);
}
