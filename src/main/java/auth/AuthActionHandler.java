/*
 * Turns an authorization result delivered as an Intent into a call on the listener that SdkManager
 * holds under 11101. Code 0 cancels. Code -1 succeeds only if its bundle holds a JSON response
 * with an openid and access token, or else a proxy code with a nonzero expiry. On success the
 * bundle is re-wrapped as an action_login intent for SdkManager.handleResult. Every other outcome
 * reports AuthError -6, and with no listener registered the handler only logs.
 */
package auth;

import app.decoder.PhoneVoiceSwitchListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import authapi.AuthError;
import authapi.AuthListener;

import logging.Logger;

import org.json.JSONObject;

import sdk.open.SdkManager;

public final class AuthActionHandler implements ActionHandler {
    @Override
    public final void handle(Intent intent, Bundle reason) {
        // 获取接入方注册回调
        AuthListener listener = SdkManager.getInstance().getListener(11101);
        if (listener == null) {
            Logger.error("AuthActionHandler", "handleActionAuth listener is null");
            return;
        }
        // 解析回调数据
        if (intent == null) {
            Logger.error("AuthActionHandler", "handleActionAuth intent null");
            listener.onError(new AuthError(-6, "无法解析回调数据：intent数据为空", "无法解析回调数据：intent数据为空"));
            return;
        }
        // The codes follow Activity.RESULT_CANCELED (0) and RESULT_OK (-1). Integer.MIN_VALUE is
        // the default, so a missing extra falls through to the error branch.
        int resultCode = intent.getIntExtra("key_auth_result_code", Integer.MIN_VALUE);
        Logger.info("AuthActionHandler", "handleActionAuth resultCode: " + resultCode);
        switch (resultCode) {
            case 0:
                listener.onCancel();
                break;
            case -1:
                Bundle data = intent.getBundleExtra("key_auth_result_data");
                if (data == null) {
                    Logger.error("AuthActionHandler", "handleActionAuth resultOk but data is null");
                    listener.onError(new AuthError(-6, "无法解析回调数据：data为空", "无法解析回调数据：data为空"));
                    return;
                }
                // 解析获取到的授权信息里面是否包含openid, access_token, proxy_code, proxy_expires_in字段，确保不为空
                boolean result;
                try {
                    String response = data.getString("key_response");
                    // A null or empty response fails validation without being parsed.
                    if (TextUtils.isEmpty(response)) {
                        result = false;
                    } else {
                        JSONObject jObj = new JSONObject(response);
                        // optString gives "" for an absent key and optLong gives 0, so missing
                        // fields count as empty. {"proxy_code":"x","proxy_expires_in":3600} with
                        // no openid passes, but the same with expiry 0 fails.
                        String openid = jObj.optString("openid");
                        String accessToken = jObj.optString("access_token");
                        String proxyCode = jObj.optString("proxy_code");
                        long proxyExpiresIn = jObj.optLong("proxy_expires_in");
                        if (TextUtils.isEmpty(openid) || TextUtils.isEmpty(accessToken)) {
                            if (TextUtils.isEmpty(proxyCode) || proxyExpiresIn == 0L) {
                                Logger.warn("AuthActionHandler", "--checkAuthJsonDataValid--openid or token is empty, setResult ACTIVITY_CANCEL");
                                result = false;
                            } else {
                                Logger.info("AuthActionHandler", "--checkAuthJsonDataValid--proxy_code and proxy_expires_in are valid");
                                result = true;
                            }
                        } else {
                            Logger.info("AuthActionHandler", "--checkAuthJsonDataValid--openid and token not empty, setResult ACTIVITY_OK");
                            result = true;
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including malformed JSON, makes the data invalid.
                    Logger.error("AuthActionHandler", "--checkAuthJsonDataValid--parse response failed");
                    Logger.exception("AuthActionHandler", "--checkAuthJsonDataValid--parse response exception", e);
                    result = false;
                }
                if (!result) {
                    Logger.error("AuthActionHandler", "handleActionAuth resultOk but data is invalid");
                    listener.onError(new AuthError(-6, "无法解析回调数据：data解析异常", "无法解析回调数据：data解析异常"));
                    return;
                } else {
                    // The forwarded intent carries only the action marker plus the result bundle's
                    // extras. None of the incoming intent's other extras are passed on.
                    Intent newIntent = new Intent();
                    newIntent.putExtra("key_action", "action_login");
                    newIntent.putExtras(data);
                    SdkManager.getInstance().handleResult(newIntent, listener);
                    return;
                }
            default:
                // Covers every code other than 0 and -1, including the default used when the extra
                // is absent.
                listener.onError(new AuthError(-6, PhoneVoiceSwitchListener.concatInt("无法解析回调数据：resultCode=", resultCode),
                        PhoneVoiceSwitchListener.concatInt("无法解析回调数据：resultCode=", resultCode)));
        }
    }
}
