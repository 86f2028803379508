/*
 * Reloads all phones for the batch screen through phoneListAllFetcher and clears any checked
 * selection. It binds the list, shows the empty or content page, ends the refresh, then recomputes
 * check state.
 */
package app.phone

import com.drake.brv.utils.models
import com.lormevio.qygf.ui.act.PhoneBatchAppOperationActivity
import app.phone2.phoneListAllFetcher
import kotlinx.coroutines.coroutineScope

suspend fun PhoneBatchAppOperationActivity.PhoneBatchListCoroutine() {
    instances = coroutineScope { phoneListAllFetcher(statusText) }
    checkedInstances = emptyList()
    mViewBind.rvList.models = instances


    if (instances.isEmpty()) {
        mViewBind.page.showEmpty()
    } else {
        mViewBind.page.showContent()
    }
    mViewBind.page.finishRefresh()
    refreshCheckState()
}
