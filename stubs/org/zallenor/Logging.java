// Plain stand-in for WebRTC's Logging under the renamed package the tree uses (org.zallenor), written
// for this project; it writes to android.util.Log.
package org.zallenor;

import android.util.Log;

public final class Logging {
    private Logging() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
