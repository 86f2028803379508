/*
 * Pull-to-refresh callback that asks the fragment's refresh coordinator to refresh with the USER
 * reason.
 */
package app.ui

import app.helper.RefreshReason
import com.drake.brv.PageRefreshLayout

class PhoneListRefreshAction(
    private val fragment: PhoneMainFragment,
) : (PageRefreshLayout) -> Unit {
    override fun invoke(it: PageRefreshLayout) {
        fragment.refreshCoordinator.refresh(RefreshReason.USER)
    }
}
