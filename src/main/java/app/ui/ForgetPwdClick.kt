package app.ui

import android.content.Intent
import android.view.View
import com.lormevio.qygf.ui.act.login.LoginForgetPwdActivity

/**
 * Opens the password reset screen; a detached fragment ignores the click.
 */
class ForgetPwdClick(private val fragment: LoginPwdFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.context?.let {
            it.startActivity(Intent(it, LoginForgetPwdActivity::class.java))
        }
    }
}
