/*
 * Click handler for a single row in the phone picker. It flips the row's checked flag and redraws
 * the list. It then syncs the select-all checkbox so it is ticked only when every enabled phone is
 * checked.
 */
package app.phone;

import android.view.View;
import android.widget.CompoundButton;

import com.drake.brv.BindingAdapter;
import com.lormevio.qygf.bean.res.PhoneInstance;
import com.lormevio.qygf.databinding.ActivityPhoneManagerForFileBinding;
import com.lormevio.qygf.ui.act.CloudSpacePhoneManagerActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PhoneItemClickListener implements View.OnClickListener {
    public final CloudSpacePhoneManagerActivity activity;
    public final BindingAdapter adapter;
    public final ActivityPhoneManagerForFileBinding binding;
    public final PhoneInstance model;

    public PhoneItemClickListener(PhoneInstance model, BindingAdapter adapter, ActivityPhoneManagerForFileBinding binding, CloudSpacePhoneManagerActivity activity) {
        this.model = model;
        this.adapter = adapter;
        this.binding = binding;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(model, "$model");
        Intrinsics.checkNotNullParameter(adapter, "$this_setup");
        Intrinsics.checkNotNullParameter(binding, "$this_run");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Flips the flag on the clicked model, then redraws every row so the change shows.
        model.setChecked(!model.isChecked());
        adapter.notifyDataSetChanged();
        CompoundButton compoundButton = binding.cbAll;
        List<PhoneInstance> list = activity.getPhoneList();
        boolean allChecked = true;
        // An empty list counts as all checked, so the box ends ticked. Disabled phones are
        // ignored, e.g. one disabled and two checked phones give true.
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator<PhoneInstance> iterator = list.iterator();
            while (iterator.hasNext()) {
                PhoneInstance phone = iterator.next();
                if (!(phone.isDisable() || phone.isChecked())) {
                    allChecked = false;
                    break;
                }
            }
        }
        // This is a programmatic call, so isPressed is false. A listener on this box that acts
        // only on presses will not push this state back to all phones.
        compoundButton.setChecked(allChecked);
    }
}
