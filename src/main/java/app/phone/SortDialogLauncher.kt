/*
 * Opens the sort popup anchored to the title view. Picking an option stores it as the sort order
 * and reloads the phone list.
 */
package app.phone

import app.ui2.CommonDialogs
import com.lormevio.qygf.ui.act.PhoneManagerActivity

class SortDialogLauncher(private val activity: PhoneManagerActivity) : () -> Unit {
    override fun invoke() {
        CommonDialogs.showHomeMenuPopup(
            activity, activity.titleView, activity.sortMenus
        ) {
            activity.sortOrder = it
            activity.requestPhoneList()
        }
    }
}
