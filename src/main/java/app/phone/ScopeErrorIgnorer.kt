/*
 * Error callback that only reports the throwable through the scope's catchResError.
 */
package app.phone

import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.net.error.catchResError

object ScopeErrorIgnorer : (AndroidScope, Throwable) -> Unit {

    override fun invoke(scope: AndroidScope, it: Throwable) {
        scope.catchResError(it)
    }
}
