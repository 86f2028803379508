/*
 * Title action that shows the home menu popup, anchored at the title view and filled with the sort
 * menus. The chosen entry is applied as the sort of each PhoneGoodsFragment2 among the activity's
 * fragments.
 */
package app.pay.actions

import app.ui.PhoneGoodsFragment2
import app.ui2.CommonDialogs
import com.lormevio.qygf.ui.act.pay.PhoneRenewActivity

class PhoneRenewTitleAction(private val activity: PhoneRenewActivity) : () -> Unit {
    override fun invoke() {
        CommonDialogs.showHomeMenuPopup(activity, activity.titleView, activity.sortMenus) {
            if (activity.fragments.isNotEmpty()) {
                activity.fragments.forEach { fragment ->
                    if (fragment is PhoneGoodsFragment2) {
                        fragment.setSort(it)
                    }
                }
            }
        }
    }
}
