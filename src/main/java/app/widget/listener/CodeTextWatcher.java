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
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An empty editable, as after a deletion, moves no focus and checks no completion.
        if (editable.length() != 0) {
            PVerificationCodeInput codeInput = this.codeInput;
            int length = codeInput.getChildCount();
            // Focus moves to the first empty box from the left, and currentPosition records it. If
            // every box is filled, focus stays where it is.
            for (int i = 0; i < length; i++) {
                EditText et = (EditText) codeInput.getChildAt(i);
                if (et.getText().length() < 1) {
                    et.requestFocus();
                    codeInput.currentPosition = i;
                    break;
                }
            }
            PVerificationCodeInput codeInput2 = this.codeInput;
            StringBuilder code = new StringBuilder();
            boolean allInput = true;
            int i2 = 0;
            // The code is built from the first boxCount boxes and stops at the first empty one.
            // onComplete fires only when all of them hold text. Every child is cast to EditText.
            while (i2 < codeInput2.boxCount) {
                String codeInputStr = ((EditText) codeInput2.getChildAt(i2)).getText().toString();
                if (codeInputStr.length() == 0) {
                    allInput = false;
                    break;
                } else {
                    code.append(codeInputStr);
                    i2++;
                }
            }
            Log.d("VerificationCodeInput", StringUtils.newBuilder("checkAndCommit:").append(code.toString()).toString());
            if (allInput) {
                PVerificationCodeInput.OnCompleteListener truncErrorCallback = codeInput2.onCompleteListener;
                if (truncErrorCallback != null) {
                    truncErrorCallback.onComplete();
                }
            }
        }
    }

    public CodeTextWatcher(PVerificationCodeInput codeInput2) {
        this.codeInput = codeInput2;
    }

}
