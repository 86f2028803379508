/*
 * Switch listener that stores the state of the "params_phone_config_voice" setting in SharedPrefs
 * as "1" or "0". It also has helpers for building strings, formatting text into a TextView, and
 * checking whether a class is an interface.
 */
package app.decoder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.lormevio.qygf.ui.act.setting.PhoneSettingActivity;
import com.suke.widget.SwitchButton;

import app.ui2.SharedPrefs;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;

public final class PhoneVoiceSwitchListener implements SwitchButton.OnCheckedChangeListener {

    public static final PhoneVoiceSwitchListener INSTANCE = new PhoneVoiceSwitchListener();

    /**
     * A null prefix becomes "null", as in any Java string concatenation.
     */
    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static StringBuilder builderOf(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * 追加数值后把结果加入列表，并以 next 开始新的 StringBuilder
     */
    public static StringBuilder appendLongAndCollect(StringBuilder builder, long value, ArrayList list, String next) {
        // Example: builder "t=", value 42 and next "x" add "t=42" to the list and return a new
        // builder holding "x". The list is raw, so any element type is accepted.
        builder.append(value);
        list.add(builder.toString());
        return new StringBuilder().append(next);
    }

    /**
     * 按前 count 个参数格式化并显示到 view
     */
    public static void formatInto(Object[] args, int count, String format, String expression, TextView view) {
        // Formats with the first count arguments only, then sets the text on the view.
        String text = String.format(format, Arrays.copyOf(args, count));
        view.setText(text);
    }

    /**
     * 判断 type 是否为接口
     */
    public static boolean isInterfaceClass(BindingAdapter adapter, String adapterName, RecyclerView view, String viewName, Class type) {
        // The result comes only from the modifiers of type; a null type throws
        // NullPointerException.
        return Modifier.isInterface(type.getModifiers());
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        PhoneSettingActivity.Companion companion = PhoneSettingActivity.Companion;
        // Stored as "1" for checked and "0" for unchecked, the same encoding the other setting
        // switches use.
        SharedPrefs.getInstance().putString("params_phone_config_voice", isChecked ? "1" : "0");

    }
}
