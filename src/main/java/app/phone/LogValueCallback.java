/*
 * Stateless ValueCallback for string results, shared through INSTANCE; it reacts only to a null or
 * empty value.
 */
package app.phone;

import android.webkit.ValueCallback;

public final class LogValueCallback implements ValueCallback<String> {

    public static final LogValueCallback INSTANCE = new LogValueCallback();

    @Override
    public final void onReceiveValue(String it) {
        if (it == null || it.length() == 0) {
            // Only builds the message; nothing is logged
            String message = "value = " + it;
        }
    }
}
