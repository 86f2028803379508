/*
 * Error callback for the phone selection load. It switches the screen's StateLayout to its error
 * view first, then passes the error to catchResError.
 */
package app.phone

import com.drake.net.scope.AndroidScope
import com.drake.statelayout.StateLayout
import com.lormevio.qygf.databinding.ActivityPhoneSelectBinding
import com.lormevio.qygf.net.error.catchResError
import com.lormevio.qygf.ui.act.PhoneSelectActivity

class SelectLoadErrorHandler(private val activity: PhoneSelectActivity) :
    (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, e: Throwable) {
        val state: StateLayout = (activity.mViewBind as ActivityPhoneSelectBinding).state
        state.showError()
        scope.catchResError(e)
    }
}
