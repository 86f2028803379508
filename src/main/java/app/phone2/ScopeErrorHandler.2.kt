package app.phone2

import app.decoder.AppUtils
import com.drake.net.scope.AndroidScope

/**
 * Delegates to AppUtils.catchNetError, receiving the same scope and throwable.
 */
private object ScopeErrorHandler : (AndroidScope, Throwable) -> Unit by AppUtils::catchNetError
