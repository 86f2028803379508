/*
 * Handles the select-all checkbox for two screens, chosen by kind. Kind 0 is the group
 * multi-select activity, and any other value is the authorization manager fragment. In both cases
 * it checks or unchecks every row, rebuilds the owner's selection and redraws the list. owner and
 * binding are cast according to kind, so they must match it, or a ClassCastException follows.
 */
package app.phone

import android.widget.CompoundButton
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.lormevio.qygf.bean.res.AuthListInfo
import com.lormevio.qygf.databinding.ActivityPhoneMultiSelectBinding
import com.lormevio.qygf.databinding.FragmentPhoneAuthorizeManagerBinding
import com.lormevio.qygf.ui.act.PhoneGroupMultiSelectActivity
import app.ui.PhoneAuthorizeManagerFragment

class SelectAllListener(private val owner: Any, private val binding: Any, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val owner0 = owner as PhoneGroupMultiSelectActivity
                val binding0 = binding as ActivityPhoneMultiSelectBinding
                // Only react to taps by the user, not to programmatic changes
                if (buttonView.isPressed) {
                    for (info in owner0.groupList) {
                        info.isSelected = isChecked
                        for (instance in info.instanceList) {
                            // Auth-disabled instances keep their current state and are never added
                            // to the selection.
                            if (instance.isStatusAuthDisable()) {
                                continue
                            }
                            instance.isChecked = isChecked
                            if (isChecked) {
                                owner0.selectedPhones.add(instance)
                            }
                        }
                    }
                    // Unchecking empties the whole selection at once instead of removing instances
                    // one at a time.
                    if (!isChecked) {
                        owner0.selectedPhones.clear()
                    }
                    // Confirm is enabled only while something is selected. For example, select-all
                    // over groups whose instances are all auth-disabled leaves it off.
                    binding0.tvConfirm.isEnabled = owner0.selectedPhones.isNotEmpty()
                    binding0.rvGroups.bindingAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                val owner1 = owner as PhoneAuthorizeManagerFragment
                val binding1 = binding as FragmentPhoneAuthorizeManagerBinding
                if (buttonView.isPressed) {
                    // Clearing first lets select-all rebuild the set from scratch, and unselecting
                    // leaves it empty.
                    owner1.selectedIds.clear()
                    val models = binding1.rvList.models
                    if (!models.isNullOrEmpty()) {
                        for (model in models) {
                            // Every model is cast to AuthListInfo, so the list must hold only that
                            // type.
                            val info = model as AuthListInfo
                            info.isChecked = isChecked
                            if (isChecked) {
                                owner1.selectedIds.add(info)
                            }
                        }
                        binding1.rvList.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
