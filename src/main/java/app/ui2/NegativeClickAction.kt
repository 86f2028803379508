/*
 * A click handler that dismisses the dialog and then runs the optional negative callback; a null
 * callback just closes it.
 */
package app.ui2

import android.app.Dialog
import android.view.View

class NegativeClickAction(
    private val dialog: Dialog,
    private val negativeCallBack: (() -> Unit)?
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        negativeCallBack?.invoke()
    }
}
