/*
 * Scroll listener for the group control list that asks the activity to schedule a non-silent
 * refresh whenever the list moves vertically.
 */
package app.phone

import androidx.recyclerview.widget.RecyclerView
import com.lormevio.qygf.ui.act.PhoneGroupControlActivity

class GroupControlScrollListener(
    private val activity: PhoneGroupControlActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy != 0) {
            activity.scheduleRefresh(silent = false)
        }
    }
}
