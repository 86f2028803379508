/*
 * One click listener for two actions, chosen by kind. Kind 0 treats target as the phone-upload
 * binding and empties its search field. Any other kind treats target as a Dialog and dismisses it.
 * A target of the wrong type for its kind fails at the cast.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.lormevio.qygf.databinding.FragmentPhoneUploadBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClearOrDismissListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    @Override
    public final void onClick(View v) {
        switch (kind) {
        case 0:
            FragmentPhoneUploadBinding binding = (FragmentPhoneUploadBinding) this.target;
            PhoneUploadFragment.Companion companion = PhoneUploadFragment.Companion;
            Intrinsics.checkNotNullParameter(binding, "$this_run");
            binding.etSearch.setText("");
            return;
        default:
            Dialog dialog = (Dialog) this.target;
            Intrinsics.checkNotNullParameter(dialog, "$dialog");
            dialog.dismiss();
            return;
        }
    }

    public SearchClearOrDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
