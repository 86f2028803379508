/*
 * Callback base reporting control errors and the outcome of opening or closing sync.
 */
package com.smart.sdk;

public abstract class CtrlListener {
    public abstract void onError(String errorInfo);
    public abstract void onSyncResult(boolean open, String errorInfo);
}
