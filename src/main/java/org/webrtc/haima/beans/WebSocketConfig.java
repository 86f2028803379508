/*
 * Plain settings holder for the WebSocket connection. It has interval, delay and trace values,
 * which default to 0, plus keepalive ping settings, exposed through getters and setters. The ping
 * fields start at 10 and 3, the same values as PING_INTERVAL and PING_TIME_OUT_COUNT_MAX. Those
 * starting values are separate literals, so changing a constant does not change them.
 */
package org.webrtc.haima.beans;

public class WebSocketConfig {

    public static final int PING_INTERVAL = 10; //保活
    public static final int PING_TIME_OUT_COUNT_MAX = 3;

    private int interval;
    private int delay;
    private int trace;
    private int pingInterval = 10;
    /**
     * Presumably the number of ping timeouts allowed before the connection is judged lost.
     */
    private int pingTimeOutCountMax = 3;

    @Override
    public String toString() {
        return "WebSocketConfig{" +
                "interval=" + interval +
                ", delay=" + delay +
                ", trace=" + trace +
                ", pingInterval=" + pingInterval +
                ", pingTimeOutCountMax=" + pingTimeOutCountMax +
                '}';
    }

    public int getDelay() {
        return delay;
    }

    public int getInterval() {
        return interval;
    }

    public int getPingInterval() {
        return pingInterval;
    }

    public int getPingTimeOutCountMax() {
        return pingTimeOutCountMax;
    }

    public int getTrace() {
        return trace;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setPingInterval(int pingInterval) {
        this.pingInterval = pingInterval;
    }

    public void setPingTimeOutCountMax(int pingTimeOutCountMax) {
        this.pingTimeOutCountMax = pingTimeOutCountMax;
    }

    public void setTrace(int trace) {
        this.trace = trace;
    }
}
