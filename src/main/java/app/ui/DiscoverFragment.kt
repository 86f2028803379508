/*
 * Discover screen with an auto-scrolling banner above a tab strip tied to a view pager. initViews
 * sets up the banner, keeps the tab strip in step with pager swipes, and hands tab selection and
 * pull-to-refresh to listener objects that get this fragment and work on its internal lists and
 * selected index. Each time the fragment resumes, it refreshes the state layout, which runs the
 * refresh callback.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import util.ToastUtils
import com.lormevio.qygf.bean.res.BannerInfo
import com.lormevio.qygf.bean.res.DiscoverCategory
import com.lormevio.qygf.databinding.FragmentDiscoverBinding
import com.sjyaz.qygf.R
import ui.base.fragment.BindingFragment

class DiscoverFragment: BindingFragment<FragmentDiscoverBinding>() {

    /**
     * These are internal so that helpers in the same module that are handed this fragment, such as
     * the listeners below, can read and replace them.
     */
    internal val bannerItems = arrayListOf<Fragment>()
    internal var categoryTabs = arrayListOf<DiscoverCategory>()
    internal var gameList = arrayListOf<BannerInfo>()
    /**
     * -1 means that no tab has been selected yet.
     */
    internal var selectedTabIndex = -1

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    override fun initViews() {
        with(binding) {
            stateLayout.setLoadingLayout(R.layout.layout_discover_loading)

            bannerView.apply {
                setAdapter(BannerImageAdapter())
                // The banner must be a LifecycleObserver for this call to compile, so it gets the
                // fragment's lifecycle events from here on.
                lifecycle.addObserver(this)
                p(ToastUtils.dp2px(4))
                k()
                i(true)
                n()
                r(4)
                q(ToastUtils.dp2px(6), ToastUtils.dp2px(12))
                l(ToastUtils.dp2px(6))
                m(ToastUtils.dp2px(20))
                setIndicatorSliderColor(
                    ToastUtils.getColor(this@DiscoverFragment, R.color.color_999999),
                    ToastUtils.getColor(this@DiscoverFragment, R.color.theme_txt_color_main))
                // A position outside the banner data makes the click do nothing.
                s(BannerUrlClickListener(this, this))
                create()
            }

            // 滑动监听 设置可见选中Tab
            viewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback() {
                /**
                 * 当把手指放在ViewPager上并滑动时触发。
                 *
                 * @param position 表示滑动的页面，除非positionOffset为0，否则始终是左侧的页面。
                 * 如果positionOffset为0，表明position处已经完全停止。
                 *
                 * @param positionOffset 0到1之间的一个值，定位到下一个页面时，
                 * 该值增大（从0到1）；定位到上一个页面时，该值减小（从1到0）。
                 *
                 * @param positionOffsetPixels 位置偏移的值，以像素为单位。
                 */
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    // This runs on every scroll frame, not just when the page settles, so the tab
                    // follows the left-hand page while the swipe is still under way.
                    tabLayout.setCurrentTab(position)
                }
            })

            binding.apply {
                // 选中Tab监听
                tabLayout.setOnTabSelectListener(DiscoverTabListener(binding, this@DiscoverFragment))

                stateLayout.onRefresh(DiscoverRefreshListener(this@DiscoverFragment))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume reloads the screen each time the user comes back, through the
        // listener set with onRefresh.
        binding.stateLayout.refreshing()
    }

}
