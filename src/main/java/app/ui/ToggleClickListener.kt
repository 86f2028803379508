/*
 * A click on any listened view closes the NorriNiaClipBoardDialog, passing false twice.
 */
package app.ui

import android.view.View

class ToggleClickListener(private val dialog: NorriNiaClipBoardDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismissDialog(false, false)
    }
}
