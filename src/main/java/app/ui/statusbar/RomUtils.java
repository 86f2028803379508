package app.ui.statusbar;

import android.os.Build;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tells MIUI and Flyme ROMs apart for the status bar code.
 */
public final class RomUtils {
    /**
     * The detected ROM, cached by the caller: 1 = MIUI, 2 = Flyme, 3 = other; null until detected.
     */
    public static Integer romType;

    /**
     * The MIUI version name (e.g. "V12") from ro.miui.ui.version.name; empty on other ROMs.
     */
    public static String getMiuiVersionName() {
        try {
            // SystemProperties is hidden, so it is reached by reflection.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            String name = (String) get.invoke(null, "ro.miui.ui.version.name");
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The Flyme major version from the build display string (e.g. "Flyme OS 8.0" gives 8); 0 on
     * other ROMs.
     */
    public static int getFlymeVersion() {
        String display = Build.DISPLAY;
        if (display == null) {
            return 0;
        }
        Matcher matcher = Pattern.compile("Flyme[^0-9]*([0-9]+)", Pattern.CASE_INSENSITIVE).matcher(display);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
    }
}
