/*
 * On long press, passes the customer service code to saveImage in a dialog-backed coroutine on the
 * IO dispatcher.
 */
package app.phone

import android.view.View
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.ui.act.MineServiceActivity
import kotlinx.coroutines.Dispatchers

class MineServiceLongClick(val activity: MineServiceActivity) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val code = MineServiceActivity.customerServiceCode
        activity.scopeDialog(dispatcher = Dispatchers.IO) {
            saveImage(code, activity, activity)
        }
        // Returning false marks the long press as not consumed.
        return false
    }


}
