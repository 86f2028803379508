/*
 * Select-all handler for the phone manager list. On a user press with a non-empty list, it sets
 * every instance's checked flag to the box state, with no check for disabled phones. It then
 * redraws the list if an adapter is attached and refreshes the activity's selection state.
 */
package app.phone;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevio.qygf.bean.res.PhoneInstance;
import com.lormevio.qygf.databinding.ActivityPhoneManagerBinding;
import com.lormevio.qygf.ui.act.PhoneManagerActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class PhoneManagerAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PhoneManagerActivity activity;

    public PhoneManagerAllCheckListener(PhoneManagerActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (!compoundButton.isPressed() || activity.getInstances().isEmpty()) {
            return;
        }
        Iterator<PhoneInstance> it = activity.getInstances().iterator();
        while (it.hasNext()) {
            it.next().setChecked(isChecked);
        }
        // The adapter may not be set yet, so the null check skips the redraw while still
        // refreshing the selection state.
        RecyclerView.Adapter adapter = ((ActivityPhoneManagerBinding) activity.getMViewBind()).rvList.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        activity.refreshSelectState();
    }
}
