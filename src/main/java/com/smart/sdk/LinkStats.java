/*
 * Read-only holder for link statistics: lost, sent and received counts plus average and maximum
 * delay, each exposed only through a getter.
 */
package com.smart.sdk;

public class LinkStats {
    private int lost;
    private int sent;
    private int received;
    private int delayAvg;
    private int delayMax;

    public int getDelayAvg() {
        return delayAvg;
    }

    public int getLost() {
        return lost;
    }

    public int getReceived() {
        return received;
    }

    public int getDelayMax() {
        return delayMax;
    }

    public int getSent() {
        return sent;
    }
}
