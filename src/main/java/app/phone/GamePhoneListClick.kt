/*
 * Chooses a dialog on the game detail screen by whether the activity holds any phone instances;
 * the nested action lets the empty tip open the goods screen.
 */
package app.phone

import android.view.View
import app.ui2.CommonDialogs
import app.ui.GameCloudPhoneListDialog
import com.lormevio.qygf.ui.act.GameDetailActivity
import com.lormevio.qygf.ui.act.pay.PhoneGoodsActivity
import kotlin.jvm.internal.Lambda

class GamePhoneListClick(val activity: GameDetailActivity) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        // Null counts as empty, so the list dialog opens only when there is at least one instance.
        if (activity.phoneInstances.isNullOrEmpty()) {
            CommonDialogs.showEmptyTipDialog(activity, OpenPhoneGoodsAction(activity))
        } else {
            GameCloudPhoneListDialog(activity.phoneInstances, activity.gameDetailInfo).showDialog(activity.supportFragmentManager, "phoneList")
        }
    }

    class OpenPhoneGoodsAction(val activity: GameDetailActivity) : Lambda<Unit>(0), (() -> Unit) {
        override fun invoke() {
            PhoneGoodsActivity.launch(activity)
        }
    }
}
