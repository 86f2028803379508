/*
 * Pull-to-refresh handler that reloads the phone command screen through three independent requests
 * started together.
 */
package app.phone

import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.ui.act.PhoneCommandActivity
import kotlin.jvm.internal.Lambda

class PhoneCommandRefreshListener(val activity: PhoneCommandActivity) : Lambda<Unit>(1), ((PageRefreshLayout) -> Unit) {
    override fun invoke(layout: PageRefreshLayout) {
        activity.scopeNetLife {
            PhoneCommandGroupLoader(activity)()
        }.finally {
            activity.refreshMenu(null)
        }
        activity.scopeNetLife {
            MenuStatusRequester(activity)(this)
        }.finally(PhoneMenuInitializer(activity))
        // Called without waiting for the two scopes above, so the three loads may finish in any
        // order.
        activity.requestPhoneList(true)
    }
}
