/*
 * Sets system UI visibility flags on an activity's decor view, choosing the approach by ROM type.
 * setLightStatusBar finds the type once and caches it in RomUtils.romType. It then either calls
 * applyLightSystemUiLegacy directly, or calls applyLightSystemUi and clears a vendor dark status
 * bar flag through reflection. When that reflection throws, it falls back to
 * applyLightSystemUiLegacy. Both apply methods pick their flag value from isLightStatusBar and
 * isDarkMode in the same way, and only the legacy one also looks at isDarkStatusBar.
 */
package app.ui.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.util.AppDirs;

public final class SystemUiDarkModeUtils {
    /**
     * The three booleans are passed on unchanged; isDarkStatusBar reaches only
     * applyLightSystemUiLegacy.
     */
    public static void setLightStatusBar(Activity activity, boolean isLightStatusBar,
                                        boolean isDarkMode, boolean isDarkStatusBar) {
        int harmonyMode;
        // the ROM type is detected once and cached: 1 = MIUI, 2 = Flyme, 3 = other
        if (RomUtils.romType != null) {
            // Once romType is non-null, no version lookup is done to pick the type.
            harmonyMode = RomUtils.romType;
        } else {
            // Type 1 needs a non-empty version name that parses to at least 4. A parse exception
            // is printed and leaves the flag false, so detection moves on to the getFlymeVersion
            // check.
            boolean isHarmonyModeTmp = false;
            String versionName = RomUtils.getMiuiVersionName();

            if (!TextUtils.isEmpty(versionName)) {
                try {
                    if (AppDirs.parseVersion(versionName) >= 4) {
                        isHarmonyModeTmp = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (isHarmonyModeTmp) {
                // The chained assignment sets the cache and the local value together. Example: a
                // name that parses to 5 gives type 1, while one that parses to 3 with
                // getFlymeVersion returning 6 gives type 2.
                harmonyMode = RomUtils.romType = 1;
            } else if (RomUtils.getFlymeVersion() >= 4) {
                harmonyMode = RomUtils.romType = 2;
            } else {
                harmonyMode = RomUtils.romType = 3;
            }
        }

        switch (harmonyMode) {
            case 1:
                // The version is parsed again on every call, even when the type came from the
                // cache. A missing or unparsable name leaves 0, which takes the else branch below.
                int miuiVersion = 0;
                String miuiVersionName = RomUtils.getMiuiVersionName();
                if (!TextUtils.isEmpty(miuiVersionName)) {
                    try {
                        miuiVersion = AppDirs.parseVersion(miuiVersionName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Version 7 or later, for example 9, uses only the legacy flags. Below that, for
                // example 6, the flags are set first and then the reflective call runs.
                if (miuiVersion >= 7) {
                    applyLightSystemUiLegacy(activity, isLightStatusBar, isDarkMode, isDarkStatusBar);
                } else {
                    applyLightSystemUi(activity, isLightStatusBar, isDarkMode);
                    Class clazz = activity.getWindow().getClass();

                    try {
                        // clear the MIUI dark status bar flag through reflection
                        Class layoutParams2 = Class.forName("android.view.MiuiWindowManager$LayoutParams");

                        int darkModeFlag = layoutParams2.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams2);
                        Method setExtraFlags = clazz.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE});
                        // Called with 0 and darkModeFlag. A missing class, field or method throws
                        // into the catch below, which sets the decor flags again through
                        // applyLightSystemUiLegacy.
                        setExtraFlags.invoke(activity.getWindow(), new Object[]{Integer.valueOf(0), Integer.valueOf(darkModeFlag)});
                    } catch (Exception e) {
                        applyLightSystemUiLegacy(activity, isLightStatusBar, isDarkMode, isDarkStatusBar);
                    }
                }
                break;
            case 2:
                // Only this branch checks for a null activity, and with null it does nothing.
                if (activity != null) {
                    applyLightSystemUi(activity, isLightStatusBar, isDarkMode);

                    try {
                        // clear the Meizu dark status bar icon flag through reflection
                        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                        Field flag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                        Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                        flag.setAccessible(true);
                        meizuFlags.setAccessible(true);
                        int value = meizuFlags.getInt(attributes);
                        // The flag is a static field, so it is read with a null target.
                        int darkIconFlag = flag.getInt((Object) null);
                        // Clears only the flag's bits and keeps the rest. For example, meizuFlags
                        // 0b1010 with a flag of 0b0010 becomes 0b1000.
                        value &= ~darkIconFlag;
                        meizuFlags.setInt(attributes, value);
                        // The changed attributes take effect only once they are written back to
                        // the window.
                        activity.getWindow().setAttributes(attributes);
                        // From version 7 on, the legacy flags are applied as well, after the
                        // reflective change.
                        if (RomUtils.getFlymeVersion() >= 7) {
                            applyLightSystemUiLegacy(activity, isLightStatusBar, isDarkMode, isDarkStatusBar);
                        }
                    } catch (Exception e) {
                        applyLightSystemUiLegacy(activity, isLightStatusBar, isDarkMode, isDarkStatusBar);
                    }
                }
                break;
            case 3:
                applyLightSystemUiLegacy(activity, isLightStatusBar, isDarkMode, isDarkStatusBar);
        }

    }
    @TargetApi(11)
    public static void applyLightSystemUiLegacy(Activity activity, boolean isLightStatusBar,
                                                 boolean isDarkMode, boolean isDarkStatusBar) {
        try {
            // Without isDarkStatusBar, the visibility is reset to 0 whatever the other two flags
            // are. With it, the same choice as in applyLightSystemUi is made.
            if (isDarkStatusBar) {
                Window window = activity.getWindow();
                if (!isLightStatusBar || !isDarkMode) {
                    if (isLightStatusBar || isDarkMode) {
                        if (!isLightStatusBar && isDarkMode) {
                            window.getDecorView().setSystemUiVisibility(1280);
                        }
                    } else {
                        window.getDecorView().setSystemUiVisibility(1280);
                    }
                } else {
                    window.getDecorView().setSystemUiVisibility(256);
                }
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(0);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Both flags true gives 256, isDarkMode alone or neither flag gives 1280, and isLightStatusBar
     * alone writes nothing, so the current flags stay. Unlike the legacy method, exceptions here
     * are not caught.
     */
    public static void applyLightSystemUi(Activity activity, boolean isLightStatusBar,
                                           boolean isDarkMode) {
        if (isLightStatusBar && isDarkMode) {
            activity.getWindow().getDecorView().setSystemUiVisibility(256);
        } else if (isLightStatusBar || isDarkMode) {
            if (!isLightStatusBar && isDarkMode) {
                activity.getWindow().getDecorView().setSystemUiVisibility(1280);
            }
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(1280);
        }

    }

}
