/*
 * Click listener that calls requireAgreementThen on the fragment. Its block calls sendWechatAuth
 * only when the host activity is a LoginOneKeyActivity.
 */
package app.ui

import android.view.View
import app.ui.PhoneLoginFragment.Companion.requireAgreementThen
import com.lormevio.qygf.ui.act.login.LoginOneKeyActivity

class LoginClickHandler(
    private val fragment: PhoneLoginFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.requireAgreementThen {
            val activity = fragment.activity as? LoginOneKeyActivity
            activity?.sendWechatAuth()
        }
    }
}
