/*
 * Click handler for one phone tile on the group control screen. It looks the tapped phone up again
 * in the activity's current list by instance code and acts on the entry found there. Taps on
 * phones that are missing or cannot be controlled are ignored. In MASTER mode the tap makes that
 * phone the only checked one and redraws the list. In any other mode it toggles the phone under
 * the 199-phone cap, updates only this tile, and then refreshes the activity's selection state.
 */
package app.phone;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.utils.RecyclerUtilsKt;
import com.lormevio.qygf.bean.res.PhoneInstance;
import com.lormevio.qygf.databinding.ActivityPhoneGroupControlBinding;
import com.lormevio.qygf.databinding.ItemPhoneGroupControlSelectBinding;
import com.lormevio.qygf.ui.act.PhoneGroupControlActivity;

import kotlin.jvm.internal.Intrinsics;
import util.ToastUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PhoneSelectClickListener implements View.OnClickListener {
    public final PhoneGroupControlActivity activity;
    public final ItemPhoneGroupControlSelectBinding itemBinding;
    public final PhoneInstance phone;

    public PhoneSelectClickListener(PhoneGroupControlActivity phoneGroupControlActivity, ItemPhoneGroupControlSelectBinding itemPhoneGroupControlSelectBinding, PhoneInstance phoneInstance) {
        this.activity = phoneGroupControlActivity;
        this.itemBinding = itemPhoneGroupControlSelectBinding;
        this.phone = phoneInstance;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        PhoneGroupControlActivity phoneGroupControlActivity = this.activity;
        ItemPhoneGroupControlSelectBinding itemPhoneGroupControlSelectBinding = this.itemBinding;
        PhoneInstance phone = this.phone;
        Intrinsics.checkNotNullParameter(phoneGroupControlActivity, "this$0");
        Intrinsics.checkNotNullParameter(itemPhoneGroupControlSelectBinding, "$this_bindPhone");
        Intrinsics.checkNotNullParameter(phone, "$phone");
        List<PhoneInstance> list = phoneGroupControlActivity.getPhoneList();
        PhoneInstance phoneInstance = null;
        int i = 0;
        // The first match by instance code wins. If no entry holds this code, phoneInstance stays
        // null and the tap is ignored.
        for (PhoneInstance candidate : list) {
            if (Intrinsics.areEqual(candidate.getInstanceCode(), phone.getInstanceCode())) {
                phoneInstance = candidate;
                break;
            }
        }
        PhoneInstance phoneInstance3 = phoneInstance;
        if (phoneInstance3 == null || !phoneGroupControlActivity.canControl(phoneInstance3)) {
            return;
        }
        if (phoneGroupControlActivity.getMode() == PhoneGroupControlActivity.SelectMode.MASTER) {
            Iterator<PhoneInstance> it2 = phoneGroupControlActivity.getPhoneList().iterator();
            while (it2.hasNext()) {
                PhoneInstance phoneInstance4 = it2.next();
                // Every phone, not only controllable ones, is set by code equality. Only phones
                // with the tapped phone's code end checked, and any earlier master is cleared.
                phoneInstance4.setChecked(Intrinsics.areEqual(phoneInstance4.getInstanceCode(), phone.getInstanceCode()));
            }
            RecyclerView rvList = ((ActivityPhoneGroupControlBinding) phoneGroupControlActivity.getMViewBind()).rvList;
            Intrinsics.checkNotNullExpressionValue(rvList, "mViewBind.rvList");
            RecyclerUtilsKt.getBindingAdapter(rvList).notifyDataSetChanged();
        } else {
            List<PhoneInstance> list2 = phoneGroupControlActivity.getPhoneList();
            if ((list2 instanceof Collection) && list2.isEmpty()) {
                i = 0;
            } else {
                Iterator<PhoneInstance> it3 = list2.iterator();
                i = 0;
                while (it3.hasNext()) {
                    // Counts checked phones. A negative value can only come from int overflow, and
                    // then it throws as Kotlin's count does.
                    if (it3.next().isChecked() && (i = i + 1) < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            // Only adding is capped. With 199 phones already checked, checking another shows the
            // toast and changes nothing, while unchecking is always allowed; the count covers
            // every checked phone in the list.
            if (!phoneInstance3.isChecked() && !(i < 199)) {
                ToastUtils.show("群控设备总数最多200台");
                return;
            }
            phoneInstance3.setChecked(!phoneInstance3.isChecked());
            // Only this tile is rebound, not the whole list, so its checkbox and root selection
            // must be set here to match the new flag.
            itemPhoneGroupControlSelectBinding.cbSelected.setChecked(phoneInstance3.isChecked());
            itemPhoneGroupControlSelectBinding.clRoot.setSelected(phoneInstance3.isChecked());
        }
        phoneGroupControlActivity.updateSelectState();
    }
}
