/*
 * Stateless error callback that only forwards the throwable to the scope's catchResError.
 */
package app.phone

import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.net.error.catchResError

object NetErrorCatchHandler : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, e: Throwable) {
        scope.catchResError(e)
    }
}
