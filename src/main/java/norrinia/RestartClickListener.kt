/*
 * Click handler that opens the restart dialog for the activity's current instance code.
 */
package norrinia

import android.view.View
import androidx.viewbinding.ViewBinding
import com.lormevio.qygf.basic.act.BasicNorriNiaActivity
import com.sjyaz.qygf.R
import app.phone2.showRestartDialog
import util.ToastUtils

class RestartClickListener(
    private val activity: BasicNorriNiaActivity<ViewBinding>,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The restart tip toast and restartPhone run only inside successCallBack, so nothing
        // happens to the connection unless the dialog reports success.
        activity.showRestartDialog(
            instanceCode = activity.instanceCode,
            successCallBack = {
                ToastUtils.show(activity.getString(R.string.phone_restart_tip))
                activity.restartPhone()
            }
        )
    }
}
