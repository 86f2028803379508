/*
 * The content page stays only when the fragment is still loading and the reason is not
 * GROUP_CHANGED. The error always goes to BasicNetErrorHandler.
 */
package app.ui

import app.helper.RefreshReason
import util.toast
import com.lormevio.qygf.net.error.BasicNetErrorHandler

/**
 * 刷新失败时按页面状态展示内容或错误页，并处理错误
 */
class PhoneRefreshErrorHandler(private val fragment: PhoneMainFragment) : (RefreshReason, Throwable) -> Unit {

    override fun invoke(reason: RefreshReason, error: Throwable) {
        if (fragment.isLoading && reason != RefreshReason.GROUP_CHANGED) {
            fragment.mViewBind.page.showContent()
        } else {
            fragment.mViewBind.page.showError()
        }
        BasicNetErrorHandler().onError(error)
        // The message toast appears only for USER and OPERATION_RESULT refreshes.
        if (reason == RefreshReason.USER || reason == RefreshReason.OPERATION_RESULT) {
            toast(error.message)
        }
    }
}
