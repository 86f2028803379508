/*
 * Wraps a MasterListener and one int as a Runnable that, when run, forwards the int to either
 * onConnectionIntPair or onDisconnectIntPair.
 */
package com.nortetec.commonplaysdk;

public final class ConnectionIntPairTask implements Runnable {
    public final MasterListener owner;
    public final int value;
    public final int kind;

    public ConnectionIntPairTask(MasterListener owner, int value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {

        // Only kind 0 picks the connection callback; any other kind picks the disconnect one.
        switch (kind) {

            case 0: {
        MasterListener.onConnectionIntPair(owner, value);
        return;
            }

            default: {
        MasterListener.onDisconnectIntPair(owner, value);
        return;
            }

        }
    }
}
