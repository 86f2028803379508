// Stand-in for the Aliyun one-key login gateway SDK's token listener, written for this project (the
// closed SDK is not served). Both methods get a TokenRet as JSON text.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
