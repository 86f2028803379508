/*
 * Serves two roles: as a switch listener it saves "params_config_recommend" as "1" or "0" in
 * SharedPrefs, and as a SmartRefreshLayout default-header creator it returns a ClassicsHeader. Two
 * instances exist, and both behave identically. The static helpers concatenate strings and
 * integers and do simple int arithmetic.
 */
package app.decoder;

import android.content.Context;

import com.lormevio.qygf.ui.act.setting.MineSettingActivity;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.suke.widget.SwitchButton;

import app.ui2.SharedPrefs;

public final class RecommendSwitchListener implements SwitchButton.OnCheckedChangeListener, DefaultRefreshHeaderCreator {

    public static final RecommendSwitchListener INSTANCE = new RecommendSwitchListener();
    /**
     * A second instance with the same behavior as INSTANCE; the class holds no state, so they are
     * interchangeable.
     */
    public static final RecommendSwitchListener SECONDARY = new RecommendSwitchListener();

    /**
     * 拼接字符串与两个整数
     */
    public static String concatIntPair(String first, int firstValue, String second, int secondValue) {
        // Example: ("a", 1, "b", 2) gives "a1b2".
        return first + firstValue + second + secondValue;
    }

    /**
     * 依次追加两个整数及其分隔符
     */
    public static void appendIntPair(StringBuilder builder, int first, String separator, int second, String suffix) {
        // Appends in place and returns nothing, so callers keep using their own builder.
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }

    public static int multiplyAdd(int value, int factor, int offset, int extra) {
        // Plain int arithmetic that wraps on overflow; (3, 4, 5, 6) gives 3 * 4 + 5 + 6 = 23.
        return value * factor + offset + extra;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        MineSettingActivity.Companion companion = MineSettingActivity.Companion;
        // Saves "1" when checked and "0" otherwise.
        SharedPrefs.getInstance().putString("params_config_recommend", isChecked ? "1" : "0");
    }

    /**
     * SmartRefreshLayout 默认的下拉刷新头（BasicApp 设置）
     */
    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // Each call makes a new header for the given context, so no header is shared between
        // refresh layouts.
        return new ClassicsHeader(context);
    }
}
