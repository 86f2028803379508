/*
 * Error code constants for the playback layer, kept as strings on top of CommonErrCode, plus a
 * fixed table of English tip messages keyed by numeric code.
 */
package com.nortetec.play.log;

import com.nortetec.base.log.CommonErrCode;

import java.util.AbstractMap;
import java.util.Map;

public interface ErrorInfo extends CommonErrCode {

    /**
     * 错误码起始位置
     */
    String NETWORK_ERR_START = "26";

    /**
     * 通道连接断开
     */
    String NETWORK_DISCONNECTED = "196628";

    /**
     * quic连接错误
     */
    String QUIC_CONNECT_ERROR = "65536";

    /**
     * 服务器域名无法访问
     */
    String NETWORK_ERR_DNS = "65539";

    /**
     * p2p握手失败
     */
    String P2P_SHAKE_ONLINE_FAILED = "65522";

    /**
     * Map.ofEntries builds an immutable map and throws during class initialization on a duplicate
     * key or a null key or value. Lookups need Integer keys.
     */
    Map<Integer, String> ERROR_TIP = Map.ofEntries(
            new AbstractMap.SimpleEntry<>(20108, "Not support current version sdk"),
            new AbstractMap.SimpleEntry<>(20109, "Get current mode control info fail"),
            new AbstractMap.SimpleEntry<>(10016, "Sdk is stopped"),
            new AbstractMap.SimpleEntry<>(10017, "Parse param player is released"),
            new AbstractMap.SimpleEntry<>(10018, "Parse param datasource is released"),
            new AbstractMap.SimpleEntry<>(20003, "Parse device info failed")
    );

}
