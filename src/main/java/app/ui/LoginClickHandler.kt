package app.ui

import android.view.View
import com.lormevio.qygf.ui.act.login.LoginOneKeyActivity

class LoginClickHandler(
    private val fragment: LoginFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.performAction {
            // Login continues only when the host is a LoginOneKeyActivity; otherwise the click
            // does nothing.
            val activity = fragment.activity as? LoginOneKeyActivity
            activity?.continueLogin()
        }
    }
}
