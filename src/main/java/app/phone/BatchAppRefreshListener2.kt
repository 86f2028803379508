/*
 * Refresh callback for a page layout: each refresh starts a network-scoped coroutine on the
 * activity that runs AppListLoader, with failures sent to PhoneBatchAppErrorHandler.
 */
package app.phone

import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.ui.act.PhoneBatchAppSelectActivity

class BatchAppRefreshListener2(
    private val activity: PhoneBatchAppSelectActivity
) : (PageRefreshLayout) -> Unit {

    override fun invoke(refreshLayout: PageRefreshLayout) {
        activity.scopeNetLife { AppListLoader(activity).load(this) }
            .catch(PhoneBatchAppErrorHandler(activity))
    }

}
