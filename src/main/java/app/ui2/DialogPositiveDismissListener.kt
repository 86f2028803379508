/*
 * A view click handler that dismisses its dialog first and only then runs the positive callback.
 */
package app.ui2

import android.app.Dialog
import android.view.View

/**
 * 传入这个弹窗，点击确认关闭弹窗并回调事件
 */
class DialogPositiveDismissListener(private val dialog: Dialog, private val positiveCallBack: () -> Unit) :
    ((View) -> Unit) {
    override fun invoke(it: View) {
        dialog.dismiss()
        positiveCallBack.invoke()
    }
}
