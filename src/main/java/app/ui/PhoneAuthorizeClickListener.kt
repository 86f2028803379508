/*
 * Opens the password authorization activity when the view is clicked, and does nothing if the
 * fragment has no context.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.lormevio.qygf.ui.act.PhoneAuthorizePwdActivity

internal class PhoneAuthorizeClickListener(
    private val fragment: PhoneAuthorizeFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.context?.let {
            it.startActivity(Intent(it, PhoneAuthorizePwdActivity::class.java))
        }
    }
}
