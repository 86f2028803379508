/*
 * Fetches the app list for the phone code passed in the launching intent, stores it on the
 * activity with the selection reset, and shows either the list or the empty state.
 */
package app.phone

import com.drake.brv.utils.setModels
import com.lormevio.qygf.ui.act.PhoneBatchAppSelectActivity
import kotlinx.coroutines.CoroutineScope

class AppListLoader(private val activity: PhoneBatchAppSelectActivity) {

    suspend fun load(scope: CoroutineScope) {
        val phoneCode = activity.intent.getStringExtra("extra_first_phone_code").orEmpty()
        activity.allApps = PhoneBatchAppSelectActivity.loadAppList(activity, scope, phoneCode)
        activity.selectedApps = emptyList()
        activity.mViewBind.rvList.setModels(activity.allApps)
        if (activity.allApps.isEmpty()) {
            activity.mViewBind.page.showEmpty()
        } else {
            activity.mViewBind.page.showContent()
        }
        // Ends the refresh in either case, then updates the selection display against the new
        // list.
        activity.mViewBind.page.finishRefresh()
        activity.refreshSelectedApps()
    }
}
