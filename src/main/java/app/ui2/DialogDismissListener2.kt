/*
 * Click handler that dismisses its dialog; the clicked view is ignored.
 */
package app.ui2

import android.app.Dialog
import android.view.View

class DialogDismissListener2(
    private val dialog: Dialog
) : (View) -> Unit {
    override fun invoke(p1: View) {
        dialog.dismiss()
    }
}
