/*
 * Opens PhoneBatchAppOperationActivity in "restart" mode; a click while the fragment has no
 * context does nothing.
 */
package app.ui

import android.view.View
import com.lormevio.qygf.ui.act.PhoneBatchAppOperationActivity

class RestartClickListener(private val fragment: PhoneMainFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.context?.let { PhoneBatchAppOperationActivity.start(it, "restart") }
    }
}
