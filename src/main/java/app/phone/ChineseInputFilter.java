package app.phone;

import android.text.InputFilter;
import android.text.Spanned;

import com.lormevio.qygf.ui.act.CertificationActivity;

/**
 * Drops any inserted text that contains a CJK ideograph.
 */
public final class ChineseInputFilter implements InputFilter {
    public static final ChineseInputFilter INSTANCE = new ChineseInputFilter();

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int i, int i2, Spanned spanned, int i3, int i4) {
        while (i < i2) {
            int i5 = i + 1;
            char charAt = source.charAt(i);
            // rejects the input when it contains a CJK ideograph (U+4E00..U+9FA5)
            if ('\u4e00' <= charAt && charAt < '\u9fa6') {
                // Returning "" discards the whole inserted chunk, not just the ideograph. Pasting
                // "ab中" therefore inserts nothing. Returning null keeps the input unchanged.
                return "";
            }
            i = i5;
        }
        return null;
    }
}
