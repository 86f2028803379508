// Plain stand-in for the "smart" cloud-phone SDK's alternative stream route (com.smart.base.StreamRoute),
// written for this project.
package com.smart.base;

public class StreamRoute {
    public final String ispCode;
    public final String webSocketDomain;
    public final int webSocketPort;

    public StreamRoute(String ispCode, String webSocketDomain, int webSocketPort) {
        this.ispCode = ispCode;
        this.webSocketDomain = webSocketDomain;
        this.webSocketPort = webSocketPort;
    }
}
