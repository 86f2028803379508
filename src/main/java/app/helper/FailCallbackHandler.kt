/*
 * Error handler that ignores the scope and throwable and only runs failCallBack.
 */
package app.helper

import com.drake.net.scope.AndroidScope

class FailCallbackHandler(
    private val failCallBack: () -> Unit
) : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, throwable: Throwable) {
        failCallBack()
    }
}
