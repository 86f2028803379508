/*
 * Shows the batch app operation page's error state, then hands the throwable to catchResError on
 * the scope; it serves as a callback taking the scope and the error.
 */
package app.phone

import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.databinding.ActivityPhoneBatchAppOperationBinding
import com.lormevio.qygf.net.error.catchResError
import com.lormevio.qygf.ui.act.PhoneBatchAppOperationActivity

class BatchAppOperationErrorHandler(
    private val activity: PhoneBatchAppOperationActivity
) : Function2<AndroidScope, Throwable, Unit> {

    override fun invoke(scope: AndroidScope, error: Throwable) {
        (activity.mViewBind as ActivityPhoneBatchAppOperationBinding)
            .page.showError()
        scope.catchResError(error)
    }
}
