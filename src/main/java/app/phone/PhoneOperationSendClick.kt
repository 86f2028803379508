/*
 * Send click on the phone operation screen: with no phones selected it only shows a toast;
 * otherwise it opens the factory reset dialog.
 */
package app.phone

import android.view.View
import app.phone2.showFactoryResetDialog
import util.ToastUtils
import com.lormevio.qygf.ui.act.PhoneOperationActivity

class PhoneOperationSendClick(
    private val activity: PhoneOperationActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (activity.phones.isEmpty()) ToastUtils.show("请选择设备") else {
            // Joins the instance codes with commas, for example "A1,B2".
            val instanceCodes = activity.phones.joinToString(",") { it.instanceCode }
            with(activity) {
                showFactoryResetDialog(instanceCode = instanceCodes)
            }
        }
    }
}
