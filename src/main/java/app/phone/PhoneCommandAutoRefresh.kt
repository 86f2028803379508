/*
 * Triggers the page auto-refresh on the phone command screen, whose binding must be an
 * ActivityPhoneCommandBinding or the cast throws.
 */
package app.phone

import com.lormevio.qygf.databinding.ActivityPhoneCommandBinding
import com.lormevio.qygf.ui.act.PhoneCommandActivity

class PhoneCommandAutoRefresh(
    private val activity: PhoneCommandActivity,
) : () -> Unit {
    override fun invoke() {
        (activity.mViewBind as ActivityPhoneCommandBinding).page.autoRefresh()
    }
}
