/*
 * Tells whether a string is a payment page link by checking, ignoring case, for one of two fixed
 * https prefixes; null or empty input gives false.
 */
package app.ui2;

import android.text.TextUtils;

public final class PaymentUrlHelper {
    public String primary;
    public String secondary;

    public static boolean isPaymentUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String lowerCase = str.toLowerCase();
        if (lowerCase.startsWith("https://wx.tenpay.com")) {
            return true;
        }
        String lowerCase2 = str.toLowerCase();
        return lowerCase2.startsWith("https://mclient.alipay.com");
    }
}
