/*
 * Shows a centered popup with an ad image that Glide loads into ivAd, with AdPopLoadListener
 * watching the load. The image gets OpenLinkClickHandler only when the ad has a non-blank link.
 * The close button and root layout always get their own handlers. Window size, background and
 * gravity are reapplied each time the fragment starts.
 */
package app.ui

import android.view.Gravity
import android.view.ViewGroup
import ui.base.fragment.BaseViewBindingFragment
import com.bumptech.glide.Glide
import com.lormevio.qygf.bean.res.HomePopAdRes
import com.lormevio.qygf.databinding.DialogAdPopBinding
import app.phone2.setOnClickAction

/**
 * 首页弹窗广告：显示 [HomePopAdRes.img]，link 非空时广告图可点击，另有关闭按钮。
 */
class AdPopDialog(var adPopRes: HomePopAdRes) : BaseViewBindingFragment<DialogAdPopBinding>() {

    override fun initViews() {
        val binding = mViewBind
        val imgUrl = adPopRes.img
        "广告弹窗  " + imgUrl
        context?.let { ctx ->
            Glide.with(ctx)
                .load(imgUrl)
                .listener(AdPopLoadListener(binding))
                .into(binding.ivAd)
        }

        // The link is trimmed first, so a link of only spaces leaves the image with no click
        // action.
        if (adPopRes.link.trim().isNotEmpty()) {
            binding.ivAd.setOnClickAction(OpenLinkClickHandler(this))
        }

        binding.ivClose.setOnClickAction(CancelClickListener(this))
        binding.clRoot.setOnClickAction(ClickListener(this))
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun initListeners() {
        // no-op
    }
}
