/*
 * On a request failure, dismisses priority-10 dialogs via DialogTaskQueue, then passes the error
 * to catchResError with isCheck inverted.
 */
package app.helper

import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.net.error.catchResError

internal class NetErrorCatchHandler(private val isCheck:Boolean):Function2<AndroidScope, Throwable, Unit>{
    override fun invoke(
        androidScope: AndroidScope,
        throwable: Throwable,
    ) {
        DialogTaskQueue.dismissByPriority(10)
        androidScope.catchResError(throwable, !isCheck)
    }
}
