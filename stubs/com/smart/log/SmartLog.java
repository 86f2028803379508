// Plain stand-in for the "smart" cloud-phone SDK's logger (com.smart.log.SmartLog), written for this
// project: only the members the project calls; it writes to android.util.Log.
package com.smart.log;

import android.util.Log;

public final class SmartLog {
    private SmartLog() {
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i("SmartLog", String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e("SmartLog", String.valueOf(msg));
    }

    public static void ex(String msg, Throwable e) {
        Log.e("SmartLog", String.valueOf(msg), e);
    }
}
