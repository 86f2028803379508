/*
 * Click handler that sends the activity controller's menu-key action whenever the bound view is
 * tapped; the tapped view is ignored.
 */
package norrinia

import android.view.View
import androidx.viewbinding.ViewBinding
import com.lormevio.qygf.basic.act.BasicNorriNiaActivity

class MenuKeyClickListener(
    private val activity: BasicNorriNiaActivity<ViewBinding>,
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.controller.onKeyMenu()
    }
}
