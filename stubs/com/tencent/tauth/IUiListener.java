// Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth, the SDK is not served), written for
// this project from its caller (ShareHelper): how a share reports back.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
