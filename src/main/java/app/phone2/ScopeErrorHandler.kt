/*
 * Passes a scope and its error straight to AppUtils.catchNetError.
 */
package app.phone2

import app.decoder.AppUtils
import com.drake.net.scope.AndroidScope

object ScopeErrorHandler : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, it: Throwable) {
        AppUtils.catchNetError(scope,it)
    }
}
