package app.ui

import app.decoder.AppUtils
import com.drake.net.scope.AndroidScope

/**
 * Shared catch handler, so every scope failure goes through AppUtils.handleError.
 */
object ScopeErrorHandler : Function2<AndroidScope, Throwable, Unit> {
    override fun invoke(scope: AndroidScope, error: Throwable) {
        AppUtils.handleError(scope, error)
    }
}
