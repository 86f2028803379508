/*
 * Defers one of two static MasterListener callbacks that take a pair of ints, so the call can run
 * later on whatever executes Runnables; kind picks the callback.
 */
package com.nortetec.commonplaysdk;

public final class ConnectionDoubleIntTask implements Runnable {
    public final MasterListener owner;
    public final int first;
    public final int second;
    public final int kind;

    public ConnectionDoubleIntTask(MasterListener owner, int first, int second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {

        // Kind 0 calls onDoubleIntA. Every other value, such as 1 or -1, falls through to
        // onDoubleIntB with first and second in stored order.
        switch (kind) {

            case 0: {
        MasterListener.onDoubleIntA(owner, first, second);
        return;
            }

            default: {
        MasterListener.onDoubleIntB(owner, first, second);
        return;
            }

        }
    }
}
