/*
 * With no selected phones, shows a toast; otherwise opens the restart dialog for all selected
 * phones.
 */
package app.phone

import android.view.View
import app.phone2.showRestartDialog
import com.lormevio.qygf.ui.act.PhoneOperationActivity
import kotlin.jvm.internal.Lambda
import util.ToastUtils

class PhoneOperationClick(val activity: PhoneOperationActivity) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        if (activity.phones.isEmpty()) {
            ToastUtils.toast("请选择设备")
        } else {
            // Instance codes are joined with commas, so codes A and B become "A,B".
            activity.showRestartDialog(activity.phones.joinToString(",") { it.instanceCode })
        }
    }

}
