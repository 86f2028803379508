/*
 * Works the same as CatchErrorHandler and hands each error to catchResError on the given scope.
 */
package app.phone2

import com.lormevio.qygf.net.error.catchResError
import com.drake.net.scope.AndroidScope

object ScopeErrorLogger : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, error: Throwable) {
        scope.catchResError(error)
    }
}
