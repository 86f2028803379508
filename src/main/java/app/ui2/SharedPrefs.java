/*
 * Wraps one private SharedPreferences file named "SharedPreferences" behind a lazily created
 * instance. getInstance builds it on the first call, checking again inside a lock on the class.
 * Writes use apply, so reads see new values at once and the disk write happens later.
 */
package app.ui2;

import android.content.SharedPreferences;

import com.lormevio.qygf.basic.BasicApp;

public final class SharedPrefs {
    public static SharedPrefs instance;

    /**
     * BasicApp's context must be available when the first instance is created; mode 0 is
     * Context.MODE_PRIVATE.
     */
    public SharedPreferences preferences = BasicApp.Companion.getContext().getSharedPreferences("SharedPreferences", 0);

    public static SharedPrefs getInstance() {
        if (instance == null) {
            synchronized (SharedPrefs.class) {
                if (instance == null) instance = new SharedPrefs();
            }
        }
        return instance;
    }

    public final void removeKeys(String... keys) {
        SharedPreferences.Editor editor = preferences.edit();

        // All removals share one editor and one apply.
        for (String key : keys) {
            editor.remove(key);
        }

        editor.apply();
    }

    public final void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public final void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public final boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public final boolean getBooleanWithDefault(String key, boolean defaultVAlue) {
        return preferences.getBoolean(key, defaultVAlue);
    }

    public final String getString(String key) {
        return preferences.getString(key, "");
    }


}
