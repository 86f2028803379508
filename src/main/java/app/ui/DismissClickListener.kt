/*
 * Click handler that calls dismissDialog on the given ResolutionDialog for any click.
 */
package app.ui

import android.view.View

class DismissClickListener(private val resolutionDialog: ResolutionDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        resolutionDialog.dismissDialog()
    }
}
