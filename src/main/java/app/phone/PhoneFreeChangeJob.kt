/*
 * Sends a quick phone-change request for one instance with type "1" and the chosen server room id,
 * or null if none is chosen. The toast and finish run only after the request block completes
 * inside coroutineScope; an exception skips both.
 */
package app.phone

import app.phone2.QuickPhoneChangeRequest
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.ui.act.PhoneChangeActivity
import kotlinx.coroutines.coroutineScope
import util.ToastUtils

class PhoneFreeChangeJob(
    private val phone: PhoneInstance, private val activity: PhoneChangeActivity
) {
    suspend fun run() {
        val request = QuickPhoneChangeRequest(
            "1",
            phone.instanceCode,
            activity.selectedServerRoom?.id,
            null
        )
        coroutineScope(request)
        ToastUtils.toast("正在更换")
        activity.finish()
    }
}
