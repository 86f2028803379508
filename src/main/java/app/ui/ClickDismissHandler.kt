package app.ui

import android.view.View

/**
 * Click handler that closes the given dialog.
 */
class ClickDismissHandler(
    private val dialog: DismissibleDialog
) : (View) -> Unit {

    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
