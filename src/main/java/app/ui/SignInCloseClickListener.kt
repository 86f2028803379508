package app.ui

import android.view.View

/**
 * Closes the sign-in result after a successful sign-in without launching the cloud phone; a
 * pending home list refresh still runs.
 */
internal class SignInCloseClickListener(private val dialog: SignInResultDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.onCloseRequested(false)
    }
}
