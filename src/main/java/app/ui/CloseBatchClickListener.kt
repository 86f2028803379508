/*
 * Click handler that opens the batch app operation screen with "close", and does nothing once the
 * fragment has no context.
 */
package app.ui

import android.view.View
import com.lormevio.qygf.ui.act.PhoneBatchAppOperationActivity

class CloseBatchClickListener(
    private val fragment: PhoneMainFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.context?.let { PhoneBatchAppOperationActivity.start(it, "close") }
    }
}
