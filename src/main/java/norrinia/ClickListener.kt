/*
 * Click handler that opens the activity's phone menu through the static showPhoneMenu helper,
 * passing the held activity; the tapped view is ignored.
 */
package norrinia

import android.view.View
import androidx.viewbinding.ViewBinding
import com.lormevio.qygf.basic.act.BasicNorriNiaActivity

class ClickListener(
    private val activity: BasicNorriNiaActivity<ViewBinding>,
) : (View) -> Unit {
    override fun invoke(it: View) {
        BasicNorriNiaActivity.showPhoneMenu(activity)
    }
}
