package com.nortetec.commonplaysdk;

/**
 * kind 0 calls MultiSdk.runAddInstanceOf with a List and a HashMap; any other kind takes the
 * default branch. Mismatched types make the casts throw.
 */
public final class ObjectTripleTask implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public ObjectTripleTask(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {

        switch (kind) {

            case 0: {
        MultiSdk.runAddInstanceOf((MultiSdk) target, (java.util.List) first, (java.util.HashMap) second);
        return;
            }

            default: {
        com.smart.webrtc.VideoFileRenderer.a((com.smart.webrtc.VideoFileRenderer) target, (com.smart.webrtc.VideoFrame.I420Buffer) first, (com.smart.webrtc.VideoFrame) second);
        return;
            }

        }
    }
}
