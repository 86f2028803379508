package app.phone;

import android.view.View;

import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo;
import com.lormevio.qygf.bean.res.PhoneInstance;
import com.lormevio.qygf.databinding.ItemPhoneGroupManagerBinding;
import com.lormevio.qygf.databinding.ItemPhoneSelectChildBinding;
import com.lormevio.qygf.ui.act.PhoneGroupManagerActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click on a single phone row inside a group. It toggles that phone's checked state and redraws
 * the group row.
 */
public final class PhoneChildClickListener implements View.OnClickListener {
    public final ItemPhoneSelectChildBinding childBinding;
    public final PhoneGroupManagerActivity activity;
    public final ItemPhoneGroupManagerBinding groupBinding;
    public final PhoneGroupExpandInfo group;
    public final PhoneInstance phone;
    public final String phoneId;

    public PhoneChildClickListener(PhoneInstance phoneInstance, ItemPhoneSelectChildBinding itemPhoneSelectChildBinding, PhoneGroupManagerActivity phoneGroupManagerActivity, ItemPhoneGroupManagerBinding itemPhoneGroupManagerBinding, PhoneGroupExpandInfo phoneGroupExpandInfo, String phoneId) {
        this.phone = phoneInstance;
        this.childBinding = itemPhoneSelectChildBinding;
        this.activity = phoneGroupManagerActivity;
        this.groupBinding = itemPhoneGroupManagerBinding;
        this.group = phoneGroupExpandInfo;
        this.phoneId = phoneId;
    }

    @Override
    public final void onClick(View view) {
        PhoneInstance phoneInstance = this.phone;
        ItemPhoneSelectChildBinding itemPhoneSelectChildBinding = this.childBinding;
        PhoneGroupManagerActivity phoneGroupManagerActivity = this.activity;
        ItemPhoneGroupManagerBinding itemPhoneGroupManagerBinding = this.groupBinding;
        PhoneGroupExpandInfo phoneGroupExpandInfo = this.group;
        String phoneId = this.phoneId;
        Intrinsics.checkNotNullParameter(phoneInstance, "$phone");
        Intrinsics.checkNotNullParameter(itemPhoneSelectChildBinding, "$this_run");
        Intrinsics.checkNotNullParameter(phoneGroupManagerActivity, "this$0");
        Intrinsics.checkNotNullParameter(itemPhoneGroupManagerBinding, "$this_bindGroup");
        Intrinsics.checkNotNullParameter(phoneGroupExpandInfo, "$group");
        Intrinsics.checkNotNullParameter(phoneId, "$phoneId");
        // The model flips first; the row's selected state is then read from it, so the highlight
        // always matches the model.
        phoneInstance.setChecked(!phoneInstance.isChecked());
        itemPhoneSelectChildBinding.clChildRoot.setSelected(phoneInstance.isChecked());
        // Refreshing before rebinding means the group row is drawn from the updated checked set.
        phoneGroupManagerActivity.refreshCheckedInstances();
        phoneGroupManagerActivity.bindGroup(itemPhoneGroupManagerBinding, phoneGroupExpandInfo, phoneId);
    }
}
