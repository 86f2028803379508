/*
 * Click handler that starts one-key login only through LoginPwdFragment.requireAgreement.
 * OneKeyLoginAction is passed to it as the action to run.
 */
package app.ui

import android.view.View
import com.lormevio.qygf.ui.act.login.LoginOneKeyActivity

class LoginPromptClick(private val fragment: LoginPwdFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        LoginPwdFragment.requireAgreement(fragment, OneKeyLoginAction(fragment))
    }

    class OneKeyLoginAction(private val fragment: LoginPwdFragment) : () -> Unit {

        override fun invoke() {
            // If the host activity is not a LoginOneKeyActivity, the action does nothing.
            val activity = fragment.activity as? LoginOneKeyActivity
            if (activity == null) {
                null
            } else {
                activity.oneKeyLogin()
            }
        }
    }
}
