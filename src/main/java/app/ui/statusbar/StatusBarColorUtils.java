package app.ui.statusbar;

import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

public final class StatusBarColorUtils {
    /**
     * Call before setContentView: requestFeature then throws, and the catch skips every later
     * step.
     */
    public static void setBarColors(AppCompatActivity activity, int statusColor, int navColor) {
        try {
            Window window = activity.getWindow();
            // no title bar
            window.requestFeature(1);
            // drop translucent status and navigation bars
            window.clearFlags(67108864 | 134217728);
            // A zero status color selects the dark-status-bar branch.
            SystemUiDarkModeUtils.setLightStatusBar(activity, false, false, statusColor == 0);
            // let the window draw the system bar backgrounds
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(statusColor);
            window.setNavigationBarColor(navColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
