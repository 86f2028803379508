/*
 * Error callback for login requests: it shows the exception message as a toast and hides the login
 * loading indicator.
 */
package app.login

import util.ToastUtils
import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.ui.act.login.LoginOneKeyActivity

class ShowLoginErrorHandler(private val activity: LoginOneKeyActivity) : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, throwable: Throwable) {
        ToastUtils.show(throwable.message)
        activity.authHelper.hideLoginLoading()
    }
}
