/*
 * Carries one name string to either MasterListener.onConnectionName or
 * MultiSdk.runSwitchMainInstance when run; the untyped owner is cast to match kind.
 */
package com.nortetec.commonplaysdk;

public final class ConnectionNameTask implements Runnable {
    public final Object owner;
    public final String name;
    public final int kind;

    public ConnectionNameTask(Object owner, String name, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final void run() {

        // Kind 0 needs a MasterListener owner; any other kind needs a MultiSdk owner.
        switch (kind) {

            case 0: {
        MasterListener.onConnectionName((MasterListener) owner, name);
        return;
            }

            default: {
        MultiSdk.runSwitchMainInstance((MultiSdk) owner, name);
        return;
            }

        }
    }
}
