/*
 * On refresh, posts to "order/customer-instance-data" with the fragment's level and an optional
 * sort, then replaces the fragment's phoneList with the response. It then shows either the content
 * or the empty state. Checked flags from the previous list carry over to matching new items, and a
 * pending selectedPhone is applied to the new list and then cleared. The request runs in
 * scopeNetLife on the state layout, and a null response returns before any state changes.
 */
package app.ui

import com.drake.brv.utils.setModels
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.statelayout.StateLayout
import com.lormevio.qygf.bean.res.PhoneInstance
import kotlin.jvm.internal.Lambda

internal class PhoneListRefreshLambda(
    private val fragment: PhoneGoodsFragment2
) : Lambda<Unit>(2), Function2<StateLayout, Any?, Unit> {

    override fun invoke(stateLayout: StateLayout, it: Any?) {
        val binding = fragment.binding!!
        val stateLayout1 = binding.state

        stateLayout1.scopeNetLife {
            val list = Post<MutableList<PhoneInstance>?>("order/customer-instance-data") {
                addQuery("grade", fragment.level)
                // The sort query is added only when sortOrder is non-empty.
                if (fragment.sortOrder.length > 0) {
                    addQuery("sort", fragment.sortOrder)
                }
            }.await() ?: return@scopeNetLife

            // Carry the checked state of the previous list over to the matching new items
            if (fragment.phoneList.isNotEmpty()) {
                // Checks are copied only if at least one old item was checked. A match needs both
                // id and userInstanceName to agree, so an item whose instance name changed comes
                // back unchecked.
                val phone = fragment.phoneList.firstOrNull { it.isChecked }
                if (phone != null) {
                    fragment.phoneList.forEach { phone ->
                        val findPhone = list.find { it.id == phone.id && it.userInstanceName == phone.userInstanceName }
                        findPhone?.isChecked = phone.isChecked
                    }
                    fragment.phoneList = list
                } else {
                    fragment.phoneList = list
                }
            } else {
                fragment.phoneList = list
            }

            if (fragment.phoneList.isNotEmpty()) {
                val binding = fragment.binding!!
                binding.state.showContent()
            } else {
                val binding = fragment.binding!!
                binding.state.showEmpty()
            }

            // This matches on id alone, unlike the carry-over above, and updateSelectionState runs
            // only when a pending phone was set.
            fragment.selectedPhone?.let { phone ->
                val find = list.find { it.id == phone.id }
                find?.isChecked = true
                fragment.selectedPhone = null
                fragment.updateSelectionState()
            }

            val binding = fragment.binding!!
            binding.rvList.setModels(fragment.phoneList)
        }
    }

}
