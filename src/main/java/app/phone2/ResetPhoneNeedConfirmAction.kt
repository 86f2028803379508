/*
 * Posts a reset request for one instance code on the activity's network scope. On success it shows
 * the reset tip toast and then runs successCallBack. On failure errorCallBack runs first, then
 * catchResError handles the error. Being a () -> Unit, it can be passed wherever a plain callback
 * is expected.
 */
package app.phone2

import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicActivity
import com.lormevio.qygf.bean.res.PhoneServerToken
import com.lormevio.qygf.net.error.catchResError
import com.sjyaz.qygf.R
import util.ToastUtils

class ResetPhoneNeedConfirmAction(
    private val activity: BasicActivity,
    private val instanceCode: String,
    private val successCallBack: (() -> Unit)? = null,
    private val errorCallBack: (() -> Unit)? = null
) : () -> Unit {
    override fun invoke() {


        activity.scopeNetLife {
            val response = Post<MutableList<PhoneServerToken>>("order/resetting-device") {
                addQuery("instance_code", instanceCode)
            }.await()
            ToastUtils.showToast(activity.getString(R.string.phone_reset_tip))
            successCallBack?.invoke()
        }.catch { e ->
            errorCallBack?.invoke()
            catchResError(e)
        }


    }
}
