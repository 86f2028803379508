// Plain stand-in for the "smart" cloud-phone SDK's server entry (com.smart.base.ServerInfo), written
// for this project: one instance of a group-control reply, with its raw connect info.
package com.smart.base;

public class ServerInfo {
    public enum ServerType {
        MAIN,
        SUB
    }

    private final String no;
    private final String info;
    private final String uid;
    private final String sessionId;
    private final boolean proxy;

    public ServerInfo(String no, String info, String uid, String sessionId, boolean proxy) {
        this.no = no;
        this.info = info;
        this.uid = uid;
        this.sessionId = sessionId;
        this.proxy = proxy;
    }

    public String getNo() { return no; }
    public String getInstanceNo() { return no; }
    public String getInfo() { return info; }
    public String getUid() { return uid; }
    public String getSessionId() { return sessionId; }
    public boolean isProxy() { return proxy; }
}
