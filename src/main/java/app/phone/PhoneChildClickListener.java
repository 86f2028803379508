/*
 * Toggles one phone's checked state when its child row is tapped inside a group of the phone group
 * manager, then mirrors the new state on the row and redraws the parent group row.
 */
package app.phone;

import android.view.View;

import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo;
import com.lormevio.qygf.bean.res.PhoneInstance;
import com.lormevio.qygf.databinding.ItemPhoneGroupManagerBinding;
import com.lormevio.qygf.databinding.ItemPhoneSelectChildBinding;
import com.lormevio.qygf.ui.act.PhoneGroupManagerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneChildClickListener implements View.OnClickListener {
    public final ItemPhoneSelectChildBinding childBinding;
    public final PhoneGroupManagerActivity activity;
    public final ItemPhoneGroupManagerBinding groupBinding;
    public final PhoneGroupExpandInfo group;
    public final PhoneInstance phone;
    public final String phoneId;

    public PhoneChildClickListener(PhoneInstance phone, ItemPhoneSelectChildBinding childBinding, PhoneGroupManagerActivity activity, ItemPhoneGroupManagerBinding groupBinding, PhoneGroupExpandInfo group, String phoneId) {
        this.phone = phone;
        this.childBinding = childBinding;
        this.activity = activity;
        this.groupBinding = groupBinding;
        this.group = group;
        this.phoneId = phoneId;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(phone, "$phone");
        Intrinsics.checkNotNullParameter(childBinding, "$this_run");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(groupBinding, "$this_bindGroup");
        Intrinsics.checkNotNullParameter(group, "$group");
        Intrinsics.checkNotNullParameter(phoneId, "$phoneId");
        // The phone instance holds the state; the row's selected flag is derived from it
        // afterwards, not the other way round.
        phone.setChecked(!phone.isChecked());
        childBinding.clChildRoot.setSelected(phone.isChecked());
        // The activity recomputes its checked instances before the parent group row is rebound, so
        // the redraw happens after the toggle is counted.
        activity.refreshCheckedInstances();
        activity.bindGroup(groupBinding, group, phoneId);
    }
}
