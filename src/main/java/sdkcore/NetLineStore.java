package sdkcore;

import android.content.Context;

/**
 * Remembers the last network line, so the next connect starts on it. BaseSdk reads it back from
 * the same preferences file and key.
 */
public final class NetLineStore {
    private NetLineStore() {
    }

    public static void saveNetLine(Context context, String lineCode) {
        context.getSharedPreferences("sdk_net_line_cache", Context.MODE_PRIVATE)
                .edit()
                .putString("sdk_net_line_key", lineCode)
                .apply();
    }
}
