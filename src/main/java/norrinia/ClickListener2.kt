/*
 * Click handler that turns refreshing off on the activity by calling setRefreshEnabled(false); it
 * never turns it back on.
 */
package norrinia

import android.view.View
import androidx.viewbinding.ViewBinding
import com.lormevio.qygf.basic.act.BasicNorriNiaActivity

class ClickListener2(
    private val activity: BasicNorriNiaActivity<ViewBinding>,
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.setRefreshEnabled(false)
    }
}
