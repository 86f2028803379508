/*
 * Error callback for group requests: clears the activity's dragLocked flag, reports the error
 * through catchResError, then refreshes the page.
 */
package app.phone

import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.net.error.catchResError
import com.lormevio.qygf.ui.act.PhoneGroupManagerActivity

class GroupErrorHandler(private val activity: PhoneGroupManagerActivity) : (AndroidScope, Throwable) -> Unit {

    override fun invoke(scope: AndroidScope, it: Throwable) {
        activity.dragLocked = false
        scope.catchResError(it)
        activity.mViewBind.page.refreshing()
    }

}
