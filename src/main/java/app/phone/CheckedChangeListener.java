/*
 * Handles the "select all" checkbox for two screens, choosing the screen by kind. For kind 0, the
 * cache-clear screen, a user tap sets the selected flag on every group and the checked flag on
 * every clearable instance, then brings the activity's selected-instance list into line. It then
 * enables or disables the confirm button, refreshes the activity's select state and redraws the
 * group list. Any other kind passes the new state to the fragment on the current ViewPager page.
 * The activity and binding given to the constructor must match the kind, or the casts throw
 * ClassCastException.
 */
package app.phone;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.utils.RecyclerUtilsKt;
import com.lormevio.qygf.basic.act.BasicTitleVBActivity;
import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo;
import com.lormevio.qygf.bean.res.PhoneInstance;
import com.lormevio.qygf.databinding.ActivityGradePhoneMultiSelectBinding;
import com.lormevio.qygf.databinding.ActivityPhoneCacheClearBinding;
import com.lormevio.qygf.ui.act.PhoneCacheClearActivity;
import com.lormevio.qygf.ui.act.PhoneGradeMultiSelectActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.PhoneGoodsFragment2;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final BasicTitleVBActivity activity;

    /**
     * Held as Object and cast when used: kind 0 needs an ActivityPhoneCacheClearBinding and other
     * kinds need an ActivityGradePhoneMultiSelectBinding.
     */
    public final Object binding;

    // Selects which screen this listener serves
    public final int kind;

    public CheckedChangeListener(BasicTitleVBActivity activity, Object binding, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 0:
                {
                    PhoneCacheClearActivity activity = (PhoneCacheClearActivity)this.activity;
                    ActivityPhoneCacheClearBinding binding = (ActivityPhoneCacheClearBinding)this.binding;
                    // isPressed is false when code calls setChecked, so only a real tap causes the
                    // bulk change. An empty group list skips everything, including the
                    // confirm-button update.
                    if (buttonView.isPressed() && !activity.getGroupList().isEmpty()) {
                        for (PhoneGroupExpandInfo info : activity.getGroupList()) {
                            info.setSelected(isChecked);
                            for (PhoneInstance instance : info.getInstanceList()) {
                                // Instances marked disableForClear keep their checked state, so a
                                // group can be selected while some of its rows stay unchecked.
                                if (!instance.isDisableForClear()) {
                                    instance.setChecked(isChecked);
                                }
                            }
                            if (isChecked) {
                                List<PhoneInstance> selectedList = activity.getSelectedInstances();
                                Iterable instanceList = info.getInstanceList();
                                ArrayList<PhoneInstance> enabledList = new ArrayList<>();
                                for (Object element : instanceList) {
                                    // The contains check stops duplicates when select-all is
                                    // tapped again. For example, a group of 3 with one disabled
                                    // and one already selected adds just 1 entry.
                                    if (!((PhoneInstance) element).isDisableForClear() && !selectedList.contains(element)) {
                                        enabledList.add((PhoneInstance) element);
                                    }
                                }
                                selectedList.addAll(enabledList);
                            }
                        }
                        // Unchecking empties the whole selected list at once, after the loop,
                        // instead of removing entries group by group.
                        if (!isChecked) {
                            activity.getSelectedInstances().clear();
                        }
                        // The button follows the list, not isChecked. If every instance is
                        // disabled, checking adds nothing and the button stays disabled.
                        binding.tvConfirm.setEnabled(!activity.getSelectedInstances().isEmpty());
                        activity.refreshSelectState();
                        RecyclerView rvGroups = binding.rvGroups;
                        // Every group row may have changed, so the whole adapter is refreshed.
                        RecyclerUtilsKt.getBindingAdapter(rvGroups).notifyDataSetChanged();
                    }
                    return;
                }
            default:
                {
                    PhoneGradeMultiSelectActivity activity = (PhoneGradeMultiSelectActivity)this.activity;
                    ActivityGradePhoneMultiSelectBinding binding = (ActivityGradePhoneMultiSelectBinding)this.binding;
                    if (buttonView.isPressed()) {
                        // Only the fragment on the current ViewPager page receives the change, and
                        // only if it is a PhoneGoodsFragment2. Other pages are left untouched.
                        Fragment fragment = activity.getTabs().get(binding.viewPager.getCurrentItem());
                        if (fragment instanceof PhoneGoodsFragment2) {
                            ((PhoneGoodsFragment2) fragment).selectAll(isChecked);
                        }
                    }
                    return;
                }
        }
    }
}
