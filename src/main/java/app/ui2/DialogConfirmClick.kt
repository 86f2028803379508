/*
 * Click handler that dismisses the dialog first and then runs the positive callback.
 */
package app.ui2

import android.app.Dialog
import android.view.View

class DialogConfirmClick(
    private val dialog: Dialog,
    private val positiveCallBack: () -> Unit
) : (View) -> Unit {
    override fun invoke(p1: View) {
        dialog.dismiss()
        positiveCallBack.invoke()
    }
}
