/*
 * Serializable carrier that pairs an access key id and token with a nested display item of
 * resolution and dpi; toString renders all three, and the nested item is rendered by its own
 * toString.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

public class CloudPhoneDisplayInfo implements Serializable {
    /**
     * accessKeyId : <ACCESS_KEY_ID>
     * token : <TOKEN>
     * displayInfo : {"resolution":"720x1280","dpi":"130"}
     */

    public String accessKeyId;
    public String token;
    public CloudPhoneDisplayInfoItem displayInfo;

    @Override
    public String toString() {
        return "CloudPhoneDisplayInfo{" +
                "accessKeyId='" + accessKeyId + '\'' +
                ", token='" + token + '\'' +
                ", displayInfo=" + displayInfo +
                '}';
    }
}
