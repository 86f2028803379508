// Plain stand-in for the Tencent open SDK's logger (logging.Logger), written for this project; it writes
// to android.util.Log.
package logging;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void exception(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }
}
