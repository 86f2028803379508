/*
 * Fetches a string list from assistant/get-plat-list. If the list contains the value of a_2.e(),
 * it removes the entries of serviceMenus that match MallMenuFilter and redraws the service list.
 */
package app.ui

import com.drake.brv.utils.bindingAdapter
import com.drake.net.Post
import com.lormevio.qygf.databinding.FragmentMineBinding
import kotlinx.coroutines.CoroutineScope

/**
 * 拉取平台列表，若包含当前值则按条件移除服务菜单并刷新列表。
 */
class MineToolsStatusLoader(private val fragment: MineFragment) {

    suspend fun load(scope: CoroutineScope) {
        // await suspends until the POST finishes and rethrows any request failure to the caller.
        val list = scope.Post<MutableList<String>>("assistant/get-plat-list").await()
        if (list.contains(androidx.media.a_2.e())) {
            // The menu list is changed in place, so the rvService adapter is notified afterwards.
            fragment.serviceMenus.removeIf(MallMenuFilter.INSTANCE)
            (fragment.binding!! as FragmentMineBinding).rvService.bindingAdapter.notifyDataSetChanged()
        }
    }
}
