/*
 * Error callback that passes each thrown error to catchResError on the given AndroidScope.
 */
package app.phone2

import com.lormevio.qygf.net.error.catchResError
import com.drake.net.scope.AndroidScope

object CatchErrorHandler : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, error: Throwable) {
        scope.catchResError(error)
    }
}
