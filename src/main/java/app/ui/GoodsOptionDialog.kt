/*
 * Shows a bottom-anchored purchase sheet for one goods item, where the user picks an option and a
 * quantity before buying. initViews styles the dialog window, preselects the first option and
 * fills a wrapping Flexbox list with all options. selectOption is the single place that changes
 * selectedOption and repaints image, prices, stock and quantity limit. refreshBuyButton reads
 * selectedOption together with the current count in numView, so it must run after a selection
 * exists.
 */
package app.ui

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.WindowManager
import app.checklink.loadImage
import app.phone2.setOnClickAction
import util.toMoneyStringGoBroadBlack
import util.toOriginMoneyString

import util.dp
import com.drake.brv.utils.setup
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lormevio.qygf.bean.res.ToolsMallGoodsOption
import com.lormevio.qygf.bean.res.ToolsMallGoodsOptionsRes
import com.lormevio.qygf.databinding.FragmentToolsMallGoodsOptionDialogBinding
import com.sjyaz.qygf.R
import ui.base.fragment.BaseViewBindingFragment

class GoodsOptionDialog(var optionsRes: ToolsMallGoodsOptionsRes?, val goodsName: String) :
    BaseViewBindingFragment<FragmentToolsMallGoodsOptionDialogBinding>() {

    /**
     * Not used by any code in this class.
     */
    companion object {
        const val STATE_NONE = 0
    }

    override fun initViews() {
        // Only runs when a dialog window exists; it pins the window to the bottom at full width
        // and content height.
        dialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottomToTopAnim)
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
        binding.ivClose.setOnClickAction(ShowHideClickListener(this))
        // Clears every checked flag before checking the first option, so exactly one option starts
        // checked; an empty or null list leaves selectedOption null and the views unchanged.
        optionsRes?.data?.forEach { it.isChecked = false }
        optionsRes?.data?.firstOrNull()?.let {
            it.isChecked = true
            selectOption(it)
        }
        binding.rvGoodsOption.layoutManager = FlexboxLayoutManager(context).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.STRETCH
            justifyContent = JustifyContent.FLEX_START
        }
        binding.rvGoodsOption.setup(GoodsOptionSetup(this@GoodsOptionDialog)).apply {
            models = optionsRes?.data
        }
        binding.tvBuy.setOnClickAction(GoodsOrderClick(this))
    }

    /**
     * Null until selectOption runs; refreshBuyButton then sets the buy text to null.
     */
    var selectedOption: ToolsMallGoodsOption? = null
    fun selectOption(option: ToolsMallGoodsOption) {
        selectedOption = option
        binding.apply {
            ivGoodsOptionImg.loadImage(option.imagesUrl)
            tvPrice.text = option.price.toMoneyStringGoBroadBlack(24.dp())
            tvOriginPrice.text = option.originPrice.toOriginMoneyString()
            // ORs in the strike-through bit so any paint flags already set are kept.
            tvOriginPrice.paint.flags = tvOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            val stock = option.inventory.toLong()
            tvSoldCount.text = "剩余：${stock}件"
            numView.setMaxNum(stock)
            // Replaced on each selection, so only the current option's price drives the button; a
            // count of 0 disables buying.
            numView.numChangeListener = { num ->
                if (num == 0L) {
                    tvBuy.isEnabled = false
                    tvBuy.text = "立即支付"
                } else {
                    refreshBuyButton()
                }
            }
            // Stock of 0 or less disables the button and shows the restock label instead of a
            // price.
            tvBuy.isEnabled = stock > 0
            if (stock > 0) {
                refreshBuyButton()
            } else {
                tvBuy.text = "待平台补货"
            }
        }
    }

    fun refreshBuyButton() {
        // Price comes from the selected option and the current numView count, e.g. option price 10
        // with count 3 gives whatever getTotalPrice returns for 3.
        val totalPrice =
            selectedOption?.getTotalPrice(binding.numView.num)?.toMoneyStringGoBroadBlack(22.dp())
        binding.tvBuy.text =
            totalPrice?.let { SpannableStringBuilder("立即支付 ").append(it) }
    }

    override fun initListeners() {

    }

}
