/*
 * Defers a call that passes two strings and an int to one of two MasterListener callbacks. The
 * constructor used fixes kind, so the argument order at the call site selects the callback.
 */
package com.nortetec.commonplaysdk;

public final class ConnectionStringTask implements Runnable {
    public final MasterListener owner;
    public final String firstText;
    public final String secondText;
    public final int number;
    public final int kind;

    /**
     * Strings-then-int order sets kind 0, which runs onConnectionStrings.
     */
    public ConnectionStringTask(MasterListener owner, String firstText, String secondText, int number) {
        this.kind = 0;
        this.owner = owner;
        this.firstText = firstText;
        this.secondText = secondText;
        this.number = number;
    }

    /**
     * Int-then-strings order sets kind 1, which runs onConnectionIntStrings; the stored fields are
     * the same, and only the target callback differs.
     */
    public ConnectionStringTask(MasterListener owner, int number, String firstText, String secondText) {
        this.kind = 1;
        this.owner = owner;
        this.number = number;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final void run() {

        switch (kind) {

            case 0: {
        MasterListener.onConnectionStrings(owner, firstText, secondText, number);
        return;
            }

            default: {
        MasterListener.onConnectionIntStrings(owner, number, firstText, secondText);
        return;
            }

        }
    }
}
