/*
 * Sells cloud phones by VIP grade. Once the grade list arrives, it builds one page per grade,
 * links those pages to the horizontal tab view, and wires the add, reduce and pay buttons.
 * updatePriceText recomputes the pay button label from goodsInfo and quantity, and enlarges the
 * currency sign and the whole-number part of the total.
 */
package com.lormevio.qygf.ui.act.pay

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import androidx.fragment.app.Fragment
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicVipLevelActivity
import com.lormevio.qygf.bean.TabBean
import com.lormevio.qygf.bean.res.PhoneGoodsInfo
import com.lormevio.qygf.bean.res.PhoneVipLevel
import com.lormevio.qygf.databinding.ActivityPhoneGoodsBinding
import com.sjyaz.qygf.R
import util.format2Decimal
import util.dp
import com.flyco.tablayout.listener.CustomTabEntity
import app.pay.actions.AddClickListener
import app.pay.actions.checkFirstOrderTag
import app.pay.actions.ModifyClickListener
import app.pay.actions.PhoneGoodsConfirmClickListener
import app.adapter.CloudSpacePagerAdapter
import androidx.core.os.bundleOf
import app.ui.PhoneGoodsFragment
import app.phone2.setOnClickAction

/**
 * 购买云手机商品
 */
class PhoneGoodsActivity : BasicVipLevelActivity<ActivityPhoneGoodsBinding>() {

    /**
     * Null until goods are chosen; while it is null updatePriceText leaves the pay text as it is.
     */
    var goodsInfo: PhoneGoodsInfo? = null
    var tabs = arrayListOf<CustomTabEntity>(TabBean("VIP"), TabBean("GVIP"),TabBean("KVIP"), TabBean("SVIP"))
    /**
     * Multiplies the unit price in updatePriceText.
     */
    var quantity = 1

    override fun showLevels(gradeList: List<PhoneVipLevel>) {

        title("购买云手机")
        setTitleBg(R.drawable.ic_phone_goods_top_bg)
        setTitleTextColor(R.color.theme_phone_goods_title_txt_color)
        backIconTint(R.color.theme_phone_goods_title_back_tint_color)

        // The first-order check runs in a network scope tied to this activity's lifecycle.
        scopeNetLife {
            checkFirstOrderTag(this@PhoneGoodsActivity)
        }
        mViewBind.apply {
            tabHorizontalView.setData(gradeList)

            val adapter = CloudSpacePagerAdapter(this@PhoneGoodsActivity)
            val fragments = ArrayList<Fragment>()
            // One fragment per grade, in list order, so page i matches entry i in
            // tabHorizontalView.
            for (level in gradeList) {
                fragments.add(
                    PhoneGoodsFragment().apply {
                        // Each page receives its grade name and setting image as arguments.
                        arguments = bundleOf(
                            "phone_goods_level" to level.gradeName,
                            "phone_goods_level_img" to level.settingImage
                        )
                    }
                )
            }
            adapter.setFragments(fragments)
            viewPager.adapter = adapter
            tabHorizontalView.setViewPager(viewPager)


            ivAdd.setOnClickListener(AddClickListener(this@PhoneGoodsActivity, mViewBind, 0))
            ivReduce.setOnClickListener(ModifyClickListener(this@PhoneGoodsActivity, mViewBind, 0))
            tvPay.setOnClickAction(PhoneGoodsConfirmClickListener(this@PhoneGoodsActivity))

        }

    }

    /**
     * Reads goodsInfo and quantity at call time, so it must be called again after either one
     * changes for the label to match.
     */
    fun updatePriceText() {
        val info = goodsInfo
        if (info != null) {
            // The unit price string is parsed as a double and multiplied, e.g. "19.9" with
            // quantity 2 gives 39.8.
            val price = info.price.toDouble() * quantity
            var priceValue = price.toString()
            var content = getString(R.string.phone_pay_content, price.format2Decimal())
            var unitContent = getString(R.string.rmb)
            // only the integer part of the price gets the larger text size
            priceValue = price.format2Decimal().substringBefore('.')
            // indexOf gives the first match in the formatted content, and that match is where each
            // size span starts.
            val startUnit = content.indexOf(unitContent)
            val startPrice = content.indexOf(priceValue)

            // Both spans use exclusive bounds, so text typed at their edges would not take the
            // larger size.
            val span = SpannableStringBuilder(content)
            span.setSpan(
                AbsoluteSizeSpan(dp(14)),
                startUnit,
                startUnit + unitContent.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.setSpan(
                AbsoluteSizeSpan(dp(22)),
                startPrice,
                startPrice + priceValue.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Assigning the SpannableStringBuilder keeps both size spans in the button text.
            mViewBind.tvPay.text = span
        }
    }

    companion object {

        fun launch(context: Context) {
            context.startActivity(Intent(context, PhoneGoodsActivity::class.java))
        }
    }
}
