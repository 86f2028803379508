/*
 * Forwards any view tap to the dialog's refresh, whichever view was tapped.
 */
package app.ui

import android.view.View

internal class RefreshClickListener(
    private val dialog: PhoneListDialog
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.refresh()
    }
}
