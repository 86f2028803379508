/*
 * Click handler that only dismisses the given dialog and ignores the view.
 */
package app.ui2

import android.app.Dialog
import android.view.View

class DialogDismissClick2(
    private val dialog: Dialog
) : (View) -> Unit {
    override fun invoke(p1: View) {
        dialog.dismiss()
    }
}
