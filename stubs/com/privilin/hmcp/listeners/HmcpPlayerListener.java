// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// the player events the app listens to.
package com.privilin.hmcp.listeners;

import com.privilin.hmcp.beans.Message;
import com.privilin.hmcp.enums.CloudPlayerKeyboardStatus;
import com.privilin.hmcp.enums.ErrorType;
import com.privilin.hmcp.enums.NetWorkState;

public interface HmcpPlayerListener {
    /** A JSON status report; its "status" key carries the code. */
    void HmcpPlayerStatusCallback(String callbackInfo);

    void onCloudPlayerKeyboardStatusChanged(CloudPlayerKeyboardStatus status);

    void onError(ErrorType type, String info);

    void onInputDevice(int inputDeviceId, int type);

    void onInputMessage(String type);

    void onInterceptIntent(String payload);

    void onMessage(Message message);

    void onNetworkChanged(NetWorkState networkState);

    void onPlayStatus(int playStatus, long info, String playData);

    void onPlayerError(String errorCode, String errorMsg);

    void onPermissionNotGranted(String permission);

    void onCloudDeviceStatus(String status);

    void onExitQueue();

    void onSuccess();

    void onSceneChanged(String json);
}
