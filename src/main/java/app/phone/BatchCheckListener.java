/*
 * Applies a select-all toggle on the batch app screen: a user press sets every PhoneInstance of
 * the activity to the new checked value, rebinds the whole list because any row may have changed,
 * and then lets the activity refresh its check state.
 */
package app.phone;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.utils.RecyclerUtilsKt;
import com.lormevio.qygf.bean.res.PhoneInstance;
import com.lormevio.qygf.databinding.ActivityPhoneBatchAppOperationBinding;
import com.lormevio.qygf.ui.act.PhoneBatchAppOperationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BatchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PhoneBatchAppOperationActivity activity;

    public BatchCheckListener(PhoneBatchAppOperationActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only presses by the user count, so setChecked calls made in code while the box isn't
        // pressed leave the instances alone.
        if (compoundButton.isPressed()) {
            for (PhoneInstance phoneInstance : activity.getInstances()) {
                phoneInstance.setChecked(isChecked);
            }
            RecyclerView rvList = ((ActivityPhoneBatchAppOperationBinding) activity.getMViewBind()).rvList;
            Intrinsics.checkNotNullExpressionValue(rvList, "mViewBind.rvList");
            RecyclerUtilsKt.getBindingAdapter(rvList).notifyDataSetChanged();
            activity.refreshCheckState();
        }
    }
}
