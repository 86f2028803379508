// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// its logger; it writes to android.util.Log.
package com.privilin.hmcp.utils;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
