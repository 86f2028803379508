/*
 * Drives a two-step confirm button for group control. In MASTER mode it takes the first checked,
 * controllable phone as master and switches to CONTROLLED mode. In CONTROLLED mode it saves the
 * master and controlled instance codes to shared preferences, then starts the master's cloud phone
 * session. Any other mode does nothing.
 */
package app.phone

import android.view.View
import com.lormevio.qygf.databinding.ActivityPhoneGroupControlBinding
import com.lormevio.qygf.ui.act.PhoneGroupControlActivity
import com.lormevio.qygf.utils.helper.PhoneGroupControlHelper
import app.camera.CloudPhoneHelper
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import util.ToastUtils

class GroupControlModeClick(
    private val activity: PhoneGroupControlActivity,
    private val binding: ActivityPhoneGroupControlBinding,
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (activity.mode) {
            PhoneGroupControlActivity.SelectMode.MASTER -> {
                // Only the first eligible checked phone is used. If there is none, the click is
                // ignored and the mode stays the same.
                val selected = activity.phoneList.firstOrNull { it.isChecked && with(activity) { it.canControl() } }
                if (selected != null) {
                    activity.selectedMasterPhone = selected
                    activity.mode = PhoneGroupControlActivity.SelectMode.CONTROLLED
                    // Checks are cleared so the same list can be reused to pick controlled phones,
                    // then the page reloads.
                    activity.phoneList.forEach { it.isChecked = false }
                    activity.refreshModeViews()
                    binding.page.refreshing()
                }
            }
            PhoneGroupControlActivity.SelectMode.CONTROLLED -> {
                val selectedMasterPhone = activity.selectedMasterPhone ?: return
                val controlled =
                    activity.phoneList
                        .filter { it.isChecked && with(activity) { it.canControl() } }
                if (controlled.isEmpty()) return
                // The master counts toward the limit. For example, 199 controlled phones plus the
                // master is 200 and passes, while 200 controlled fails with a toast.
                if (controlled.size + 1 > 200) {
                    ToastUtils.show("群控设备总数最多200台")
                    return
                }
                val masterCode = selectedMasterPhone.instanceCode
                val controlledCodes = controlled.map { it.instanceCode }
                val sp = SharedPrefs.getInstance()
                sp.putBoolean(
                    PhoneGroupControlHelper.getSpKey("phone_group_control_enabled"),
                    true,
                )
                sp.putString(
                    PhoneGroupControlHelper.getSpKey("phone_group_control_master_code"),
                    masterCode,
                )
                sp.putString(
                    PhoneGroupControlHelper.getSpKey("phone_group_control_controlled_codes"),
                    GsonUtil.toJson(controlledCodes),
                )
                // For isBdOrRf masters, the tokens of the master and each controlled phone are
                // mapped by instance code, skipping empty tokens. If a code appears twice, the
                // last token wins.
                PhoneGroupControlHelper.masterTokens =
                    if (selectedMasterPhone.isBdOrRf()) {
                        (listOf(selectedMasterPhone) + controlled)
                            .filter { it.serverToken.length > 0 }
                            .associate { it.instanceCode to it.serverToken }
                    } else {
                        emptyMap()
                    }
                // The activity closes only when the session start returns true.
                if (CloudPhoneHelper.startNorriNia(activity, selectedMasterPhone)) {
                    activity.finish()
                }
            }
            else -> {}
        }
    }
}
