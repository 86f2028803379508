/*
 * Sale screen fragment. It wires tvSale to OpenOrderClickAction and shows the sale image and order
 * count kept in companion fields. It then starts PhoneSaleLoadCoroutine in the fragment's network
 * scope.
 */
package app.ui

import app.checklink.loadRounded
import app.phone2.appendClickableSpan
import app.phone2.setOnClickAction
import util.ToastUtils
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.databinding.FragmentPhoneSaleBinding
import com.sjyaz.qygf.R
import ui.base.fragment.BindingFragment

class PhoneSaleFragment : BindingFragment<FragmentPhoneSaleBinding>() {

    /**
     * Shared by all instances. initViews skips the image when the URL is empty, and skips the
     * count text unless the count is above zero.
     */
    companion object {
        var saleImageUrl = ""
        var saleCount = 0L
    }

    override fun initViews() {

        binding.tvSale.setOnClickAction(OpenOrderClickAction(this))
        if (saleImageUrl.isNotEmpty())
            binding.ivSale.loadRounded(saleImageUrl, ToastUtils.dp(12))

        if (saleCount > 0) {
            binding.tvSaleCount.text = "已有${saleCount}人下单"

            binding.tvSaleCount.appendClickableSpan(saleCount.toString(), R.color.color_ff0000)
        }
        scopeNetLife { with(PhoneSaleLoadCoroutine(this@PhoneSaleFragment)) { load() } }
    }
}
