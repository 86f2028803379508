/*
 * Forwards each error raised in an AndroidScope to that scope's catchResError extension.
 */
package app.ui

import com.lormevio.qygf.net.error.catchResError
import com.drake.net.scope.AndroidScope

object AndroidScopeErrorHandler :
    ((AndroidScope, Throwable) -> Unit) {
    override fun invoke(p1: AndroidScope, p2: Throwable) {
        p1.catchResError(p2)
    }
}
