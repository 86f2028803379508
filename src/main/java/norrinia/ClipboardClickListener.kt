/*
 * Click handler that opens a clipboard dialog whose result is passed to a ClipboardResultCallback
 * bound to the same activity.
 */
package norrinia

import android.view.View
import androidx.viewbinding.ViewBinding
import com.lormevio.qygf.basic.act.BasicNorriNiaActivity
import app.ui.NorriNiaClipBoardDialog

class ClipboardClickListener(
    private val activity: BasicNorriNiaActivity<ViewBinding>,
) : (View) -> Unit {
    override fun invoke(it: View) {
        val dialog = NorriNiaClipBoardDialog(
            ClipboardResultCallback(activity)
        )
        // The dialog is shown through the activity's support fragment manager under the tag
        // "clipboard".
        dialog.show(activity.supportFragmentManager, "clipboard")
    }
}
