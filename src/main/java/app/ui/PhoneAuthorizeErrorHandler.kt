package app.ui

import app.decoder.AppUtils
import com.drake.net.scope.AndroidScope

/**
 * Catches a failed authorize request of PhoneAuthorizeFragment: the error is shown as a toast.
 */
internal object PhoneAuthorizeErrorHandler : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, e: Throwable) {
        AppUtils.catchNetError(scope, e)
    }
}
