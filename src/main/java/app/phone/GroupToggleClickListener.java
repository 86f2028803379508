/*
 * Chooses between two actions for a tap on a group in the phone group manager, based on a selected
 * flag fixed when the listener was created.
 */
package app.phone;

import android.view.View;

import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo;
import com.lormevio.qygf.ui.act.PhoneGroupManagerActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GroupToggleClickListener implements View.OnClickListener {
    public final PhoneGroupManagerActivity activity;
    public final PhoneGroupExpandInfo group;
    public final String phoneId;
    public final boolean selected;
    public final Function0 toggleGroup;

    /**
     * selected is captured once, so the listener keeps its behaviour even if the group's state
     * changes later; a new listener is needed to switch it.
     */
    public GroupToggleClickListener(boolean selected, Function0 function0, PhoneGroupManagerActivity phoneGroupManagerActivity, PhoneGroupExpandInfo phoneGroupExpandInfo, String phoneId) {
        this.selected = selected;
        this.toggleGroup = function0;
        this.activity = phoneGroupManagerActivity;
        this.group = phoneGroupExpandInfo;
        this.phoneId = phoneId;
    }

    @Override
    public final void onClick(View view) {
        boolean selected = this.selected;
        Function0 function0 = this.toggleGroup;
        PhoneGroupManagerActivity phoneGroupManagerActivity = this.activity;
        PhoneGroupExpandInfo phoneGroupExpandInfo = this.group;
        String phoneId = this.phoneId;
        Intrinsics.checkNotNullParameter(function0, "$toggleGroup");
        Intrinsics.checkNotNullParameter(phoneGroupManagerActivity, "this$0");
        Intrinsics.checkNotNullParameter(phoneGroupExpandInfo, "$group");
        Intrinsics.checkNotNullParameter(phoneId, "$phoneId");
        // For a selected group only the supplied toggle callback runs and nothing is saved.
        if (selected) {
            function0.invoke();
            return;
        }
        // Otherwise the activity's static saveGroup receives the group's name, its numeric id as a
        // decimal string (id 12 becomes "12"), the phoneId and null as the last argument.
        PhoneGroupManagerActivity.saveGroup(phoneGroupManagerActivity, phoneGroupExpandInfo.getName(), String.valueOf(phoneGroupExpandInfo.getGroupId()), phoneId, null);
    }
}
