package app.checklink;

import java.util.ArrayList;

/**
 * Result of one UDP line check, as reported in the NET_STATE metric. The check fills the external
 * ip, location and ipc name from its quality message and appends one delay and one loss rate per
 * round.
 */
public final class UdpNetState {
    public String ispCode;
    public String label;
    public String udpDomain;
    public int udpPort;
    public String externalIp;
    public String location;
    public String ipcName;
    public boolean netState;
    public ArrayList<String> delay;
    public ArrayList<String> lossRate;

    public UdpNetState(String ispCode, String label, String udpDomain, int udpPort) {
        this.ispCode = ispCode;
        this.label = label;
        this.udpDomain = udpDomain;
        this.udpPort = udpPort;
    }
}
