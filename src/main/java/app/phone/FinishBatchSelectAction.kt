/*
 * Confirm action for the batch selection page: starts HomeActivity, then finishes the current
 * page.
 */
package app.phone

import com.lormevio.qygf.ui.act.HomeActivity
import com.lormevio.qygf.ui.act.PhoneBatchAppSelectActivity

/**
 * 完成批量选择后跳转首页并关闭当前页面。
 */
class FinishBatchSelectAction(private val activity: PhoneBatchAppSelectActivity) : () -> Unit {
    override fun invoke() {
        HomeActivity.launcher.start(activity)
        activity.finish()
    }
}
