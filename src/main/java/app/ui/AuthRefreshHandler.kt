/*
 * Loads one page of authorized-phone entries into the refresh layout. Each entry's checked state
 * follows the select-all box, and entries checked that way are recorded in the fragment's
 * selectedIds.
 */
package app.ui

import app.decoder.AppUtils
import app.phone2.loadWithDefault
import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scope
import com.lormevio.qygf.databinding.FragmentPhoneAuthorizeManagerBinding

class AuthRefreshHandler(
    private val fragment: PhoneAuthorizeManagerFragment,
    private val binding: FragmentPhoneAuthorizeManagerBinding
) : (PageRefreshLayout) -> Unit {
    override fun invoke(page: PageRefreshLayout) {
        page.scope({
            val list = loadWithDefault(
                fragment.authorizeType,
                "1",
                binding.page.index
            )
            val data = list.data
            // A load of the first page clears selectedIds, so selections from earlier pages don't
            // carry over.
            if (binding.page.index == PageRefreshLayout.startIndex) {
                fragment.selectedIds.clear()
            }
            data.forEach {
                it.isChecked = binding.cbAll.isChecked
                // The firstOrNull lookup by id keeps selectedIds free of duplicates when an entry
                // arrives again.
                if (binding.cbAll.isChecked && fragment.selectedIds.firstOrNull { item -> item.id == it.id } == null) {
                    fragment.selectedIds.add(it)
                }
            }
            binding.page.addData(data) {
                // More pages are allowed while totalPage exceeds the current index; for example,
                // totalPage 3 at index 2 keeps loading, and at index 3 it stops.
                list.totalPage > binding.page.index
            }
        }).catch { AppUtils.catchNetError(this, it) }
    }

}
