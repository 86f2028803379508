/*
 * Click handler that dismisses a dialog and then runs a callback.
 */
package app.ui2

import android.app.Dialog
import android.view.View

class DialogDismissClick(
    val dialog: Dialog,
    val negativeCallBack: () -> Unit
) : ((View) -> Unit) {
    override fun invoke(it: View) {
        dialog.dismiss()
        // Runs after dismissal, whichever view was clicked.
        negativeCallBack()
    }
}
