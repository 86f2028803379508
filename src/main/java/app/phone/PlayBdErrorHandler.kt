/*
 * Hands a failed scope and its error to AppUtils.catchNetError, then always finishes the activity.
 */
package app.phone

import app.decoder.AppUtils
import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.ui.act.NorriNiaBdActivity

class PlayBdErrorHandler(private val activity: NorriNiaBdActivity) : (AndroidScope, Throwable) -> Unit {
    override fun invoke(p1: AndroidScope, p2: Throwable) {
        AppUtils.catchNetError(p1, "\$this\$catch", p2, "it", p1, p2, false, 2, null)
        activity.finish()
    }
}
