/*
 * Handles two click actions chosen by type: 0 switches the PhoneCdkActivity screen to its new
 * option, and any other value closes a Dialog and then runs its positive callback. target and
 * extra carry the objects that branch needs and are only checked for null after the cast.
 */
package app.phone;

import android.app.Dialog;
import android.view.View;

import com.lormevio.qygf.databinding.ActivityPhoneCdkBinding;
import com.lormevio.qygf.ui.act.PhoneCdkActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CdkClickListener implements View.OnClickListener {
    public final Object extra;
    public final Object target;
    public final int type;

    public CdkClickListener(Object target, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ActivityPhoneCdkBinding binding = (ActivityPhoneCdkBinding) this.target;
                PhoneCdkActivity activity = (PhoneCdkActivity) this.extra;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                binding.tvNew.setSelected(true);
                binding.tvRenew.setSelected(false);
                View clPhoneSelect = binding.clPhoneSelect;
                Intrinsics.checkNotNullExpressionValue(clPhoneSelect, "clPhoneSelect");
                // The phone selection area's visibility is changed before
                // updatePhonePoolVisibility runs, so that call sees the updated layout.
                clPhoneSelect.setVisibility(8);
                activity.updatePhonePoolVisibility();
                return;
            default:
                Dialog dialog = (Dialog) this.target;
                Function0 positiveCallBack = (Function0) this.extra;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(positiveCallBack, "$positiveCallBack");
                // The dialog is dismissed first, so the callback runs with it already closed.
                dialog.dismiss();
                positiveCallBack.invoke();
                return;
        }
    }
}
