/*
 * Defers one untyped argument either to MultiSdkListener.postAllConnected, as a wss code string,
 * or to MultiSdk.runReduceInstanceOf, as a list.
 */
package com.nortetec.commonplaysdk;

public final class ListenerListTask implements Runnable {
    public final Object target;
    public final Object arg;
    public final int kind;

    public ListenerListTask(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {

        // Kind 0 requires a MultiSdkListener target and a String arg; other kinds require a
        // MultiSdk target and a List arg.
        switch (kind) {

            case 0: {
        MultiSdkListener.postAllConnected((MultiSdkListener) target, (String) arg);
        return;
            }

            default: {
        MultiSdk.runReduceInstanceOf((MultiSdk) target, (java.util.List) arg);
        return;
            }

        }
    }
}
