/*
 * Wraps a restart as a () -> Unit by passing the stored instance code and callbacks to the
 * activity's restartPhone.
 */
package app.phone2

import com.lormevio.qygf.basic.act.BasicActivity

class RestartPhoneNeedConfirmAction(
    private val activity: BasicActivity,
    private val instanceCode: String,
    private val successCallBack: (() -> Unit)? = null,
    private val errorCallBack: (() -> Unit)? = null
) : () -> Unit {
    override fun invoke() {
        activity.restartPhone(instanceCode, successCallBack, errorCallBack)
    }
}
