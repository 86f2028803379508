/*
 * Callable object that passes each scope error, together with its scope, to
 * AppUtils.catchNetError.
 */
package app.ui

import app.decoder.AppUtils
import com.drake.net.scope.AndroidScope

object ScopeErrorHandler : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, e: Throwable) {
        AppUtils.catchNetError(scope, e)
    }
}
