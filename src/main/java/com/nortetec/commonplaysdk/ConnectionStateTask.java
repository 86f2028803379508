/*
 * Defers a single int to MasterListener.onConnectionState or onConnectionStateReset when run, with
 * kind choosing between them.
 */
package com.nortetec.commonplaysdk;

public final class ConnectionStateTask implements Runnable {
    public final MasterListener owner;
    public final int value;
    public final int kind;

    public ConnectionStateTask(MasterListener owner, int value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {

        // Only 0 selects onConnectionState; all other kinds select the reset callback.
        switch (kind) {

            case 0: {
        MasterListener.onConnectionState(owner, value);
        return;
            }

            default: {
        MasterListener.onConnectionStateReset(owner, value);
        return;
            }

        }
    }
}
