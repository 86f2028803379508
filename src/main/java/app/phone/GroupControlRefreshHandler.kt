/*
 * Pull-to-refresh callback for the group control page that reloads the phone list, not silently,
 * through the activity's requestPhoneList.
 */
package app.phone

import com.drake.brv.PageRefreshLayout
import com.lormevio.qygf.ui.act.PhoneGroupControlActivity

class GroupControlRefreshHandler(
    private val activity: PhoneGroupControlActivity
) : Function1<PageRefreshLayout, Unit> {

    override fun invoke(pageRefreshLayout: PageRefreshLayout) {
        activity.requestPhoneList(silentRefresh = false)
    }
}
