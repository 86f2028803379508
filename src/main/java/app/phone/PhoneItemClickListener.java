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

/**
 * Toggles one phone in the file-transfer picker, then syncs the select-all box.
 */
public final class PhoneItemClickListener implements View.OnClickListener {
    public final CloudSpacePhoneManagerActivity activity;
    public final BindingAdapter adapter;
    public final ActivityPhoneManagerForFileBinding binding;
    public final PhoneInstance model;

    public PhoneItemClickListener(PhoneInstance phoneInstance, BindingAdapter bindingAdapter, ActivityPhoneManagerForFileBinding activityPhoneManagerForFileBinding, CloudSpacePhoneManagerActivity cloudSpacePhoneManagerActivity) {
        this.model = phoneInstance;
        this.adapter = bindingAdapter;
        this.binding = activityPhoneManagerForFileBinding;
        this.activity = cloudSpacePhoneManagerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        PhoneInstance model = this.model;
        BindingAdapter this_setup = this.adapter;
        ActivityPhoneManagerForFileBinding this_run = this.binding;
        CloudSpacePhoneManagerActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(model, "$model");
        Intrinsics.checkNotNullParameter(this_setup, "$this_setup");
        Intrinsics.checkNotNullParameter(this_run, "$this_run");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Flips the shared model object itself. notifyDataSetChanged then redraws the row from it.
        model.setChecked(!model.isChecked());
        this_setup.notifyDataSetChanged();
        CompoundButton compoundButton = this_run.cbAll;
        List<PhoneInstance> list = this$0.getPhoneList();
        boolean z = true;
        // The box ends up checked when every phone is either disabled or checked. An empty list
        // also gives checked.
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator<PhoneInstance> it2 = list.iterator();
            while (it2.hasNext()) {
                PhoneInstance phoneInstance = it2.next();
                if (!(phoneInstance.isDisable() || phoneInstance.isChecked())) {
                    z = false;
                    break;
                }
            }
        }
        // This is not a touch, so select-all listeners that check isPressed ignore it, and no
        // phones are re-toggled.
        compoundButton.setChecked(z);
    }
}
