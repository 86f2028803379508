/*
 * When at least one app is selected, a click runs the batch submission inside a dialog-backed
 * scope and passes any error to ScopeErrorIgnorer.
 */
package app.phone

import android.view.View

import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.ui.act.PhoneBatchAppSelectActivity

class BatchSubmitClickListener(private val activity: PhoneBatchAppSelectActivity) :
    (View) -> Unit {
    override fun invoke(view: View) {
        if (activity.selectedApps.isNotEmpty()) {
            activity.scopeDialog { BatchOperationSubmitter(activity).invoke(this) }.catch(ScopeErrorIgnorer)
        }
    }
}
