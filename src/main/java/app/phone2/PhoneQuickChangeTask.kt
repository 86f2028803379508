/*
 * Runs a QuickPhoneChangeRequest for the phone's instance code, then shows a toast and starts a
 * delayed refresh on the activity.
 */
package app.phone2

import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicActivity
import com.lormevio.qygf.bean.res.PhoneInstance
import kotlinx.coroutines.coroutineScope
import util.ToastUtils

suspend fun PhoneQuickChangeTask(
    phone: PhoneInstance,
    activity: BasicActivity,
    onRefresh:()->Unit
) {
    val instanceCode = phone.instanceCode
    // coroutineScope waits for the block and rethrows its failure, so a failed request skips the
    // toast and the refresh.
    coroutineScope(QuickPhoneChangeRequest("2",instanceCode, null, null))
    ToastUtils.toast("正在更换")
    // The refresh is launched, not awaited, so this function returns without waiting for it.
    activity.scopeNetLife {
        RefreshLaterTask.run(onRefresh)
    }
}
