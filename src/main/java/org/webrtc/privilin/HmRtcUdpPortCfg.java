/*
 * Reads a UDP port range and an RTMP-switch flag from a config message under the HMRTC-UdpPort-V1
 * key, using the loading inherited from HMRTConfig. The constructor stores both values as raw
 * strings. On each call, getPortRange turns the "min-max" text into a HmRtcUdpPortRangeCfg, and it
 * falls back to zeros when the config is disabled or the text is malformed.
 */
package org.webrtc.privilin;

import android.text.TextUtils;
import android.util.Log;

import org.zallenor.utils.FiledStringParser;

public class HmRtcUdpPortCfg extends HMRTConfig {
    private static final String TAG = "HmRtcUdpPortCfg";
    private static final String HMRTC_KEY = "HMRTC-UdpPort-V1";

    private static final String FIELD_PORTRANGE = "port_range";
    private static final String FIELD_SWITCH_RTMP = "switch_rtmp";

    private final static String DEFAULT_CFG = "enable:0";
    private static final Boolean DEFAULT_ENABLE = false;

    private String mPortRange;         // udp输出的端口范围
    private String mSwitchRtmp;        // 是否允许切到RTMP

    /**
     * Holds the parsed bounds. Both stay at the int default of 0 unless getPortRange assigns them.
     */
    public static class HmRtcUdpPortRangeCfg {
        public int udpMinPort;
        public int udpMaxPort;
    }

    public HmRtcUdpPortCfg(String originMsg) {
        super(DEFAULT_ENABLE);
        loadData(originMsg, HMRTC_KEY, DEFAULT_CFG, DEFAULT_ENABLE);
        extractValue(getFieldParser());
        if (isEnable()) {
            Log.i(TAG, "HMConf enable the config! " + ToString());
        } else {
            setEnable(false);
            Log.i(TAG, "HMConf disable the config! " + ToString());
        }
    }

    private void extractValue(FiledStringParser filedStringParser) {
        // The "0-0" fallback turns into a 0..0 range when getPortRange parses it.
        mPortRange = mParser.getStringValue(FIELD_PORTRANGE, "0-0");
        mSwitchRtmp = mParser.getStringValue(FIELD_SWITCH_RTMP, "0");
    }

    @Override
    public String ToString() {
        String result = super.ToString();

        if (!TextUtils.isEmpty(mPortRange)) {
            result += ",port_range:" + mPortRange;
        }

        if (!TextUtils.isEmpty(mSwitchRtmp)) {
            result += ",switch_rtmp:" + mSwitchRtmp;
        }

        return result;
    }

    /**
     * Builds a fresh holder on every call. The text must split on "-" into exactly two parts:
     * "1000-2000" gives 1000 and 2000, while "1000" (one part) or "-1-5" (three parts) leaves both
     * bounds at 0.
     */
    public HmRtcUdpPortRangeCfg getPortRange() {
        HmRtcUdpPortRangeCfg udpPortRangeCfg = new HmRtcUdpPortRangeCfg();

        if (isEnable()) {
            String[] portArray = mPortRange.split("-");

            if (portArray.length == 2) {
                try {
                    udpPortRangeCfg.udpMinPort = Integer.parseInt(portArray[0]);
                    udpPortRangeCfg.udpMaxPort = Integer.parseInt(portArray[1]);

                    // Each bound is checked on its own against 0..65535, so "70000-2000" becomes 0
                    // and 2000.
                    if (udpPortRangeCfg.udpMinPort < 0 || udpPortRangeCfg.udpMinPort > 65535) {
                        udpPortRangeCfg.udpMinPort = 0;
                    }
                    if (udpPortRangeCfg.udpMaxPort < 0 || udpPortRangeCfg.udpMaxPort > 65535) {
                        udpPortRangeCfg.udpMaxPort = 0;
                    }
                } catch (NumberFormatException e) {
                    // A non-numeric part resets both bounds. For example, "1000-b" throws on the
                    // second part and discards the 1000 already parsed.
                    udpPortRangeCfg.udpMinPort = 0;
                    udpPortRangeCfg.udpMaxPort = 0;
                    Log.e(TAG,e.toString());
                }
            }
        }

        return udpPortRangeCfg;
    }

    /**
     * Follows the same rule as the STUN config: only "1" enables switching, and never while the
     * config is disabled.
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
