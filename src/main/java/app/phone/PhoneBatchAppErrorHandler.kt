/*
 * Error callback for the batch app selection screen: it first switches the page to its error
 * state, then passes the throwable to catchResError on the same scope.
 */
package app.phone

import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.databinding.ActivityPhoneBatchAppOperationBinding
import com.lormevio.qygf.net.error.catchResError
import com.lormevio.qygf.ui.act.PhoneBatchAppSelectActivity

class PhoneBatchAppErrorHandler(
    private val activity: PhoneBatchAppSelectActivity,
) : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, error: Throwable) {
        with(activity.mViewBind as ActivityPhoneBatchAppOperationBinding) {
            page.showError()
        }
        scope.catchResError(error)
    }
}
