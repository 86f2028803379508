/*
 * Click handler that asks the sign-in result dialog to close, passing true.
 */
package app.ui

import android.view.View

class PanelShowClickListener(
    private val dialog: SignInResultDialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.onCloseRequested(true)
    }
}
