/*
 * A view click handler that only dismisses the dialog it was given.
 */
package app.ui2

import android.app.Dialog
import android.view.View

/**
 * 传入这个弹窗，点击关闭关闭弹窗
 */
class DialogDismissListener(private val dialog: Dialog) :
    ((View) -> Unit) {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
