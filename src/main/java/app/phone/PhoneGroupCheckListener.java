/*
 * Keeps a group checkbox on the cache clearing screen in step with its child instances and the
 * activity's selected list. A user press copies the checked value to every instance in the group
 * not disabled for clearing, adds those instances to getSelectedInstances or removes them,
 * refreshes the activity's select state and rebinds the group's child list.
 */
package app.phone;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.utils.RecyclerUtilsKt;
import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo;
import com.lormevio.qygf.bean.res.PhoneInstance;
import com.lormevio.qygf.databinding.ItemPhoneCacheClearGroupBinding;
import com.lormevio.qygf.ui.act.PhoneCacheClearActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneGroupCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PhoneCacheClearActivity activity;
    public final ItemPhoneCacheClearGroupBinding binding;
    public final PhoneGroupExpandInfo group;

    public PhoneGroupCheckListener(PhoneGroupExpandInfo group, PhoneCacheClearActivity activity, ItemPhoneCacheClearGroupBinding binding) {
        this.group = group;
        this.activity = activity;
        this.binding = binding;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(group, "$model");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_run");
        // Changes made in code and groups with no instances are ignored, so nothing is touched in
        // those cases.
        if (buttonView.isPressed() && (!group.getInstanceList().isEmpty())) {
            for (PhoneInstance phoneInstance : group.getInstanceList()) {
                if (!phoneInstance.isDisableForClear()) {
                    phoneInstance.setChecked(isChecked);
                }
            }
            if (isChecked) {
                ArrayList<PhoneInstance> enabledInstances = new ArrayList<>();
                for (PhoneInstance phoneInstance : group.getInstanceList()) {
                    // Skips disabled instances and ones already selected, so the list gains no
                    // duplicates; in a group of 3 with one disabled and one already selected, just
                    // 1 is added.
                    if (!phoneInstance.isDisableForClear() && !activity.getSelectedInstances().contains(phoneInstance)) {
                        enabledInstances.add(phoneInstance);
                    }
                }
                activity.getSelectedInstances().addAll(enabledInstances);
            } else {
                // Removes every instance of the group, disabled ones included, although their
                // checked flags were left unchanged above.
                activity.getSelectedInstances().removeAll(group.getInstanceList());
            }
            activity.refreshSelectState();
            RecyclerView recyclerView = binding.rvChild;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rvChild");
            RecyclerUtilsKt.getBindingAdapter(recyclerView).notifyDataSetChanged();
        }
    }
}
