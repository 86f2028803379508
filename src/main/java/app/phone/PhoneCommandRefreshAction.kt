/*
 * Callback that puts the device list page into its refreshing state.
 */
package app.phone

import com.lormevio.qygf.ui.act.PhoneCommandActivity

/**
 * 刷新设备列表页面的函数
 */
class PhoneCommandRefreshAction(private val activity: PhoneCommandActivity) : () -> Unit {
    override fun invoke() {
        activity.mViewBind.page.refreshing()
    }
}
