/*
 * Static helpers shared across the app: process-wide flags for log level, readiness and debug
 * mode, URL joining, window brightness changes, and integer values kept in private
 * SharedPreferences. The preference helpers depend on the static application field being assigned
 * first. Until then reads return -1 and writes do nothing. Brightness requests can come from any
 * thread, because they are moved onto the Activity's UI thread before the window is touched.
 */
package app.checklink;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {
    /**
     * Defaults to 3 and debugMode to true until the setters change them.
     */
    private static int logLevel = 3;
    public static Application application;

    private static boolean ready = false;

    private static boolean debugMode = true;

    public static void setDebugMode(boolean appDebugMode) {
        debugMode = appDebugMode;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(int logLevel) {
        AppUtils.logLevel = logLevel;
    }

    public static void setReady(boolean ready) {
        AppUtils.ready = ready;
    }

    public static boolean isReady() {
        return ready;
    }

    public static String joinUrl(String base, String path) {
        if (base == null || base.isEmpty() || path == null || path.isEmpty()) {
            return "";
        }
        String s = base.endsWith("/") ? base : base + "/";
        String p = path.startsWith("/") ? path.replaceFirst("/", "") : path;
        return s + p;
    }

    /**
     * Null and non-Activity contexts are ignored; for an Activity the change is posted with
     * runOnUiThread so the window is updated on the UI thread.
     */
    public static void setActivityBrightness(final Context context, final float brightness) {
        if (context != null && context instanceof Activity) {
            ((Activity)context).runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        setWindowBrightness(((Activity)context).getWindow(), brightness);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Reads the window's layout params, replaces only screenBrightness and writes them back. A
     * null window is skipped, and any exception is printed rather than thrown.
     */
    public static void setWindowBrightness(Window window, float brightness) {
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.screenBrightness = brightness;
                window.setAttributes(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Returns -1 when the key is missing and also when application is null or the key is empty, so
     * callers cannot tell those cases apart from a stored -1.
     */
    public static int getPrefInt(String prefsFile, String key) {
        return (application != null && !TextUtils.isEmpty(key)) ? application.getSharedPreferences(prefsFile, Context.MODE_PRIVATE).getInt(key, -1) : -1;
    }

    /**
     * Only positive values are stored, so zero and negative values are silently dropped; commit
     * writes synchronously on the calling thread.
     */
    public static void putPrefInt(String prefsFile, String key, int value) {
        if (application != null && !TextUtils.isEmpty(key) && value > 0) {
            application.getSharedPreferences(prefsFile, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
        }
    }

    public static void parseUid(String str,boolean onlyUid) {
        if (onlyUid) {
            return;
        }
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject jsonObj = new JSONObject(str);
                if (jsonObj.has("uid")) {
                    jsonObj.getString("uid");
                    return;
                }
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        }
    }
    public static boolean isDebugMode() {
        return debugMode;
    }
}
