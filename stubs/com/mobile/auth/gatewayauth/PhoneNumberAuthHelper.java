// Stand-in for the Aliyun one-key login gateway SDK's entry point, written for this project (the closed
// SDK is not served, and no operator gateway is reachable here). It keeps what it is given, reads the
// SIM's operator, and answers every environment check on the main thread with onTokenFailed: one-key
// login is not available on this device, so the project's own SMS / password login is used.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhoneNumberAuthHelper {
    /** Result code of a failed environment check (no operator gateway for this device). */
    static final String CODE_ENV_CHECK_FAIL = "600024";

    private static PhoneNumberAuthHelper instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Reporter reporter = new Reporter();
    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private TokenResultListener listener;
    private String sdkInfo;
    private AuthUIConfig uiConfig;
    private boolean dayLight = true;

    /** Logging switch of the SDK. */
    public static class Reporter {
        private boolean loggerEnable;

        public void setLoggerEnable(boolean enable) {
            this.loggerEnable = enable;
        }

        boolean isLoggerEnable() {
            return loggerEnable;
        }
    }

    private PhoneNumberAuthHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The one helper of the process; listener replaces the one given before. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(context);
        }
        instance.listener = listener;
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        this.sdkInfo = info;
    }

    /** "CMCC", "CUCC" or "CTCC" from the SIM's operator code (MCC+MNC), "" when none of them. */
    public String getCurrentCarrierName() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        if (operator == null) return "";
        switch (operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "CMCC";
            case "46001": case "46006": case "46009":
                return "CUCC";
            case "46003": case "46005": case "46011":
                return "CTCC";
            default:
                return "";
        }
    }

    public void setAuthPageUseDayLight(boolean dayLight) {
        this.dayLight = dayLight;
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        registerViews.put(name, config);
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.uiConfig = config;
    }

    /** Checks whether one-key login can run here; the answer reaches the listener. */
    public void checkEnvAvailable() {
        final TokenResultListener target = listener;
        final String ret = result(CODE_ENV_CHECK_FAIL,
                "one-key login is not available on this device (no operator gateway), carrier \""
                        + getCurrentCarrierName() + "\"");
        mainHandler.post(() -> {
            if (target != null) target.onTokenFailed(ret);
        });
    }

    /** Asks for the one-key login token; as with checkEnvAvailable the answer is onTokenFailed. */
    public void getLoginToken(Context context, int timeout) {
        checkEnvAvailable();
    }

    /** Hides the auth page's loading indicator; the stand-in shows none. */
    public void hideLoginLoading() {
    }

    /** Closes the auth page; the stand-in never opens one. */
    public void quitLoginPage() {
    }

    private static String result(String code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
