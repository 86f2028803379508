package app.phone

import com.lormevio.qygf.ui.act.PhoneOperationActivity
import app.ui2.CommonDialogs
import app.ui.PhoneGoodsFragment2

class PhoneOperationSetupAction(private val activity: PhoneOperationActivity) : () -> Unit {

    override fun invoke() {
        // The sort picked in the popup goes to every PhoneGoodsFragment2 among the tabs; other
        // tabs are skipped.
        CommonDialogs.showHomeMenuPopup(activity, activity.titleView, activity.menuItems) {
            if (activity.tabItems.isNotEmpty()) {
                for (fragment in activity.tabItems) {
                    if (fragment is PhoneGoodsFragment2) {
                        (fragment as PhoneGoodsFragment2).setSort(it)
                    }
                }
            }
        }
    }
}
