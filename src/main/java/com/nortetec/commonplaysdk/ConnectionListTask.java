/*
 * Holds an untyped owner and three untyped arguments, and when run casts them for one of two
 * static calls: a MasterListener callback with three strings, or MultiSdk.runOnBindResult with a
 * boolean array, a list and a hash map.
 */
package com.nortetec.commonplaysdk;

public final class ConnectionListTask implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ConnectionListTask(Object owner, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {

        // Casts happen only when run, so arguments of the wrong type for the chosen kind throw
        // ClassCastException on the running thread, not at construction.
        switch (kind) {

            case 0: {
        MasterListener.onConnectionThreeStrings((MasterListener) owner, (String) first, (String) second, (String) third);
        return;
            }

            default: {
        MultiSdk.runOnBindResult((MultiSdk) owner, (boolean[]) first, (java.util.List) second, (java.util.HashMap) third);
        return;
            }

        }
    }
}
