/*
 * Error callback for the multi-select page that switches its state layout to the error view, then
 * passes the throwable to catchResError on the calling scope.
 */
package app.phone

import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.databinding.ActivityPhoneMultiSelectBinding
import com.lormevio.qygf.net.error.catchResError
import com.lormevio.qygf.ui.act.PhoneGroupMultiSelectActivity

class GroupMultiSelectErrorHandler(
    private val activity: PhoneGroupMultiSelectActivity
) : Function2<AndroidScope, Throwable, Unit> {

    override fun invoke(scope: AndroidScope, error: Throwable) {
        (activity.mViewBind as ActivityPhoneMultiSelectBinding)
            .state.showError()
        scope.catchResError(error)
    }
}
