// Plain stand-in for the "smart" cloud-phone SDK's load callback (com.smart.sdk.SdkLoadCallback),
// written for this project.
package com.smart.sdk;

public interface SdkLoadCallback {
    void onLoadSuccess();

    void onLoadFail(int code, String msg);
}
