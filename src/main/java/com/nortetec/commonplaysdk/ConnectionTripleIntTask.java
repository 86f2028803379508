/*
 * Carries two ints and defers them to MasterListener.onTripleIntA or onTripleIntB depending on
 * kind.
 */
package com.nortetec.commonplaysdk;

public final class ConnectionTripleIntTask implements Runnable {
    public final MasterListener owner;
    public final int first;
    public final int second;
    public final int kind;

    public ConnectionTripleIntTask(MasterListener owner, int first, int second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {

        // Kind 0 runs onTripleIntA; any other value runs onTripleIntB. Both receive first and
        // second in stored order.
        switch (kind) {

            case 0: {
        MasterListener.onTripleIntA(owner, first, second);
        return;
            }

            default: {
        MasterListener.onTripleIntB(owner, first, second);
        return;
            }

        }
    }
}
