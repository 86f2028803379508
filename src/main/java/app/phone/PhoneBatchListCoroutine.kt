package app.phone

import com.drake.brv.utils.models
import com.lormevio.qygf.ui.act.PhoneBatchAppOperationActivity
import ext.fetchPhoneInstances

suspend fun PhoneBatchAppOperationActivity.PhoneBatchListCoroutine() {
    instances = fetchPhoneInstances(statusText = statusText)
    // A reload always starts with nothing checked; refreshCheckState runs last so the UI matches.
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
