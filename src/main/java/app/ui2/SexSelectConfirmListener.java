package app.ui2;

import android.app.Dialog;
import android.view.View;

import com.lormevio.qygf.databinding.DialogSexSelectBinding;

import kotlin.jvm.functions.Function2;

/**
 * Confirms the sex dialog: the dialog is dismissed, then the callback gets the label and code.
 */
public final class SexSelectConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogSexSelectBinding binding;
    public final Function2 confirmCallback;

    public SexSelectConfirmListener(Dialog dialog, DialogSexSelectBinding dialogSexSelectBinding, Function2 function2) {
        this.dialog = dialog;
        this.binding = dialogSexSelectBinding;
        this.confirmCallback = function2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        DialogSexSelectBinding dialogSexSelectBinding = this.binding;
        Function2 function2 = this.confirmCallback;
        dialog.dismiss();
        // Passes the displayed sex label and its code ("1" male, "2" female)
        String str = "";
        String str2 = str;
        // If neither option is selected, both strings stay empty. If both are, female wins because
        // it is checked last.
        if (dialogSexSelectBinding.tvMale.isSelected()) {
            str = "男";
            str2 = "1";
        }
        if (dialogSexSelectBinding.tvFemale.isSelected()) {
            str = "女";
            str2 = "2";
        }
        function2.invoke(str, str2);
    }
}
