/*
 * Wraps a MasterListener and one int as a Runnable that, when run, forwards the int to either
 * onConnectionInt or onDisconnectInt.
 */
package com.nortetec.commonplaysdk;

public final class ConnectionIntTask implements Runnable {
    public final MasterListener owner;
    public final int value;
    public final int kind;

    public ConnectionIntTask(MasterListener owner, int value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {

        // Only kind 0 selects onConnectionInt; any nonzero kind selects onDisconnectInt.
        switch (kind) {

            case 0: {
        MasterListener.onConnectionInt(owner, value);
        return;
            }

            default: {
        MasterListener.onDisconnectInt(owner, value);
        return;
            }

        }
    }
}
