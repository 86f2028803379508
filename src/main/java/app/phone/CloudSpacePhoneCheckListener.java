/*
 * Select-all checkbox handler for choosing target phones: on a user press it copies the box state
 * onto every phone that is not disabled, then redraws the list.
 */
package app.phone;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.utils.RecyclerUtilsKt;
import com.lormevio.qygf.bean.res.PhoneInstance;
import com.lormevio.qygf.databinding.ActivityPhoneManagerForFileBinding;
import com.lormevio.qygf.ui.act.CloudSpacePhoneManagerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CloudSpacePhoneCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CloudSpacePhoneManagerActivity activity;

    public CloudSpacePhoneCheckListener(CloudSpacePhoneManagerActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Programmatic changes (isPressed false) and an empty phone list return early, and in
        // those cases nothing is redrawn.
        if (!compoundButton.isPressed() || activity.getPhoneList().isEmpty()) {
            return;
        }
        for (PhoneInstance phoneInstance : activity.getPhoneList()) {
            // Disabled phones keep their current checked flag, so unchecking all leaves a disabled
            // phone's flag as it was.
            if (!phoneInstance.isDisable()) {
                phoneInstance.setChecked(isChecked);
            }
        }
        RecyclerView rvList = ((ActivityPhoneManagerForFileBinding) activity.getMViewBind()).rvList;
        Intrinsics.checkNotNullExpressionValue(rvList, "mViewBind.rvList");
        RecyclerUtilsKt.getBindingAdapter(rvList).notifyDataSetChanged();
    }
}
