/*
 * Writes a page counter into the invite dialog's poster tab whenever the banner pager selects a
 * page. It writes only when the owning fragment's parent is an InviteDialog; otherwise page
 * changes are ignored.
 */
package app.ui

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.lormevio.qygf.bean.res.InviteBanner
import com.sjyaz.qygf.R
import com.zhpan.bannerview.BannerViewPager

class InviteBannerPageListener(
    private val bannerPager: BannerViewPager<InviteBanner>,
    private val owner: InviteBannerFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val size = bannerPager.adapter.itemCount
        (owner.parentFragment as? InviteDialog)?.let {
            // Position is zero-based, so the third of five pages gives "(3/5)".
            val text = "(${position + 1}/$size)"
            // 完整标题，结果未被使用
            "邀请活动  邀请海报$text"
            // Each tab of the strip is its own TextView, the poster tab first.
            (it.binding.tabLayout.getChildAt(0) as? TextView)
                ?.text = "邀请海报$text"
        }
    }
}
