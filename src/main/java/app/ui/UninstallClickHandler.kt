/*
 * Starts PhoneBatchAppOperationActivity with the operation string "uninstall"; the click does
 * nothing when the fragment has no context.
 */
package app.ui

import android.view.View
import com.lormevio.qygf.ui.act.PhoneBatchAppOperationActivity

class UninstallClickHandler(private val fragment: PhoneMainFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.context?.let { context ->
            PhoneBatchAppOperationActivity.start(context, "uninstall")
        }
    }
}
