/*
 * Holds the input-method switching settings. parseConfig resets state and reads the switch flag
 * and ack timeout from a String map, setIMEList stores the available IMEs and turns switching off
 * when the list is null or empty, and the getters expose the result. isSupportSwitchIME needs a
 * client-side condition and a non-empty list: either the app has set a type through
 * setClientImeType, or Constants.CONFIG_IME_TYPE equals 1. parseConfig clears mIMEList, so
 * setIMEList must be called after it for the list to survive; parseConfig leaves clientImeType
 * untouched.
 */
package com.privilin.hmcp.beans;

import android.text.TextUtils;

import com.privilin.hmcp.Constants;
import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.utils.HmIMEManager;
import com.privilin.hmcp.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * IME 配置信息
 */
public class IMEConfig {

    public static final String INSTANCE_IME_DEFAULT = "com.sohu.inputmethod.sogou/.SogouIME";
    public static final String LOCAL_IME = "com.heshle.holderime/.HMHolderKeyboard";

    public static final int IME_TYPE_INSTANCE = 0;
    public static final int IME_TYPE_LOCAL = 1;

    public static final int IME_SWITCH_NOT_SUPPORT = 0;
    public static final int IME_SWITCH_SUPPORT = 1;
    /**
     * IME_SWITCH_OFF and IME_SWITCH_ON reuse the values 0 and 1 of IME_SWITCH_NOT_SUPPORT and
     * IME_SWITCH_SUPPORT, so the two pairs cannot be told apart by value.
     */
    public static final int IME_SWITCH_OFF = 0;
    public static final int IME_SWITCH_ON = 1;
    /**
     * Default and lower bound for the ack timeout: parseConfig raises any smaller parsed value to
     * 5.
     */
    public static final int IME_SWITCH_TIME_OUT = 5;

    /**
     * IME列表
     */
    private ArrayList<IMEBean> mIMEList;
    /**
     * 当前的 输入法类型
     */
    private int currentIMEType;
    /**
     * 切换 IME 超时时间
     */
    private int switchIMEAckTimeout = IME_SWITCH_TIME_OUT;

    /**
     * 是否支持切换
     */
    private boolean enableSwitchIME = true;

    /**
     * 应用设置的ime 类型
     */
    private int clientImeType = -1;

    /**
     * Any value other than -1 makes isSupportSwitchIME treat the client side as supporting
     * switching, whatever that value is.
     */
    public void setClientImeType(int clientImeType) {
        this.clientImeType = clientImeType;
    }

    public IMEConfig() {
    }

    /**
     * Returns the name of the first non-null entry whose isDefault equals 1, or null if the list
     * is null, empty or has no such entry; for example, entries with isDefault 0, 1, 1 yield the
     * second entry's name.
     */
    public String getInstanceIMEName() {
        if (mIMEList == null || mIMEList.size() == 0) {
            return null;
        }
        for (IMEBean bean : mIMEList) {

            if (bean != null && bean.isDefault == 1) {
                return bean.name;
            }
        }
        return null;
    }

    /**
     * Always the fixed LOCAL_IME constant, independent of mIMEList.
     */
    public String getLocalIMEName() {
        return LOCAL_IME;
    }

    public int getCurrentIMEType() {
        return currentIMEType;
    }

    /**
     * Stored as given, with no check against IME_TYPE_INSTANCE or IME_TYPE_LOCAL.
     */
    public void setCurrentIMEType(int imeType) {
        currentIMEType = imeType;
    }

    /**
     * Returns the stored list reference, which is null before setIMEList and again after each
     * parseConfig.
     */
    public ArrayList<IMEBean> getIMEList() {
        return mIMEList;
    }

    public int getSwitchIMEAckTimeout() {
        return switchIMEAckTimeout;
    }

    /**
     * Starts true and is set back to true by each parseConfig. It turns false when
     * ime_switch_enable is below 1 or cannot be parsed, or when setIMEList receives a null or
     * empty list.
     */
    public boolean isEnableSwitchIME() {
        return enableSwitchIME;
    }

