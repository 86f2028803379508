// Plain stand-in for the "smart" cloud-phone SDK's key-event contract (com.smart.sdk.base.IBaseInfo),
// written for this project.
package com.smart.sdk.base;

public interface IBaseInfo {
    void onKeyChange(int keyCode, int action);
}
