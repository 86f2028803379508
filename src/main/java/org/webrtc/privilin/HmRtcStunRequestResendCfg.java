/*
 * Reads the STUN-resend settings from a config message under the HMRTC-StunRequestResend-V1 key,
 * using the loading and parser inherited from HMRTConfig. The constructor loads the message and
 * then pulls three raw strings out of mParser. The getters parse those strings when called, and
 * each getter returns its "off" value (-1 or false) whenever the config is not enabled.
 */
package org.webrtc.privilin;

import android.text.TextUtils;
import android.util.Log;

import org.zallenor.utils.FiledStringParser;

public class HmRtcStunRequestResendCfg extends HMRTConfig {
    private static final String TAG = "HmRtcStunRequestResendCfg";
    private static final String HMRTC_KEY = "HMRTC-StunRequestResend-V1";

    private static final String FIELD_RESEND_RTO = "resend_rto";
    private static final String FIELD_RESEND_COUNT = "resend_count";
    private static final String FIELD_SWITCH_RTMP = "switch_rtmp";

    private final static String DEFAULT_CFG = "enable:0";
    private static final Boolean DEFAULT_ENABLE = false;

    private String mResendRto;
    private String mResendCount;
    private String mSwitchRtmp;


    public HmRtcStunRequestResendCfg(String originMsg) {
        super(DEFAULT_ENABLE);
        // Loading must come before extractValue, because the fields are read from mParser
        // afterwards.
        loadData(originMsg, HMRTC_KEY, DEFAULT_CFG, DEFAULT_ENABLE);
        extractValue(getFieldParser());
        if (isEnable()) {
            Log.i(TAG, "HMConf enable the config! " + ToString());
        } else {
            setEnable(false);
            Log.i(TAG, "HMConf disable the config! " + ToString());
        }
    }

    /**
     * Each value is kept as raw text. The "-1" and "0" fallbacks are the same values the getters
     * return when the config is disabled.
     */
    private void extractValue(FiledStringParser filedStringParser) {
        mResendRto = mParser.getStringValue(FIELD_RESEND_RTO, "-1");
        mResendCount = mParser.getStringValue(FIELD_RESEND_COUNT, "-1");
        mSwitchRtmp = mParser.getStringValue(FIELD_SWITCH_RTMP, "0");
    }

    @Override
    public String ToString() {
        String result = super.ToString();
        if (!TextUtils.isEmpty(mResendRto)) {
            result += ",resend_rto:" + mResendRto;
        }

        if (!TextUtils.isEmpty(mResendCount)) {
            result += ",resend_count:" + mResendCount;
        }

        if (!TextUtils.isEmpty(mSwitchRtmp)) {
            result += ",switch_rtmp:" + mSwitchRtmp;
        }

        return result;
    }

    /**
     * Returns -1 when disabled or when the stored text is not an integer: "abc" is logged and
     * gives -1, while "3" gives 3.
     */
    public int getResendCount() {
        int resendCount = -1;

        if (isEnable()) {
            try {
                resendCount = Integer.parseInt(mResendCount);
            } catch (NumberFormatException e) {
                Log.e(TAG,e.toString());
            }
        }

        return resendCount;
    }

    public int getResendRto() {
        int resendRto = -1;

        if (isEnable()) {
            try {
                resendRto = Integer.parseInt(mResendRto);
            } catch (NumberFormatException e) {
                Log.e(TAG,e.toString());
            }
        }

        return resendRto;
    }

    /**
     * Only the exact string "1" turns this on, so "true" or "01" give false.
     */
    public boolean isEnableSwitchRtmp() {
        boolean isEnableSwitchRtmp = false;

        if (isEnable()) {
            isEnableSwitchRtmp = ("1".equals(mSwitchRtmp) ? true : false);
        }

        return isEnableSwitchRtmp;
    }


    public static String getHMRTCCfgName() {
        return HMRTC_KEY;
    }
}
