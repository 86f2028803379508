/*
 * Confirm-click handler that acts only for an activity started with launchForResult: it returns
 * phoneInstances as JSON in phoneList with result code 110, then finishes.
 */
package app.phone

import android.content.Intent
import android.view.View
import app.ui2.GsonUtil
import com.lormevio.qygf.ui.act.PhoneGradeMultiSelectActivity

class GradeSelectConfirmClick(private val activity: PhoneGradeMultiSelectActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        if (activity.intent.getBooleanExtra("launchForResult", false)) {
            activity.setResult(110, Intent().apply { this.putExtra("phoneList", GsonUtil.toJson(activity.phoneInstances)) })
            activity.finish()
        }
    }
}
