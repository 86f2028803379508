/*
 * Click handler that appends an empty clipboard entry to the dialog's list, rebinds the list and
 * updates the title, stopping at ten entries.
 */
package app.ui

import android.view.View
import com.drake.brv.utils.setModels
import util.ToastUtils

class ClipboardAddClickListener(
    private val dialog: NorriNiaClipBoardDialog,
) : (View) -> Unit {
    override fun invoke(v: View) {
        if (dialog.clipboards.size == 10) {
            ToastUtils.toast("最多添加10条")
            return
        }
        dialog.clipboards.add("")
        dialog.binding.rvClipboard.setModels(dialog.clipboards)
        dialog.updateTitle()
    }
}