    public boolean isSupportSwitchIME() {
        boolean isClientSupport;
        // -1 means the app never chose a type; any other value counts as client support and skips
        // the Constants.CONFIG_IME_TYPE check.
        if (clientImeType != -1) {
            LogUtils.d(HmIMEManager.TAG, "client_ime_type-> check ime switch support, app set ime type: " + clientImeType + " and support ime switch");
            isClientSupport = true;
        } else {
            isClientSupport = Constants.CONFIG_IME_TYPE == 1;
            LogUtils.d(HmIMEManager.TAG, "client_ime_type-> check ime switch support，108 config is: " + Constants.CONFIG_IME_TYPE + " and is support: " + isClientSupport);
        }

        // Even with client support, an absent or empty list makes the result false.
        boolean isIMEListSuccess = mIMEList != null && mIMEList.size() > 0;
        return isClientSupport && isIMEListSuccess;
    }

    /**
     * 解析配置内容
     *
     * @param extraMeta
     */
    public void parseConfig(HashMap<String, String> extraMeta) {
        //默认开启切换
        enableSwitchIME = true;
        // Clearing the list here discards an earlier setIMEList, so the list has to be supplied
        // again after parsing.
        mIMEList = null;
        // The current type restarts from the global config value on every parse.
        currentIMEType = Constants.CONFIG_IME_TYPE;
        //parse ime_switch_enable


        String enableString = extraMeta.get("ime_switch_enable");
        // A missing or empty value keeps the default of true; "1" or "3" enable switching, "0" or
        // "-2" disable it, and text such as "yes" disables it through the catch.
        if (!TextUtils.isEmpty(enableString)) {
            try {
                int enableInteger = Integer.parseInt(enableString);
                enableSwitchIME = enableInteger >= 1;
            } catch (NumberFormatException e) {
                enableSwitchIME = false;
            }
        }

        //parse ack_time_out
        String ackTimeoutString = extraMeta.get("ime_switch_ack_timeout");
        // A missing key keeps the previous timeout, because this field is not reset at the start
        // of parseConfig.
        if (!TextUtils.isEmpty(ackTimeoutString)) {
            try {
                int ackTimeout = Integer.parseInt(ackTimeoutString);
                switchIMEAckTimeout = ackTimeout;
                // Applies a floor of 5: "3" becomes 5, while "8" stays 8.
                switchIMEAckTimeout = Math.max(switchIMEAckTimeout, IME_SWITCH_TIME_OUT);
            } catch (NumberFormatException e) {
                LogUtils.d(HmIMEManager.TAG, "parse act timeout error and set default value: " + IME_SWITCH_TIME_OUT);
                switchIMEAckTimeout = IME_SWITCH_TIME_OUT;
            }
        }

        LogUtils.d(HmIMEManager.TAG, "config->ime_type: " + Constants.CONFIG_IME_TYPE + "; enable: " + enableSwitchIME + "; ack_time_out: " + switchIMEAckTimeout);
        JSONObject jsonObject = new JSONObject();
        // If a put fails, the exception is swallowed and the event is still recorded with whatever
        // fields were added.
        try {
            jsonObject.put("ime_type", Constants.CONFIG_IME_TYPE);
            jsonObject.put("enable", enableSwitchIME);
            jsonObject.put("ack_time_out", switchIMEAckTimeout);
        } catch (JSONException e) {
            //don't nothing
        }
        // Recorded on every parseConfig call, after all fields are parsed.
        CountlyUtil.recordEvent("12704", jsonObject.toString());
    }

    public void setIMEList(ArrayList<IMEBean> list) {
        mIMEList = list;
        // A null or empty list forces switching off, but a non-empty list does not turn it back
        // on; only parseConfig resets the flag to true.
        if (mIMEList == null || mIMEList.size() == 0) {
            enableSwitchIME = false;
        }
    }

}
