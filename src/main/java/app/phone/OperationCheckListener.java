/*
 * Forwards a user-made change of the select-all switch to the fragment on the operation page's
 * current tab, but only when that fragment is a PhoneGoodsFragment2.
 */
package app.phone;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.lormevio.qygf.databinding.ActivityOperationBinding;
import com.lormevio.qygf.ui.act.PhoneOperationActivity;

import app.ui.PhoneGoodsFragment2;
import kotlin.jvm.internal.Intrinsics;

public final class OperationCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PhoneOperationActivity activity;
    public final ActivityOperationBinding binding;

    public OperationCheckListener(PhoneOperationActivity activity, ActivityOperationBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_run");
        // only react to changes made by the user
        if (compoundButton.isPressed() && !activity.getTabItems().isEmpty()) {
            // The pager's current index goes straight into the tab list, so the list must hold one
            // fragment per page in page order; any other fragment type ignores the change.
            Fragment fragment = (Fragment) activity.getTabItems().get(binding.viewPager.getCurrentItem());
            if (fragment instanceof PhoneGoodsFragment2) {
                ((PhoneGoodsFragment2) fragment).selectAll(checked);
            }
        }
    }
}
