/*
 * Click handler that opens the batch app operation screen with the argument "launch", skipped when
 * the fragment is detached.
 */
package app.ui

import android.view.View
import com.lormevio.qygf.ui.act.PhoneBatchAppOperationActivity

internal class BatchOperationClick(private val fragment: PhoneMainFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.context?.let {
            PhoneBatchAppOperationActivity.start(it, "launch")
        }
    }

}
