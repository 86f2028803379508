/*
 * Reacts to the group-control switch only when a user press made the change. Turning it on starts
 * PhoneGroupControlActivity with the fragment's selected group id as the extra_group_id extra.
 * Turning it off resets PhoneGroupControlHelper, shows a toast and refreshes the owner's list.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import util.ToastUtils;

import com.lormevio.qygf.ui.act.PhoneGroupControlActivity;
import com.lormevio.qygf.utils.helper.PhoneGroupControlHelper;

import kotlin.jvm.internal.Intrinsics;

public final class GroupControlSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PhoneMainFragment owner;

    public GroupControlSwitchListener(PhoneMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PhoneMainFragment owner = this.owner;
        int i = PhoneMainFragment.ZERO;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Checked-state changes made while the button is not pressed are ignored, so code calling
        // setChecked neither launches the activity nor resets the helper.
        if (buttonView.isPressed()) {
            if (isChecked) {
                Context context = owner.getContext();
                // A fragment with no Context drops the switch-on and starts nothing.
                if (context != null) {
                    PhoneGroupControlActivity.Companion companion = PhoneGroupControlActivity.Companion;
                    String groupId = owner.getSelectedGroupId();
                    // A null group id throws here, before any activity is started.
                    Intrinsics.checkNotNullParameter(groupId, "groupId");
                    context.startActivity(new Intent(context, PhoneGroupControlActivity.class).putExtra("extra_group_id", groupId));
                    return;
                }
                return;
            }
            PhoneGroupControlHelper phoneGroupControlHelper = PhoneGroupControlHelper.INSTANCE;
            phoneGroupControlHelper.reset();
            ToastUtils.show("群控已关闭");
            owner.refreshList();
        }
    }
}
