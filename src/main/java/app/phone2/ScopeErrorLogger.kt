package app.phone2

import app.decoder.catchNetError
import com.drake.net.scope.AndroidScope

/**
 * Same body as CatchErrorHandler: it only forwards to catchNetError and logs nothing itself.
 */
object ScopeErrorLogger : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, error: Throwable) {
        scope.catchNetError(error)
    }
}
