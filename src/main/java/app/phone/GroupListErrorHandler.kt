/*
 * Error callback for the group list request. It switches the page to its error state, then passes
 * the throwable to catchResError on the given scope.
 */
package app.phone

import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.net.error.catchResError
import com.lormevio.qygf.ui.act.PhoneGroupManagerActivity

/**
 * 获取设备分组网络请求错误回调函数
 */
class GroupListErrorHandler(
    private val activity: PhoneGroupManagerActivity
) : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, throwable: Throwable) {
        activity.mViewBind.page.showError()
        scope.catchResError(throwable)
    }
}
