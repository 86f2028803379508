/*
 * Serializable data for a resolution switch, holding an access key id, a token and a resolution
 * string such as the "720x4200" sample; toString prints all three fields.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

public class ResolutionSwitchInfo implements Serializable {
    /**
     * accessKeyId : <ACCESS_KEY_ID>
     * token : <TOKEN>
     * resolution : 720x4200
     */

    public String accessKeyId;
    public String token;
    public String resolution;

    @Override
    public String toString() {
        return "ResolutionSwitchInfo{" +
                "accessKeyId='" + accessKeyId + '\'' +
                ", token='" + token + '\'' +
                ", resolution='" + resolution + '\'' +
                '}';
    }
}
