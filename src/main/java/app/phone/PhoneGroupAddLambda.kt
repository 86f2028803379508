/*
 * Opens the home menu popup, anchored at the activity's title view and filled with its sort items;
 * the chosen item goes to PhoneGroupSortCallback.
 */
package app.phone

import app.ui2.CommonDialogs
import com.lormevio.qygf.ui.act.PhoneGroupAddPhoneActivity

class PhoneGroupAddLambda(private val activity: PhoneGroupAddPhoneActivity) : () -> Unit {
    override fun invoke() {
        CommonDialogs.showHomeMenuPopup(
            activity,
            activity.titleView,
            activity.sortMenuItems,
            PhoneGroupSortCallback(activity)
        )
    }
}
