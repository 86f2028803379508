/*
 * Defers a number and a text either to MasterListener.onListenerFallback or to
 * MultiSdkListener.postFallback, which hands them to that listener's wss fallback handling. The
 * owner's type picks the constructor, and the constructor fixes kind.
 */
package com.nortetec.commonplaysdk;

public final class ListenerFallbackTask implements Runnable {
    public final Object owner;
    public final String text;
    public final int number;
    public final int kind;

    /**
     * A MasterListener owner sets kind 0.
     */
    public ListenerFallbackTask(MasterListener owner, int number, String text) {
        this.kind = 0;
        this.owner = owner;
        this.number = number;
        this.text = text;
    }

    /**
     * A MultiSdkListener owner sets kind 1; when run, text is used as the wss code and number as
     * the error.
     */
    public ListenerFallbackTask(MultiSdkListener owner, String text, int number) {
        this.kind = 1;
        this.owner = owner;
        this.text = text;
        this.number = number;
    }

    @Override
    public final void run() {

        switch (kind) {

            case 0: {
        MasterListener.onListenerFallback((MasterListener) owner, number, text);
        return;
            }

            default: {
        MultiSdkListener.postFallback((MultiSdkListener) owner, text, number);
        return;
            }

        }
    }
}
