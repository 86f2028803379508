package app.phone;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.lormevio.qygf.databinding.ActivityOperationBinding;
import com.lormevio.qygf.ui.act.PhoneOperationActivity;

import app.ui.PhoneGoodsFragment2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the select-all checkbox state to the goods fragment on the current pager tab.
 */
public final class OperationCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PhoneOperationActivity activity;
    public final ActivityOperationBinding binding;

    public OperationCheckListener(PhoneOperationActivity phoneOperationActivity, ActivityOperationBinding activityOperationBinding) {
        this.activity = phoneOperationActivity;
        this.binding = activityOperationBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        PhoneOperationActivity phoneOperationActivity = this.activity;
        ActivityOperationBinding activityOperationBinding = this.binding;
        Intrinsics.checkNotNullParameter(phoneOperationActivity, "this$0");
        Intrinsics.checkNotNullParameter(activityOperationBinding, "$this_run");
        // only react to changes made by the user
        if (compoundButton.isPressed() && !phoneOperationActivity.getTabItems().isEmpty()) {
            // The current pager index is used directly on tabItems, so both must keep the same
            // order. Tabs that are not PhoneGoodsFragment2 ignore the change.
            Fragment fragment = (Fragment) phoneOperationActivity.getTabItems().get(activityOperationBinding.viewPager.getCurrentItem());
            if (fragment instanceof PhoneGoodsFragment2) {
                ((PhoneGoodsFragment2) fragment).selectAll(checked);
            }
        }
    }
}
