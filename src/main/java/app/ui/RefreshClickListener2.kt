package app.ui

import android.view.View

/**
 * Click handler that closes the sign-in result dialog, passing false for both flags.
 */
class RefreshClickListener2(private val signInResultDialog: SignInResultDialog) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        signInResultDialog.dismissDialog(false, false)
    }
}
