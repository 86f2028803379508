/*
 * On confirm, dismisses the dialog and reports the selected option to a two-argument callback as a
 * label and a code.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import com.lormevio.qygf.databinding.DialogSexSelectBinding;

import kotlin.jvm.functions.Function2;

public final class SexSelectConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogSexSelectBinding binding;
    public final Function2 confirmCallback;

    public SexSelectConfirmListener(Dialog dialog, DialogSexSelectBinding binding, Function2 confirmCallback) {
        this.dialog = dialog;
        this.binding = binding;
        this.confirmCallback = confirmCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dialog.dismiss();
        // Passes the displayed sex label and its code ("1" male, "2" female)
        String label = "";
        String code = "";
        // If neither option is selected, both values stay empty strings. If both are selected, the
        // female check runs last and wins.
        if (binding.tvMale.isSelected()) {
            label = "男";
            code = "1";
        }
        if (binding.tvFemale.isSelected()) {
            label = "女";
            code = "2";
        }
        confirmCallback.invoke(label, code);
    }
}
