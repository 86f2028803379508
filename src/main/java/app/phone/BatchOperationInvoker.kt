/*
 * Shows the home menu popup anchored to the activity's title view with its sort options. Picking
 * an entry stores that title as the status text and then refreshes the page list.
 */
package app.phone

import com.lormevio.qygf.databinding.ActivityPhoneBatchAppOperationBinding
import com.lormevio.qygf.ui.act.PhoneBatchAppOperationActivity
import app.ui2.CommonDialogs

class BatchOperationInvoker(private val activity: PhoneBatchAppOperationActivity) :
    Function0<Unit> {
    override fun invoke() {
        CommonDialogs.showHomeMenuPopup(
            activity,
            activity.titleView,
            activity.sortOptions
        ) { currentTitle ->
            activity.statusText = currentTitle
            val binding = activity.`mViewBind` as ActivityPhoneBatchAppOperationBinding
            binding.page.refreshing()
        }
    }
}
