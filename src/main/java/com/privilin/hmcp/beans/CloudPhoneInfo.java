/*
 * Serializable client description holding an access key, token, client IPs, device details, stream
 * types and ability values. toString lists only accessKeyId, token and the two IP fields, and
 * leaves out sdkAbility, brandAndModel, streamingTypes and userAgent.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

public class CloudPhoneInfo implements Serializable {
    /**
     * accessKeyId : <ACCESS_KEY_ID>
     * token : <TOKEN>
     * updateClientIp : 203.0.113.10
     * clientIp : 203.0.113.10
     */

    public String accessKeyId;
    public String token;
    public String updateClientIp;
    public String clientIp;
    /**
     * Ability values as a long array; this class does not define what each element means.
     */
    public long[] sdkAbility;
    /**
     * 设备品牌型号，例：Xiaomi Mi 9
     * */
    public String brandAndModel;
    /**
     * 流类型
     * */
    public String[] streamingTypes;
    /**
     * User-Agent
     * */
    public String userAgent;

    @Override
    public String toString() {
        return "CloudPhoneInfo{" +
                "accessKeyId='" + accessKeyId + '\'' +
                ", token='" + token + '\'' +
                ", updateClientIp='" + updateClientIp + '\'' +
                ", clientIp='" + clientIp + '\'' +
                '}';
    }
}
