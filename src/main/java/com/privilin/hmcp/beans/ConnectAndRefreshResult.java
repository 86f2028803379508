/*
 * Extends BaseResult with a phone id, stream type, address payload and applied-IP list; toString
 * shows only phoneId and the inherited code and msg.
 */
package com.privilin.hmcp.beans;

/**
 * 连接和重连get playInfo返回的结果
 */
public class ConnectAndRefreshResult extends BaseResult {
    public String phoneId;
    public String streamType;
    public PlayStreamPayloadData addressInfo;
    public String[] phoneApplyIPResults;

    @Override
    public String toString() {
        return "phoneId = " + phoneId + "code = " + code + ":msg = " + msg;
    }
}
