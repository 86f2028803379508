/*
 * Click handler that opens a resolution dialog preset with the activity's selected resolution and
 * its list of resolution items.
 */
package norrinia

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.lormevio.qygf.basic.act.BasicNorriNiaActivity
import com.sjyaz.qygf.R
import app.ui.ResolutionDialog

class ResolutionClickListener(
    private val activity: BasicNorriNiaActivity<ViewBinding>,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The selection callback only sets the tvResolution label to the chosen resolution's text.
        // Because of the safe call, the update is skipped when findViewById finds no view with
        // that id.
        val dialog = ResolutionDialog(
            currentResolution = activity.selectedResolution,
            resolutionList = activity.resolutionItems,
            onResolutionSelected = { selectedResolution ->
                activity.findViewById<TextView>(R.id.tvResolution)?.text = selectedResolution.text
            }
        )
        dialog.show(activity.supportFragmentManager, "pro-resolution")
    }
}
