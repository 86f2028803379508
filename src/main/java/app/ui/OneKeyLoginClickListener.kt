/*
 * After the agreement is accepted, starts one-key login by asking the host activity's auth helper
 * for a login token, passing 5000.
 */
package app.ui

import android.view.View
import app.ui.PhoneLoginFragment.Companion.requireAgreementThen
import com.lormevio.qygf.ui.act.login.LoginOneKeyActivity

class OneKeyLoginClickListener(
    private val fragment: PhoneLoginFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.requireAgreementThen {
            (fragment.activity as? LoginOneKeyActivity)?.let {
                it.loginRequested = true
                it.authHelper.getLoginToken(it, 5000)
            }
        }
    }
}
