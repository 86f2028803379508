/*
 * Watches a verification-code box after each non-empty edit. It moves focus to the first empty
 * box, then checks whether every box is filled and calls the input's onComplete listener when they
 * are.
 */
package app.widget.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.lormevio.qygf.widgets.PVerificationCodeInput;

import app.decoder.StringUtils;

public final class CodeTextWatcher implements TextWatcher {

    public final PVerificationCodeInput codeInput;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An edit that leaves the text empty, such as a deletion, does nothing.
        if (editable.length() != 0) {
            int length = codeInput.getChildCount();
            // Every child is cast to EditText. The first child with no text gets focus and its
            // index goes to currentPosition; if all children are filled, focus stays where it is.
            for (int i = 0; i < length; i++) {
                EditText et = (EditText) codeInput.getChildAt(i);
                if (et.getText().length() < 1) {
                    et.requestFocus();
                    codeInput.currentPosition = i;
                    break;
                }
            }
            StringBuilder code = new StringBuilder();
            boolean allInput = true;
            int index = 0;
            // Reads only the first boxCount children and stops at the first empty one. For
            // example, boxes "1", "2", "" and "" give the code "12" and no completion.
            while (index < codeInput.boxCount) {
                String codeInputStr = ((EditText) codeInput.getChildAt(index)).getText().toString();
                if (codeInputStr.length() == 0) {
                    allInput = false;
                    break;
                } else {
                    code.append(codeInputStr);
                    index++;
                }
            }
            Log.d("VerificationCodeInput", StringUtils.newBuilder("checkAndCommit:").append(code.toString()).toString());
            if (allInput) {
                PVerificationCodeInput.OnCompleteListener onCompleteListener = codeInput.onCompleteListener;
                if (onCompleteListener != null) {
                    onCompleteListener.onComplete();
                }
            }
        }
    }

    public CodeTextWatcher(PVerificationCodeInput codeInput) {
        this.codeInput = codeInput;
    }

}
