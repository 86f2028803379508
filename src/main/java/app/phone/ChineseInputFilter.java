/*
 * Rejects any edit whose inserted text holds a Chinese ideograph. The filter scans source[start,
 * end) and, on the first match, drops the whole insertion, not just that character.
 */
package app.phone;

import android.text.InputFilter;
import android.text.Spanned;

import com.lormevio.qygf.ui.act.CertificationActivity;

public final class ChineseInputFilter implements InputFilter {
    public static final ChineseInputFilter INSTANCE = new ChineseInputFilter();

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        while (start < end) {
            int next = start + 1;
            char charAt = source.charAt(start);
            // rejects the input when it contains a CJK ideograph (U+4E00..U+9FA5)
            if ('\u4e00' <= charAt && charAt < '\u9fa6') {
                return "";
            }
            start = next;
        }
        // Null tells the framework to accept the edit unchanged. Deletions arrive with start ==
        // end, so they always pass.
        return null;
    }
}
