// Plain stand-in for the Nortetec play SDK's group-control callback
// (com.nortetec.commonplaysdk.MultiSdkCallback), written for this project.
package com.nortetec.commonplaysdk;

import java.util.List;
import java.util.Map;

public interface MultiSdkCallback {
    void onInit();

    void onConnectSuccess(List<Map<String, Object>> info);

    void onCurrInstanceList(List<Map<String, Object>> info);

    void onSlaveFrame(String instanceCode, String mediaTypeName, byte[] frame, int width, int height);

    void onBindResult(List<Map<String, Object>> info);

    void onConnectFail(List<Map<String, Object>> result);

    void onDisconnect(List<Map<String, Object>> result);

    void onError(int code, String message);

    void onStoped();
}
