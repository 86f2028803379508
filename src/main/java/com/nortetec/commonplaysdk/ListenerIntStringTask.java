/*
 * Defers a number and a text either to MasterListener.onListenerIntString or to
 * MultiSdkListener.postSlaveDisconnect, with the owner's type choosing the constructor and so the
 * kind.
 */
package com.nortetec.commonplaysdk;

public final class ListenerIntStringTask implements Runnable {
    public final Object owner;
    public final String text;
    public final int number;
    public final int kind;

    /**
     * Kind 0: the owner is a MasterListener.
     */
    public ListenerIntStringTask(MasterListener owner, int number, String text) {
        this.kind = 0;
        this.owner = owner;
        this.number = number;
        this.text = text;
    }

    /**
     * With a MultiSdkListener owner, text is an instance id and number an error code. Running it
     * reports that instance as disconnected if it was connected, or as failing to connect
     * otherwise.
     */
    public ListenerIntStringTask(MultiSdkListener owner, String text, int number) {
        this.kind = 1;
        this.owner = owner;
        this.text = text;
        this.number = number;
    }

    @Override
    public final void run() {

        switch (kind) {

            case 0: {
        MasterListener.onListenerIntString((MasterListener) owner, number, text);
        return;
            }

            default: {
        MultiSdkListener.postSlaveDisconnect((MultiSdkListener) owner, text, number);
        return;
            }

        }
    }
}
