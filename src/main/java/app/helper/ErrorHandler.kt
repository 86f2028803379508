/*
 * Network error handler that calls DialogTaskQueue.dismissByPriority(20) before passing the
 * throwable to the scope's handleError.
 */
package app.helper

import com.drake.net.scope.AndroidScope

object ErrorHandler : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, throwable: Throwable) {
        DialogTaskQueue.dismissByPriority(20)
            scope.handleError(throwable)
    }
}
