/*
 * Page refresh callback: each refresh or load launches the activity's batch-list coroutine in a
 * network-lifecycle scope, sending failures to BatchAppOperationErrorHandler.
 */
package app.phone

import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.ui.act.PhoneBatchAppOperationActivity

class BatchAppRefreshListener(
    private val activity: PhoneBatchAppOperationActivity,
) : (PageRefreshLayout) -> Unit {
    override fun invoke(refreshLayout: PageRefreshLayout) {
        activity.scopeNetLife { activity.PhoneBatchListCoroutine() }.catch(
            BatchAppOperationErrorHandler(activity),
        )
    }
}
