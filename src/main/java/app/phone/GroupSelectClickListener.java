/*
 * Handles a tap on a group's select checkbox in the phone group manager: every phone instance in
 * the group takes the checkbox's new state, then the activity recomputes its checked instances and
 * redraws the group row.
 */
package app.phone;

import android.view.View;

import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo;
import com.lormevio.qygf.bean.res.PhoneInstance;
import com.lormevio.qygf.databinding.ItemPhoneGroupManagerBinding;
import com.lormevio.qygf.ui.act.PhoneGroupManagerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GroupSelectClickListener implements View.OnClickListener {
    public final PhoneGroupManagerActivity activity;
    public final ItemPhoneGroupManagerBinding binding;
    public final PhoneGroupExpandInfo group;
    public final String phoneId;

    public GroupSelectClickListener(ItemPhoneGroupManagerBinding itemPhoneGroupManagerBinding, PhoneGroupExpandInfo phoneGroupExpandInfo, PhoneGroupManagerActivity phoneGroupManagerActivity, String phoneId) {
        this.binding = itemPhoneGroupManagerBinding;
        this.group = phoneGroupExpandInfo;
        this.activity = phoneGroupManagerActivity;
        this.phoneId = phoneId;
    }

    @Override
    public final void onClick(View view) {
        ItemPhoneGroupManagerBinding itemPhoneGroupManagerBinding = this.binding;
        PhoneGroupExpandInfo phoneGroupExpandInfo = this.group;
        PhoneGroupManagerActivity phoneGroupManagerActivity = this.activity;
        String phoneId = this.phoneId;
        Intrinsics.checkNotNullParameter(itemPhoneGroupManagerBinding, "$this_bindGroup");
        Intrinsics.checkNotNullParameter(phoneGroupExpandInfo, "$group");
        Intrinsics.checkNotNullParameter(phoneGroupManagerActivity, "this$0");
        Intrinsics.checkNotNullParameter(phoneId, "$phoneId");
        // Read at click time, after the tap has toggled the box, so checking it checks every phone
        // of the group and unchecking clears them all.
        boolean isChecked = itemPhoneGroupManagerBinding.cbSelect.isChecked();
        // An empty instance list changes nothing here but still triggers the refresh and redraw
        // below.
        for (PhoneInstance phoneInstance : phoneGroupExpandInfo.getInstanceList()) {
            phoneInstance.setChecked(isChecked);
        }
        // The refresh runs before bindGroup, so the row is redrawn only after the activity's
        // checked instances have been updated.
        phoneGroupManagerActivity.refreshCheckedInstances();
        phoneGroupManagerActivity.bindGroup(itemPhoneGroupManagerBinding, phoneGroupExpandInfo, phoneId);
    }
}
