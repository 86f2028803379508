package app.checklink;

import android.content.Context;

import java.util.HashMap;

/**
 * Looks up a link by key, in the static in-memory map first and then in the sdk_link_cache shared
 * preferences.
 */
public final class LinkCache {
    public static HashMap<String, String> cache = new HashMap<>();

    public static String getLink(Context context, String key) {
        String value = cache.get(key);
        // An empty cached string counts as a miss.
        if (value != null && !value.isEmpty()) {
            return value;
        } else {
            return context.getSharedPreferences("sdk_link_cache", 0).getString(key, null);
        }
    }
}
