/*
 * Reloads the phone goods list on refresh. It posts the fragment's level, switches the state
 * layout between content and empty, and hands the rows to the list. It also keeps the fragment's
 * goodsInfo selection in step with the fresh data.
 */
package app.ui

import com.drake.brv.utils.setModels
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.statelayout.StateLayout
import com.lormevio.qygf.bean.res.PhoneGoods
import com.lormevio.qygf.databinding.FragmentPhoneGoodsBinding

internal class GoodsRefreshHandler(
    private val fragment: PhoneGoodsFragment,
) : (StateLayout, Any?) -> Unit {

    override fun invoke(onRefresh: StateLayout, o: Any?) {
        val pageState = (fragment.binding as FragmentPhoneGoodsBinding).state
        pageState.scopeNetLife {
            val list = Post<PhoneGoods>("goods/get-yun-goods") {
                addQuery("device", fragment.level)
            }.await().data
            // An empty response shows the empty state, but setModels below still runs, so old rows
            // are replaced with an empty list.
            if (list.isNotEmpty()) {
                (fragment.binding as FragmentPhoneGoodsBinding).state.showContent()
                val currentSelected = fragment.goodsInfo
                if (currentSelected != null) {
                    // If the kept selection is missing from the new list, no row is checked and
                    // goodsInfo is left unchanged.
                    list.find { it.id == currentSelected.id }?.isChecked = true
                } else {
                    // With no selection yet, the first item is checked and pushed to the activity.
                    list.first().apply { isChecked = true }.let {
                        fragment.goodsInfo = it
                        fragment.pushGoodsToActivity()
                    }
                }
            } else {
                (fragment.binding as FragmentPhoneGoodsBinding).state.showEmpty()
            }
            (fragment.binding as FragmentPhoneGoodsBinding).rvList.setModels(list)
        }
    }
}
