/*
 * BaseResult plus phoneId and streamType; toString renders phoneId and the inherited code and msg.
 */
package com.privilin.hmcp.beans;

public class ConnectResult extends BaseResult {
    public String phoneId;
    public String streamType;

    @Override
    public String toString() {
        return "phoneId = " + phoneId + "code = " + code + ":msg = " + msg;
    }
}
