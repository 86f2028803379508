/*
 * Forwards any scope failure to catchResError, as PhoneMenuSetup.ScopeErrorHandler does.
 */
package app.phone

import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.net.error.catchResError

object ScopeErrorLogger2 : Function2<AndroidScope, Throwable, Unit> {
    override fun invoke(scope: AndroidScope, e: Throwable) {
        scope.catchResError(e)
    }
}
