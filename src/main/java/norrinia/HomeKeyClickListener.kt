/*
 * Click handler that sends the activity controller's home-key action whenever the bound view is
 * tapped; the tapped view is ignored.
 */
package norrinia

import android.view.View
import androidx.viewbinding.ViewBinding
import com.lormevio.qygf.basic.act.BasicNorriNiaActivity

class HomeKeyClickListener(
    private val activity: BasicNorriNiaActivity<ViewBinding>,
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.controller.onKeyHome()
    }
}
