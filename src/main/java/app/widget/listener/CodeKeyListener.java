/*
 * Forwards key code 67 (Android's KeyEvent.KEYCODE_DEL) from a code box to
 * PVerificationCodeInput.onDeleteKey along with the event action. It returns false for every key,
 * so the event is never consumed and default handling still runs.
 */
package app.widget.listener;

import android.view.KeyEvent;
import android.view.View;

import com.lormevio.qygf.widgets.PVerificationCodeInput;

public final class CodeKeyListener implements View.OnKeyListener {

    public final PVerificationCodeInput codeInput;

    @Override
    public final synchronized boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == 67) {
            PVerificationCodeInput.onDeleteKey(this.codeInput, event.getAction());
        }
        return false;
    }

    public CodeKeyListener(PVerificationCodeInput codeInput2) {
        this.codeInput = codeInput2;
    }

}
