// Plain stand-in for the "smart" cloud-phone SDK's result listener (com.smart.sdk.CallBack), written
// for this project.
package com.smart.sdk;

public interface CallBack {
    void success();

    void error(String msg);
}
