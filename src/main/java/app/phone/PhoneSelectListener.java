/*
 * Toggles one phone in the batch app multi-select list. Each click flips the PhoneInstance's
 * checked flag, mirrors that flag onto the item's root view as its selected state, and then has
 * PhoneBatchAppOperationActivity refresh its check state.
 */
package app.phone;

import android.view.View;

import com.lormevio.qygf.bean.res.PhoneInstance;
import com.lormevio.qygf.databinding.ItemPhoneBatchAppMultiSelectPhoneBinding;
import com.lormevio.qygf.ui.act.PhoneBatchAppOperationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneSelectListener implements View.OnClickListener {
    public final PhoneBatchAppOperationActivity activity;
    public final ItemPhoneBatchAppMultiSelectPhoneBinding binding;
    public final PhoneInstance phone;

    public PhoneSelectListener(PhoneInstance phone, ItemPhoneBatchAppMultiSelectPhoneBinding binding, PhoneBatchAppOperationActivity activity) {
        this.phone = phone;
        this.binding = binding;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        PhoneInstance phone = this.phone;
        ItemPhoneBatchAppMultiSelectPhoneBinding binding = this.binding;
        PhoneBatchAppOperationActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(phone, "$phone");
        Intrinsics.checkNotNullParameter(binding, "$this_bindPhone");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        phone.setChecked(!phone.isChecked());
        // The selected state is read from the flag after the flip, so the view and the model agree
        // even after repeated clicks.
        binding.getRoot().setSelected(phone.isChecked());
        activity.refreshCheckState();
    }
}
