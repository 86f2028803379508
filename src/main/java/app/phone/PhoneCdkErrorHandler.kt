/*
 * Handles a failed phone pool request by ignoring the error, emptying the activity's pool list and
 * selection, and then refreshing pool visibility from that empty state.
 */
package app.phone

import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.ui.act.PhoneCdkActivity

class PhoneCdkErrorHandler(
    private val activity: PhoneCdkActivity,
) : Function2<AndroidScope, Throwable, Unit> {

    override fun invoke(p1: AndroidScope, p2: Throwable) {
        activity.phonePoolList = emptyList()
        activity.selectedPoolId = null
        activity.updatePhonePoolVisibility()
    }
}
