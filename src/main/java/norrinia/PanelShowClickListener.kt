/*
 * Click handler that shows the activity's panel by calling setPanelVisible(true);
 * PanelHideClickListener makes the opposite call.
 */
package norrinia

import android.view.View
import androidx.viewbinding.ViewBinding
import com.lormevio.qygf.basic.act.BasicNorriNiaActivity

class PanelShowClickListener(
    private val activity: BasicNorriNiaActivity<ViewBinding>,
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.setPanelVisible(true)
    }
}
