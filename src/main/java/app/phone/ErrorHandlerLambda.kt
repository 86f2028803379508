/*
 * Forwards every network-scope error to AppUtils.catchNetError, so catch blocks share one handler.
 */
package app.phone

import app.decoder.AppUtils
import com.drake.net.scope.AndroidScope

// 网络请求 catch { ... } 块的统一错误处理。
object ErrorHandlerLambda : (AndroidScope, Throwable) -> Unit {
    override fun invoke(catch: AndroidScope, it: Throwable) {
        AppUtils.catchNetError(catch, it)
    }
}
