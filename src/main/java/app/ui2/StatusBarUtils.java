/*
 * Static helpers for the status bar: they set dark or light icons, read the bar's height, and set
 * its colour or reset it to a transparent overlay. setDarkStatusBarIcons first detects two vendor
 * builds and applies that build's own dark-icon flag through reflection. It then always updates
 * the standard system UI bit as well. The Activity helpers work on the activity's window, and
 * setLightStatusBar delegates to setDarkStatusBarIcons.
 */
package app.ui2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

@SuppressWarnings({"unused"})
public final class StatusBarUtils {

    @TargetApi(23)
    public static void setDarkStatusBarIcons(Window window, boolean darkIcons) {
        // Detection checks the build fingerprint and the incremental version for a marker string,
        // or matches the display string against the pattern with 4 or 5, ignoring case.
        boolean isFlymeV4OrV5 = Build.FINGERPRINT.contains("Flyme_OS_4") || Build.VERSION.INCREMENTAL.contains("Flyme_OS_4") || Pattern.compile("Flyme OS [4|5]", Pattern.CASE_INSENSITIVE).matcher(Build.DISPLAY).find();
        boolean isMiuiV6OrAbove = false;
        try {
            // The version comes from a hidden system property read through reflection. "V12"
            // becomes 12 and qualifies, while a missing property, a null result or "12.5" throws
            // and leaves the flag false.
            Class<?> miuiSystemProperties = Class.forName("android.os.SystemProperties");
            Method m = miuiSystemProperties.getMethod("get", String.class);
            String version = (String) m.invoke(null, "ro.miui.ui.version.name");
            String versionNumberOnly = version.replaceAll("[vV]", "");
            int versionNumber = Integer.parseInt(versionNumberOnly);
            if (versionNumber >= 6)
                isMiuiV6OrAbove = true;
        } catch (Exception ignored) {
        }
        if (isFlymeV4OrV5) {
            // Meizu keeps its dark-icon flag in a hidden field of the window attributes
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The static flag bit is read with a null receiver and OR'd into, or masked out
                // of, the per-window value. The value is then written back with setAttributes so
                // the window picks up the change.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkIcons) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
            } catch (Exception e) {
                Log.e("StatusBar", "darkIcon: failed");
            }
        } else if (isMiuiV6OrAbove) {
            // MIUI sets the dark mode through its own extra window flags
            Class<? extends Window> clazz = window.getClass();
            try {
                int darkModeFlag;
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // The flag is passed as the second argument in both cases, and the first argument
                // is either the flag or 0, so the call turns that one flag on or off.
                extraFlagField.invoke(window, darkIcons ? darkModeFlag : 0, darkModeFlag);
            } catch (Exception e) {
                Log.e("StatusBar", "darkIcon: failed");
            }
        }
        // This runs whichever vendor branch was taken, setting or clearing bit 0x2000 while
        // keeping the other visibility bits.
        int systemUi = window.getDecorView().getSystemUiVisibility();
        systemUi = darkIcons ? systemUi | 0x2000 : systemUi &~ 0x2000;
        window.getDecorView().setSystemUiVisibility(systemUi);
    }

    public static int getStatusBarHeight(Context context) {
        // If the dimension is not found, getIdentifier yields 0 and getDimensionPixelSize then
        // throws.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        activity = weakReference.get();
        WeakReference<Activity> weakReference2 = new WeakReference<>(activity);
        activity = weakReference2.get();
        Window window = activity.getWindow();
        // The status bar colour takes effect only when the window draws the system bar backgrounds
        // and the translucent status flag is off.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setLightStatusBar(Activity activity) {
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        activity = weakReference.get();
        setDarkStatusBarIcons(activity.getWindow(), true);
    }

    public static void resetStatusBar(Activity activity) {
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        activity = weakReference.get();
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        // This replaces all the visibility bits, which drops any dark-icon bit set earlier, and
        // lets content lay out behind the now transparent status bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

}
