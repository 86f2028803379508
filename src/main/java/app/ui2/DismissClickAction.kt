/*
 * A click handler that only dismisses the dialog it was given.
 */
package app.ui2

import android.app.Dialog
import android.view.View

class DismissClickAction(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
