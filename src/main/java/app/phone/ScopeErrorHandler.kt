/*
 * Scope error callback that hands every thrown error to catchResError on the failing scope.
 */
package app.phone

import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.net.error.catchResError

object ScopeErrorHandler : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, e: Throwable) {
        scope.catchResError(e)
    }
}
