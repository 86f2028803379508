package app.phone2

import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.net.error.catchResError

/**
 * catchResError wrapped as a function object, for use wherever an (AndroidScope, Throwable)
 * handler is expected.
 */
object ScopeErrorLogger : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, e: Throwable) {
        scope.catchResError(e)
    }
}
