// Plain stand-in for the "smart" cloud-phone SDK's controlled instance (com.smart.sdk.Instance),
// written for this project.
package com.smart.sdk;

public class Instance {
    private String no;
    private boolean proxy;

    public String getNo() { return no; }
    public void setNo(String no) { this.no = no; }
    public boolean isProxy() { return proxy; }
    public void setProxy(boolean proxy) { this.proxy = proxy; }
}
