/*
 * Shows a pager of invite posters fetched from the server, with save and retry buttons. initViews
 * sets up the pager with its adapter and listener objects, registers the pager as an observer of
 * the fragment's lifecycle, wires both buttons, and then calls requestBanner. The retry handler is
 * given the binding, this fragment and the same pager. On success the pager receives the list and
 * the save button is enabled. On failure the screen switches to an error state.
 */
package app.ui

import app.adapter.InviteBannerAdapter
import app.decoder.AppUtils
import app.phone2.hide
import app.phone2.setOnClickAction
import app.phone2.show
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.bean.res.InviteBanner
import com.lormevio.qygf.databinding.FragmentInviteBannerBinding
import com.zhpan.bannerview.BannerViewPager
import util.ToastUtils
import ui.base.fragment.BindingFragment

/**
 * 邀请轮播图
 */
class InviteBannerFragment : BindingFragment<FragmentInviteBannerBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initViews() {
        // The cast gives the pager the InviteBanner type that the listeners and requestBanner
        // expect.
        @Suppress("UNCHECKED_CAST")
        val bannerView = binding.bannerView as BannerViewPager<InviteBanner>
        binding.apply {
            bannerView.apply {
                n = InviteBannerAdapter()
                lifecycle.addObserver(this)

                p(ToastUtils.dp(6))
                k()
                i(false)

                s(BannerImagePreviewListener(this, this@apply))

                o = InviteBannerPageListener(this, this@InviteBannerFragment)
                c()
            }
            tvSave.setOnClickAction(BannerShareClickListener(bannerView, this@InviteBannerFragment))
            tvRetry.setOnClickAction(InviteBannerRetryHandler(binding, this@InviteBannerFragment, bannerView))
        }
        requestBanner(bannerView)
    }

    /**
     * 请求轮播图资源
     */
    fun requestBanner(pager: BannerViewPager<InviteBanner>) {
        scopeNetLife {
            // 轮播图数据
            val banners = Post<MutableList<InviteBanner>>("user/user-invite-photo").await()
            pager.g(banners)
            // Saving is enabled only after a poster list has arrived.
            binding.tvSave.isEnabled = true
        }.catch { e ->
            AppUtils.catchNetError(this, e)
            // The error image, failure text and retry button replace the loading image, and save
            // is hidden because there is nothing to save.
            binding.ivLoading.hide()
            binding.ivError.show()
            binding.tvStatus.text = "海报生成失败，请重试"
            binding.tvRetry.show()
            binding.tvSave.hide()
        }
    }
}
