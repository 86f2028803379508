/*
 * Select-all handler for group control that acts only in CONTROLLED mode. It collects the phones
 * the activity says can be controlled and picks the first 199 of them in list order, or none when
 * unchecking. It then sets every phone's flag by instance code and warns when the cap cut the
 * selection. Finally it redraws the list and updates the activity's selection state.
 */
package app.phone;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.utils.RecyclerUtilsKt;
import com.lormevio.qygf.bean.res.PhoneInstance;
import com.lormevio.qygf.databinding.ActivityPhoneGroupControlBinding;
import com.lormevio.qygf.ui.act.PhoneGroupControlActivity;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import util.ToastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class GroupControlAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PhoneGroupControlActivity activity;
    public final ActivityPhoneGroupControlBinding binding;

    public GroupControlAllCheckListener(PhoneGroupControlActivity activity, ActivityPhoneGroupControlBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_run");
        // Programmatic changes and any mode other than CONTROLLED return without touching the
        // list.
        if (!compoundButton.isPressed() || activity.getMode() != PhoneGroupControlActivity.SelectMode.CONTROLLED) {
            return;
        }
        List<PhoneInstance> list = activity.getPhoneList();
        ArrayList controllable = new ArrayList();
        Iterator<PhoneInstance> it = list.iterator();
        while (it.hasNext()) {
            PhoneInstance next = it.next();
            if (activity.canControl(next)) {
                controllable.add(next);
            }
        }
        Set codes;
        if (isChecked) {
            // Caps the pick at 199 in list order. With 250 controllable phones, phones 1 to 199
            // are checked, and the toast below fires because 250 > 199.
            Iterable firstControlled = CollectionsKt.take(controllable, 199);
            ArrayList codeList = new ArrayList(firstControlled instanceof Collection ? ((Collection) firstControlled).size() : 10);
            for (PhoneInstance instance : (Iterable<PhoneInstance>) firstControlled) {
                codeList.add(instance.getInstanceCode());
            }
            codes = CollectionsKt.toSet(codeList);
        } else {
            codes = SetsKt.emptySet();
        }
        // Membership by instance code decides every phone's flag. Phones that cannot be
        // controlled, and controllable ones past the cap, end up unchecked, and two phones sharing
        // a code would get the same flag.
        for (PhoneInstance phoneInstance : activity.getPhoneList()) {
            phoneInstance.setChecked(codes.contains(phoneInstance.getInstanceCode()));
        }
        if (isChecked && controllable.size() > codes.size()) {
            ToastUtils.show("群控设备总数最多200台，已按列表顺序选择前199台被控设备");
        }
        RecyclerView rvList = binding.rvList;
        Intrinsics.checkNotNullExpressionValue(rvList, "rvList");
        RecyclerUtilsKt.getBindingAdapter(rvList).notifyDataSetChanged();
        activity.updateSelectState();
    }
}
