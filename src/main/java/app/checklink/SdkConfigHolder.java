/*
 * Keeps a process-wide JSON map of SDK settings; writes lock the map itself, and StatsReporter
 * locks the same object to read it.
 */
package app.checklink;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkConfigHolder {
    public static JSONObject config = new JSONObject();

    public static void putConfig(String str, Object obj) {
        synchronized (config) {
            try {
                config.putOpt(str, obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
