/*
 * A click handler that dismisses the dialog and then runs the optional positive callback; a null
 * callback just closes it.
 */
package app.ui2

import android.app.Dialog
import android.view.View

class PositiveClickAction(
    private val dialog: Dialog,
    private val positiveCallBack: (() -> Unit)?
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        positiveCallBack?.invoke()
    }
}
