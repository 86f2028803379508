/*
 * Click handler that opens the password authorization screen, doing nothing while the fragment has
 * no context.
 */
package app.ui

import android.view.View
import com.lormevio.qygf.ui.act.PhoneAuthorizePwdActivity

class AuthorizePwdClick(private val fragment: PhoneAuthorizeFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.context?.let {
            PhoneAuthorizePwdActivity.start(it)
        }
    }
}
