/*
 * Fetches banners and category tabs for the discover screen and pushes them into the fragment's
 * lists and views. Both requests start before either is awaited, so they run concurrently. The
 * lists kept on DiscoverFragment are compared with the fresh data, and the banner or the pager is
 * rebuilt only when its data differs.
 */
package app.ui

import app.adapter.CloudSpacePagerAdapter
import com.drake.net.Post
import com.lormevio.qygf.bean.res.BannerInfo
import com.lormevio.qygf.bean.res.DiscoverCategory
import com.lormevio.qygf.bean.res.ListPageResponse
import com.lormevio.qygf.databinding.FragmentDiscoverBinding
import kotlinx.coroutines.CoroutineScope

class DiscoverRequestCoroutine(
    private val binding: FragmentDiscoverBinding,
    private val fragment: DiscoverFragment,
) {

    /**
     * Needs a coroutine scope receiver because Net's Post starts its request in that scope and
     * returns a deferred result.
     */
    suspend fun CoroutineScope.load() {
        val bannerJob = Post<MutableList<BannerInfo>>("detect/get-banner") { addQuery("type", 2) }
        val cateJob = Post<ListPageResponse<DiscoverCategory>>("detect/category")

        // A failed banner request falls back to an empty list
        val list: MutableList<BannerInfo> = try {
            bannerJob.await()
        } catch (e: Exception) {
            e.printStackTrace()
            mutableListOf()
        }
        val cate = cateJob.await().data.toMutableList()
        binding.stateLayout.showContent()

        // An empty banner list gets one default BannerInfo, so an empty response becomes a
        // one-element list and the banner always receives at least one item.
        if (list.isEmpty()) {
            list.add(BannerInfo())
        }
        if (fragment.gameList.isEmpty() || fragment.gameList != list) {
            fragment.gameList.clear()
            fragment.gameList.addAll(list)
            binding.bannerView.g(list)
        }


        // This check runs before the leading name-only category is inserted, so an empty response
        // shows the empty state instead of a single tab.
        if (cate.isEmpty()) {
            binding.stateLayout.showEmpty()
            return
        }
        cate.add(0, DiscoverCategory(name ="全部"))
        if (fragment.categoryTabs.isEmpty() || fragment.categoryTabs != cate) {
            // Tabs and page fragments are rebuilt together, so tab i always pairs with the article
            // fragment for category i.
            fragment.bannerItems.clear()
            fragment.categoryTabs.clear()
            fragment.categoryTabs.addAll(cate)
            val adapter = CloudSpacePagerAdapter(fragment)
            fragment.categoryTabs.forEach {
                val f = DiscoverArticleFragment.newInstance(it.id)
                fragment.bannerItems.add(f)
            }
            adapter.setFragments(fragment.bannerItems)
            binding.viewPager.setAdapter(adapter)
            binding.tabLayout.setTitles(
                fragment.categoryTabs.map { it.name }.toTypedArray()
            )
            // 恢复tab选中状态
            if (fragment.selectedTabIndex != -1) {
                binding.viewPager.setCurrentItem(fragment.selectedTabIndex, false)
            }
        }
    }
}
