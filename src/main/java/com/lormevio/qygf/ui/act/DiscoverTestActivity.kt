/*
 * Builds a discovery screen with a banner carousel on top and a tab strip that switches between
 * article pages, one page per category fetched from the server. onContentInit configures the
 * banner view. It then starts a network scope tied to this activity, fires the banner and category
 * requests together and waits on both. A banner failure is logged and leaves an empty list, while
 * a category failure goes to handleError. The returned category list drives both the pager's pages
 * and the tab labels, so a tab's index is also its page's index.
 */
package com.lormevio.qygf.ui.act

import app.adapter.CloudSpacePagerAdapter
import android.os.Bundle
import android.widget.ImageView
import app.phone.PermissionBannerListener
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.TabBean
import com.lormevio.qygf.bean.res.BannerInfo
import com.lormevio.qygf.bean.res.DiscoverCategory
import com.lormevio.qygf.bean.res.ListPageResponse
import com.lormevio.qygf.databinding.ActivityDiscoverTestBinding
import com.sjyaz.qygf.R
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.a_2
import util.dp
import holder.BannerViewHolder
import app.checklink.ex_load
import java.util.ArrayList
import androidx.fragment.app.Fragment
import app.ui.DiscoverArticleFragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

class DiscoverTestActivity : BasicTitleVBActivity<ActivityDiscoverTestBinding>() {

    /**
     * Tab to preselect once the tabs are built; -1 means no preselection, so the tab layout keeps
     * its default.
     */
    private var currentTabIndex: Int = -1
    /**
     * Set to true only at the end of a successful load; the extra category with id "999" is
     * appended only when a load starts with this already true.
     */
    private var allCategoryAdded: Boolean = false
    /**
     * Holds one article page per category in the same order as the tabs, so a page index equals
     * its tab index.
     */
    private val categoryIds: ArrayList<Fragment> = ArrayList()

    /**
     * Binds each BannerInfo to the item_common_banner_image layout: c supplies that layout id, and
     * b loads data.banner into the item's bannerImage view, skipping the bind when either the
     * holder or the data is null.
     */
    private class BannerAdapter : a_2<BannerInfo>() {
        override fun c(): Int = R.layout.item_common_banner_image
        override fun b(holder: BannerViewHolder?, data: BannerInfo?) {
            if (holder != null && data != null) {
                val imageView = holder.itemView.findViewById<ImageView>(R.id.bannerImage)
                imageView.ex_load(data.banner, null, 6)
            }
        }
    }

    /**
     * Installs a new BannerAdapter on the binding's banner view and registers the view as an
     * observer of this activity's lifecycle. It applies the view's sizing and color settings and
     * returns the same view typed for BannerInfo.
     */
    private fun setupBanner(): BannerViewPager<BannerInfo> {
        val bannerView = mViewBind.bannerView as BannerViewPager<BannerInfo>
        bannerView.n = BannerAdapter()
        mViewBind.bannerView.apply {
            lifecycle.addObserver(this)
            p(dp(4))
            k()
            i(true)
            n()
            r(4)
            q(dp(6), dp(12))
            l(dp(6))
            m(dp(20))
            o(getColor(R.color.color_999999), getColor(R.color.color_6714cc))
            s(PermissionBannerListener(bannerView, this, 0))
            c()
        }
        return bannerView
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("发现")
        val binding = mViewBind
        setupBanner()
        val bannerView = setupBanner()
        scopeNetLife {
            // Both requests are created before either is awaited, so they run concurrently and the
            // awaits below only collect their results.
            val asyncBanners = Post<MutableList<BannerInfo>>("detect/get-banner") {
                addQuery("type", 2)
            }
            val asyncCategories = Post<ListPageResponse<DiscoverCategory>>("detect/category")
            var discoverBannerResponse: MutableList<BannerInfo> = arrayListOf()
            // A banner failure is swallowed so the tabs still load with an empty banner list; a
            // failing category await throws out of the scope to the catch below, and no tabs are
            // built.
            try {
                discoverBannerResponse = asyncBanners.await()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val discoverCategoryResponse = asyncCategories.await()

            //banner
            bannerView.g(discoverBannerResponse)

            //tab
            var discoverCategories = discoverCategoryResponse.data.toMutableList()

            if (allCategoryAdded) {
                discoverCategories.add(DiscoverCategory(
                    name = "全部",
                    id = "999"
                ))
            }

            // Clearing first stops the page list from collecting duplicates if this block runs
            // again on the same instance.
            categoryIds.clear()
            discoverCategories.forEach {
                categoryIds.add(DiscoverArticleFragment.newInstance(it.id))
            }

            // Pages go to the adapter in category order, the same order the tabs are built in
            // below.
            binding.viewPager.setAdapter(CloudSpacePagerAdapter(this@DiscoverTestActivity).apply {
                setFragments(categoryIds)
            })

            val titles = discoverCategories.map { it.name }.toTypedArray()
            val tabs = ArrayList<CustomTabEntity>()
            discoverCategories.forEach {
                tabs.add(TabBean(it.name))
            }
            binding.tabLayout.setTabData(tabs)
            // A tab tap moves the pager to the same index; reselecting a tab does nothing.
            binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabReselect(position: Int) {
                }
                override fun onTabSelect(position: Int) {
                    binding.viewPager.setCurrentItem(position)
                }
            })
            // With swiping off, the page changes only through the tab listener, so the tab and the
            // page stay in step.
            binding.viewPager.setUserInputEnabled(false)
            if (currentTabIndex != -1) {
                binding.tabLayout.currentTab = currentTabIndex
            }
            allCategoryAdded = true
        }.catch {
            handleError(it)
        }
    }

    companion object {
        const val NO_TAB = 0
    }
}
