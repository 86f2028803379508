/*
 * Clears the hint of the phone group dialog's edit field when that field gains focus. Losing focus
 * leaves the hint empty, because nothing here restores it.
 */
package app.ui2;

import android.view.View;

import com.lormevio.qygf.databinding.DialogPhoneModifyGroupBinding;

public final class PhoneFocusListener implements View.OnFocusChangeListener {
    public final DialogPhoneModifyGroupBinding binding;

    public PhoneFocusListener(DialogPhoneModifyGroupBinding dialogPhoneModifyGroupBinding) {
        this.binding = dialogPhoneModifyGroupBinding;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        DialogPhoneModifyGroupBinding dialogPhoneModifyGroupBinding = this.binding;
        // z is true only when the view gains focus, so the loss of focus is ignored.
        if (z) {
            dialogPhoneModifyGroupBinding.etContent.setHint("");
        }
    }
}
