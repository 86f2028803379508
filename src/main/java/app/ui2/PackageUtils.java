/*
 * Package helpers on the application's PackageManager, reached through AppHelper.getApplication,
 * plus a value holder that describes an app. isInstalled and launchApp look packages up by name,
 * and launchApp first rejects blank names with isBlank.
 */
package app.ui2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import app.decoder.StringUtils;

public final class PackageUtils {
    public static boolean isInstalled(@NonNull String pkgName) {
        PackageManager packageManager = AppHelper.getApplication().getPackageManager();
        boolean installed = false;
        // getApplicationInfo throws NameNotFoundException for an unknown package, which leaves
        // installed false.
        try {
            if (packageManager.getApplicationInfo(pkgName, 0) != null) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // not installed
        }
        return installed;
    }

    /**
     * True for null, for the empty string and for strings made only of whitespace as
     * Character.isWhitespace sees it. For example, a space followed by a tab gives true, while " a
     * " returns false at the 'a'.
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        } else {
            int length = str.length();
            if (length != 0) {
                for (int i = 0; i < length; ++i) {
                    char c = str.charAt(i);
                    if (!Character.isWhitespace(c)) {
                        return false;
                    }
                }
            }

            return true;
        }
    }

    public static void launchApp(@NonNull String packageName) {
        if (isBlank(packageName)) return;

        Intent launchIntent = AppHelper.getApplication().getPackageManager()
                .getLaunchIntentForPackage(packageName);
        // A package with no launcher activity gives a null intent and is skipped without error.
        if (launchIntent == null) return;

        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), which is required when starting
        // an activity from an Application context rather than an Activity.
        AppHelper.getApplication().startActivity(launchIntent
                .addFlags(268435456));
    }

    public final static class AppInfo2 {
        public Drawable icon;
        public boolean isSystem;
        public String name;
        public String packageName;
        public String path;
        public String versionName;
        public int versionCode;

        public AppInfo2(String packageName, String name, Drawable icon, String path, String versionName, int versionCode, boolean isSystem) {
            this.name = name;
            this.icon = icon;
            this.packageName = packageName;
            this.path = path;
            this.versionName = versionName;
            this.versionCode = versionCode;
            this.isSystem = isSystem;
        }

        /**
         * Builds multi-line text with one labelled field per line. The icon is printed through its
         * own toString, and the closing brace follows the last value directly.
         */
        @Override
        @NonNull
        public final String toString() {
            StringBuilder builder = StringUtils.newBuilder("{\n  pkg name: ");
            builder.append(this.packageName);
            builder.append("\n  app icon: ");
            builder.append(this.icon);
            builder.append("\n  app name: ");
            builder.append(this.name);
            builder.append("\n  app path: ");
            builder.append(this.path);
            builder.append("\n  app v name: ");
            builder.append(this.versionName);
            builder.append("\n  app v code: ");
            builder.append(this.versionCode);
            builder.append("\n  is system: ");
            builder.append(this.isSystem);
            builder.append('}');
            return builder.toString();
        }
    }
}
