/*
 * Error callback for the cache-clear screen that shows the error state first, then hands the
 * throwable to catchResError on the scope.
 */
package app.phone

import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.net.error.catchResError
import com.lormevio.qygf.ui.act.PhoneCacheClearActivity

class CacheClearErrorHandler(private val activity: PhoneCacheClearActivity) : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, it: Throwable) {
        activity.mViewBind.state.showError()
        scope.catchResError(it)
    }
}
