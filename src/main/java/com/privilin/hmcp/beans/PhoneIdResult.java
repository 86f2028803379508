/*
 * BaseResult with phone id and type, stream and input endpoints, signature, deadline and client IP
 * fields; toString prints only phoneId, phoneType, videoUrl and the inherited code and msg.
 */
package com.privilin.hmcp.beans;

public class PhoneIdResult extends BaseResult {
    public String phoneId;
    public String status;
    public int phoneType;
    public String key;
    public String videoUrl;
    public String inputUrl;
    public String accessUrl;
    public String audioUrl;
    public String signature;
    public String deadline;
    public String oldClientIp;
    public String newClientIp;

    @Override
    public String toString() {
        return "phoneId = " + phoneId + "phoneType = " + phoneType + "videoUrl" + videoUrl + "code = " + code + ":msg = " + msg;
    }
}
