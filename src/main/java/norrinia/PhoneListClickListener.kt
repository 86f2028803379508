/*
 * Click handler that opens a phone-list dialog built from the activity's current phone instance,
 * group menus and phone instances.
 */
package norrinia

import android.util.Log
import android.view.View
import androidx.viewbinding.ViewBinding
import com.lormevio.qygf.basic.act.BasicNorriNiaActivity
import app.ui.PhoneListDialog

class PhoneListClickListener(
    private val activity: BasicNorriNiaActivity<ViewBinding>
) : (View) -> Unit {
    override fun invoke(it: View) {
        // When a group is chosen, the shared lastPhoneList is replaced only if that group's list
        // holds an entry whose instance code matches the current phone's. For example, a group
        // with codes X and Y while Y is current is stored, but a group with X and Z leaves the old
        // value. Choosing a phone switches to it only when its instance code differs from the
        // activity's, so choosing the connected phone does nothing.
        val dialog = PhoneListDialog(
            phone = activity.currentPhoneInstance,
            groupMenuList = activity.groupMenus,
            onGroupSelected = { groupId, phoneList ->
                Log.e(
                    "BasicNorriNiaActivityTag",
                    "currentPhoneInstance = ${activity.currentPhoneInstance?.id} phoneList =${phoneList} isTrue = ${phoneList.any { it.instanceCode == activity.currentPhoneInstance?.instanceCode }}"
                )
                if (phoneList.any { it.instanceCode == activity.currentPhoneInstance?.instanceCode }) BasicNorriNiaActivity.lastPhoneList =
                    phoneList
            },
            onPhoneSelected = { selectPhone ->
                if (selectPhone.instanceCode != activity.instanceCode) activity.selectPhone(
                    selectPhone
                )
            }
        )
        // The phones are assigned before show is called.
        dialog.phones = activity.phoneInstances
        dialog.show(activity.supportFragmentManager, "pro-phone-list")
    }
}
