/*
 * Shows a two-column grid of goods loaded page by page from "assistant/goods-index", with a banner
 * above it loaded from "assistant/get-banner". Each time the page's refresh block runs, it starts
 * both requests as separate coroutines, so one failing does not stop the other. The timers set is
 * cancelled and emptied in onDestroy.
 */
package com.lormevio.qygf.ui.act

import android.os.Bundle
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.BannerInfo
import com.lormevio.qygf.bean.res.ListPageResponse
import com.lormevio.qygf.bean.res.ToolsMallGoods
import com.lormevio.qygf.databinding.ActivityToolsMallBinding
import com.sjyaz.qygf.R
import com.zhpan.bannerview.BannerViewPager
import app.phone.BannerImageBinder
import app.phone.PermissionBannerListener
import app.phone.ToolsMallListSetup
import util.ToastUtils

class ToolsMallActivity : BasicTitleVBActivity<ActivityToolsMallBinding>() {
    /** The rows' pre-sale countdowns, cancelled when the page goes. */
    val timers = mutableSetOf<android.os.CountDownTimer>()

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("助手商城")
        mViewBind.run {
            page.run {
                rv = rvList
                // Pull-to-refresh is off, so the first load comes from the refreshing() call
                // chained after onRefresh.
                setEnableRefresh(false)
            }
            bannerView.run {
                n = BannerImageBinder()
                // Registers the banner as an observer of this activity's lifecycle.
                lifecycle.addObserver(this)
                p(ToastUtils.dp(4))
                k()
                i(true)
                n()
                r(4)
                q(ToastUtils.dp(6), ToastUtils.dp(12))
                l(ToastUtils.dp(6))
                m(ToastUtils.dp(20))
                o(getColor(R.color.color_999999), getColor(R.color.color_6714cc))
                s(PermissionBannerListener(this, this@ToolsMallActivity, 1))
                c()
            }
            // Two columns with 8dp gaps; the grid's own scrolling is off.
            rvList.grid(2, scrollEnabled = false).dividerSpace(ToastUtils.dp(8), DividerOrientation.GRID).setup(
                ToolsMallListSetup(this@ToolsMallActivity, this)
            )
            page.onRefresh {
                scopeNetLife {
                    Post<ListPageResponse<ToolsMallGoods>>("assistant/goods-index") {
                        addQuery("page", page.index)
                        addQuery("limit", 10)
                    }.await().let {
                        // The lambda decides whether more pages remain: with totalPage 3, page
                        // index 1 gives true and index 3 gives false.
                        page.addData(it.data) { it.totalPage > page.index }
                    }
                }.catch {
                    // A goods failure shows the page's error state but does not affect the banner
                    // request.
                    page.showError()
                    handleError(it)
                }
                scopeNetLife {
                    Post<MutableList<BannerInfo>>("assistant/get-banner") {
                        addQuery("type", "1")
                    }.await().run {
                        getDisplayBanners(this, bannerView)
                    }
                }.catch {
                    // On a banner failure an empty list is passed, so the placeholder is shown
                    // instead.
                    getDisplayBanners(arrayListOf(), bannerView)
                }
            }.refreshing()
        }
    }

    override fun onDestroy() {
        // Cancelling every timer before clearing the set stops countdowns from firing after the
        // page is gone.
        timers.forEach { it.cancel() }
        timers.clear()
        super.onDestroy()
    }

    private fun getDisplayBanners(list: MutableList<BannerInfo>, pagerView: BannerViewPager<Any>) {
        // Show a placeholder banner when there is nothing to display
        if (list.isEmpty()) {
            // Adds to the caller's list in place, so the argument must be mutable.
            list.add(BannerInfo())
        }
        pagerView.g(list)
    }

    companion object
}
