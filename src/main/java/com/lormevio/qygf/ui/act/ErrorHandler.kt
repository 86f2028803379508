/*
 * Adapter that passes any Throwable caught in a network scope to that scope's catchResError.
 */
package com.lormevio.qygf.ui.act

import com.lormevio.qygf.net.error.catchResError
import com.drake.net.scope.AndroidScope

internal object ErrorHandler : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, e: Throwable) {
        scope.catchResError(e)
    }
}
