/*
 * Sets up the game recommendation screen: a refresh layout whose listener reloads the data, a
 * carousel banner, a tab strip kept in step with a ViewPager, and a five-column grid in the
 * middle. initViews wires all of this once, and onResume then starts a refresh each time the
 * fragment returns, which runs the listener registered in initViews. Changing the page, either by
 * swiping the pager or by tapping a tab, reaches one shared DismissAction.
 */
package app.ui

import com.drake.brv.utils.grid
import androidx.fragment.app.Fragment
import com.drake.brv.utils.setup
import com.lormevio.qygf.bean.res.game.GameInfo
import com.lormevio.qygf.bean.res.game.GameRecommendBannerInfo
import com.lormevio.qygf.bean.res.game.GameTabInfo
import com.lormevio.qygf.databinding.FragmentGameRecommendBinding
import com.sjyaz.qygf.R
import util.ToastUtils
import app.ui2.TabPageChangeListener
import app.ui2.ViewPagerSelectListener
import com.zhpan.bannerview.BannerViewPager
import ui.base.fragment.BindingFragment

/**
 * 游戏推荐页。
 */

class GameRecommendFragment : BindingFragment<FragmentGameRecommendBinding>() {
    val recommendList = ArrayList<Fragment>()
    var tabTitles = ArrayList<GameTabInfo>()
    var tabFragments = ArrayList<GameInfo>()
    var gameList: List<GameInfo> = arrayListOf()
    @JvmField
    var bannerImages = ArrayList<GameRecommendBannerInfo>()
    var selectedTab = -1

    override fun initViews() {
        val bindingLocal = binding!!
        // Load-more is turned off, so this layout only refreshes, and the custom loading layout is
        // shown while a refresh runs.
        bindingLocal.page.setEnableLoadMore(false)
        bindingLocal.page.setLoadingLayout(R.layout.layout_game_loading)
        bindingLocal.page.onRefresh(GameRecommendRefreshListener(this))
        // This is an unchecked generic cast, and the adapter and click listener set below both
        // take banner items as GameRecommendBannerInfo.
        val bannerView = bindingLocal.bannerView as BannerViewPager<GameRecommendBannerInfo>
        bannerView.n = GameCornerBannerAdapter(bannerView)
        // Adding the banner as an observer lets it receive this fragment's lifecycle events.
        lifecycle.addObserver(bannerView)
        // 轮播参数配置
        bannerView.l.a().j = 8
        bannerView.i(true)
        bannerView.l.a().a = 3000
        val pageMargin = ToastUtils.dp(6)
        bannerView.l.a.e = pageMargin
        val revealWidth = ToastUtils.dp(15)
        // The same 15dp pixel value is written to both f and g.
        bannerView.l.a().f = revealWidth
        bannerView.l.a().g = revealWidth
        bannerView.s(GameBannerClickListener(bannerView, bannerView))
        bannerView.c()
        bindingLocal.tabLayout.tabTextSize = bindingLocal.tabLayout.sp2px(14f)
        bindingLocal.tabLayout.selectedTextSize = bindingLocal.tabLayout.sp2px(16f)
        // updateTabStyles runs after both sizes, converted from 14sp and 16sp, are set, so the
        // tabs are restyled with them.
        bindingLocal.tabLayout.updateTabStyles()
        // One DismissAction instance goes to both the pager callback and the tab listener, so a
        // swipe and a tab tap reach the same action.
        val onTabSelected = DismissAction(this)
        bindingLocal.viewPager.registerOnPageChangeCallback(
            TabPageChangeListener(bindingLocal.tabLayout, onTabSelected)
        )
        bindingLocal.tabLayout.setOnTabSelectListener(
            ViewPagerSelectListener(bindingLocal.viewPager, onTabSelected)
        )
        bindingLocal.rvMiddleList.grid(5).setup(GameListSetup)
    }

    override fun onResume() {
        super.onResume()
        // Starts a refresh on every resume, which invokes GameRecommendRefreshListener so the data
        // reloads whenever the user comes back.
        binding!!.page.refreshing()
    }

    companion object {
        const val ZERO = 0
    }
}
