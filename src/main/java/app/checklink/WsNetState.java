package app.checklink;

import java.util.ArrayList;

/**
 * Result of one WebSocket line check, as reported in the NET_STATE metric. The check fills the
 * external ip, location and ipc name from its quality message and appends one delay per round.
 */
public final class WsNetState {
    public String ispCode;
    public String label;
    public String webSocketDomain;
    public int webSocketPort;
    public String externalIp;
    public String location;
    public String ipcName;
    public boolean netState;
    public ArrayList<String> delay;

    public WsNetState(String ispCode, String label, String webSocketDomain, int webSocketPort) {
        this.ispCode = ispCode;
        this.label = label;
        this.webSocketDomain = webSocketDomain;
        this.webSocketPort = webSocketPort;
    }
}
