/*
 * Closes PhoneGamePlayActivity whenever it is invoked; the passed view is ignored.
 */
package app.phone

import android.view.View
import com.lormevio.qygf.ui.act.PhoneGamePlayActivity

class PhoneGameCloseAction(private val activity: PhoneGamePlayActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
