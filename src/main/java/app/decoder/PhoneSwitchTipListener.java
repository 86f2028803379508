/*
 * Switch listener that stores the state of the "params_phone_config_switch_tip" setting in
 * SharedPrefs as "1" or "0". It also provides small string-building helpers.
 */
package app.decoder;

import com.lormevio.qygf.ui.act.setting.PhoneSettingActivity;
import com.suke.widget.SwitchButton;

import app.ui2.SharedPrefs;

import java.util.Arrays;

public final class PhoneSwitchTipListener implements SwitchButton.OnCheckedChangeListener {

    /**
     * The listener has no state, so one shared instance serves every switch.
     */
    public static final PhoneSwitchTipListener INSTANCE = new PhoneSwitchTipListener();

    /**
     * Returns the whole builder content, not just the appended part; builder "a", 5 and ';' give
     * "a5;".
     */
    public static String appendIntChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * 按前 count 个参数格式化
     */
    public static String formatArgs(Object[] args, int count, String format, String expression) {
        // Uses only the first count arguments; args [1, 2, 3], count 2 and "%d-%d" give "1-2". A
        // count larger than args pads with nulls.
        String text = String.format(format, Arrays.copyOf(args, count));
        return text;
    }

    public static StringBuilder builderOfInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        PhoneSettingActivity.Companion companion = PhoneSettingActivity.Companion;
        // The flag is stored as the string "1" when checked and "0" otherwise.
        SharedPrefs.getInstance().putString("params_phone_config_switch_tip", isChecked ? "1" : "0");

    }
}
