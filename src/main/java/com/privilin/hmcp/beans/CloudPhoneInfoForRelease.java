/*
 * Serializable data naming the phoneId to release, together with an access key id and token;
 * toString prints all three fields.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

public class CloudPhoneInfoForRelease implements Serializable {
    /**
     * accessKeyId : <ACCESS_KEY_ID>
     * token : <TOKEN>
     * phoneId : <PHONE_ID>
     */

    public String accessKeyId;
    public String token;
    public String phoneId;

    @Override
    public String toString() {
        return "CloudPhoneInfoForRelease{" +
                "accessKeyId='" + accessKeyId + '\'' +
                ", token='" + token + '\'' +
                ", phoneId='" + phoneId + '\'' +
                '}';
    }
}
