// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// its event recorder; an event is written to android.util.Log, nothing is sent.
package com.privilin.hmcp.countly;

import android.util.Log;

public final class CountlyUtil {
    private CountlyUtil() {
    }

    public static void recordEvent(String eventId, String data) {
        Log.d("CountlyUtil", eventId + " " + data);
    }
}
