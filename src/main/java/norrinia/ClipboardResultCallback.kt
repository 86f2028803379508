/*
 * Receives the text chosen in the clipboard dialog, forwards it to the activity controller's
 * clipboard action and then shows a confirmation toast.
 */
package norrinia

import androidx.viewbinding.ViewBinding
import app.ui.NorriNiaClipBoardDialog
import util.ToastUtils
import com.lormevio.qygf.basic.act.BasicNorriNiaActivity

class ClipboardResultCallback(
    private val activity: BasicNorriNiaActivity<ViewBinding>,
) : NorriNiaClipBoardDialog.ClipboardResultCallback {
    override fun onResult(value: String) {
        activity.controller.onClipBoard(value)
        // The toast is shown only after the controller call has returned.
        ToastUtils.show("文本已复制到云手机")
    }
}
