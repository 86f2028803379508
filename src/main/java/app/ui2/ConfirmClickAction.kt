/*
 * A click handler that closes the dialog, then tells the callback whether the lossless text view
 * was selected when the click happened.
 */
package app.ui2

import android.app.Dialog
import android.view.View
import android.widget.TextView

class ConfirmClickAction(
    private val dialog: Dialog,
    private val onConfirm: (Boolean) -> Unit,
    private val lossless: TextView
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onConfirm(lossless.isSelected)
    }
}
