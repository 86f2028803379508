/*
 * Forwards any scope error to AppUtils.catchNetError along with the scope and fixed extra
 * arguments.
 */
package app.phone

import com.drake.net.scope.AndroidScope
import app.decoder.AppUtils

object ScopeErrorLogger : (AndroidScope, Throwable) -> Unit {
    override fun invoke(
        scope: AndroidScope,
        e: Throwable,
    ) {
        AppUtils.catchNetError(scope, "\$this\$catch", e, "it", scope, e, false, 2, null)
    }
}
