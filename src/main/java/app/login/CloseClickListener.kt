/*
 * Click callback that closes the one-key login screen by finishing its activity.
 */
package app.login

import android.view.View
import com.lormevio.qygf.ui.act.login.LoginOneKeyActivity

class CloseClickListener(private val activity: LoginOneKeyActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
