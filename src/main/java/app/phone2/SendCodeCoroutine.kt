/*
 * Posts the phone number and action to the send-phone-code endpoint, then shows the sent toast and
 * runs the callback. A failure thrown by await skips both and reaches the caller.
 */
package app.phone2

import androidx.fragment.app.Fragment
import com.drake.net.Post
import com.lormevio.qygf.bean.EmptyBean
import com.sjyaz.qygf.R
import kotlinx.coroutines.CoroutineScope
import util.ToastUtils

suspend fun CoroutineScope.sendCodeCoroutine(
    fragment: Fragment,
    callBack: (() -> Unit)?,
    phone: String,
    action: String
) {
    val response = Post<MutableList<EmptyBean>>("index/send-phone-code") {
        addQuery("phone", phone)
        addQuery("action", action)
    }.await()

    ToastUtils.showToast(fragment.getString(R.string.success_msg_send))
    callBack?.invoke()
}
