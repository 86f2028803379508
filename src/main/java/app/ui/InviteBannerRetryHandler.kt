/*
 * A click handler that puts the banner screen back into its loading state and then asks the
 * fragment to request the banner again for the given pager.
 */
package app.ui

import android.view.View
import app.phone2.hide
import app.phone2.show
import com.lormevio.qygf.bean.res.InviteBanner
import com.lormevio.qygf.databinding.FragmentInviteBannerBinding
import com.zhpan.bannerview.BannerViewPager

/**
 * 重试点击处理器
 *
 * 作用：重置加载状态并重新请求 Banner
 */
class InviteBannerRetryHandler(
    private val binding: FragmentInviteBannerBinding,
    private val fragment: InviteBannerFragment,
    private val bannerViewPager: BannerViewPager<InviteBanner>,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The views are reset before requestBanner is called, so the loading state shows while
        // that request runs.
        binding.ivLoading.show()
        binding.ivError.hide()
        binding.tvStatus.text = "加速生成中，请稍等……"
        binding.tvRetry.hide()
        binding.tvSave.show()
        fragment.requestBanner(bannerViewPager)
    }
}
