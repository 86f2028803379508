/*
 * On refresh, loads the phone group list off the main thread and appends it to the page, then
 * clears the chosen group.
 */
package app.phone

import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scope
import com.drake.net.utils.withDefault
import app.phone2.PhoneGroupExpandList
import com.lormevio.qygf.databinding.ActivityPhoneGroupMoveBinding
import com.lormevio.qygf.ui.act.PhoneGroupMoveActivity
import kotlin.jvm.internal.Lambda

internal class GroupMoveRefresh(
    private val binding: ActivityPhoneGroupMoveBinding,
    private val activity: PhoneGroupMoveActivity
) : Lambda<Unit>(1), Function1<PageRefreshLayout, Unit> {
    override fun invoke(refreshLayout: PageRefreshLayout) {
        binding.page.scope {
            // The reset below runs only after this awaited load has added its data.
            binding.page.addData(withDefault { PhoneGroupExpandList.getPhoneGroupExpandList(false) })
            // Nothing is selected after a reload, so confirming is not possible
            activity.groupInfo = null
            binding.tvConfirm.isEnabled = false
        }
    }
}
