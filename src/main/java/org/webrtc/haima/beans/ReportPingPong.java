/*
 * Event payload that reports a ping-pong cost as a string, along with the inherited data version.
 */
package org.webrtc.haima.beans;

public class ReportPingPong extends ReportEventDataVer{
    public String pingpongCost;

    public ReportPingPong(String pingpongCost) {
        this.pingpongCost = pingpongCost;
    }

    @Override
    public String toString() {
        return "ReportPingPong{" +
                "pingpongCost='" + pingpongCost + '\'' +
                ", eventDataVer='" + eventDataVer + '\'' +
                '}';
    }
}
