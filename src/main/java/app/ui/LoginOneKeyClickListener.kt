/*
 * After the agreement check passes, flags the host LoginOneKeyActivity as having requested a token
 * and asks its service for one; with any other host, nothing happens.
 */
package app.ui

import android.view.View
import com.lormevio.qygf.ui.act.login.LoginOneKeyActivity

class LoginOneKeyClickListener(private val fragment: LoginPwdFragment) :
    Function1<View, Unit> {
    
    override fun invoke(view: View) {
        LoginPwdFragment.requireAgreement(fragment) {
            val act = (fragment.activity as? LoginOneKeyActivity)
            act?.let {
                it.isTokenRequested = true
                it.getService().getLoginToken(act, 5000)
            }
        }
    }
}
