/*
 * A click listener for two uses chosen by kind. Kind 0 dismisses a dialog and runs a callback; any
 * other kind acts as the increment button of a NumModifyView. The increment path updates the
 * view's num, the enabled state of both buttons and the displayed number, and then notifies
 * numChangeListener.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.lormevio.qygf.databinding.LayoutNumModifyBinding;
import com.lormevio.qygf.widgets.NumModifyView;

public final class NumModifyClickListener implements View.OnClickListener {
    public final int kind;
    public final Object view;
    public final Object binding;

    public NumModifyClickListener(Object view, Object binding, int kind) {
        this.kind = kind;
        this.view = view;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dialog dialog = (Dialog) this.view;
                Function0 callback = (Function0) this.binding;
                dialog.dismiss();
                callback.invoke();
                return;
            default:
                NumModifyView numModifyView = (NumModifyView) this.view;
                LayoutNumModifyBinding layoutNumModifyBinding = (LayoutNumModifyBinding) this.binding;
                // Increase the number; the add button turns off once the maximum is reached
                long newNum = numModifyView.num + 1;
                numModifyView.num = newNum;
                // The add button is disabled only on an exact match. For example, num 4 with
                // maxNum 5 becomes 5 and turns the button off; nothing here enables it again.
                if (newNum == numModifyView.maxNum) {
                    layoutNumModifyBinding.tvAdd.setEnabled(false);
                }
                // After any increment the reduce button is enabled, since the value has just moved
                // up.
                layoutNumModifyBinding.tvReduce.setEnabled(true);
                layoutNumModifyBinding.tvNum.setText(String.valueOf(numModifyView.num));
                Function1 numChangeListener = numModifyView.numChangeListener;
                if (numChangeListener != null) {
                    numChangeListener.invoke(Long.valueOf(numModifyView.num));
                    return;
                }
                return;
        }
    }
}
