/*
 * Renews one or more cloud phones whose list arrives as JSON in the launching intent. The phones
 * fill one list, and their first phone's grade is used to fetch purchasable goods into a second,
 * single-choice list. The plus/minus buttons and goods taps change `goodsCount` and
 * `selectedGoods`. `refreshPrice` then turns the current selection and counts into `totalPrice`
 * and the pay button label. Paying posts a batch order for every phone and opens
 * `OrderPayActivity` with the returned order number and `totalPrice`. `refreshPrice` does nothing
 * until a goods item has been selected.
 */
package com.lormevio.qygf.ui.act.pay

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.OrderRes
import com.lormevio.qygf.bean.res.PhoneGoods
import com.lormevio.qygf.bean.res.PhoneGoodsInfo
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.ActivityPhoneRenewGoodsBinding
import com.lormevio.qygf.databinding.ItemPhoneGoodsBinding
import com.lormevio.qygf.databinding.ItemPhoneRenewPhoneInfoBinding
import com.sjyaz.qygf.R
import app.ui2.GsonUtil
import com.lormevio.qygf.net.error.catchResError
import util.formatPrice
import util.dp2px
import util.format2Decimal
import app.phone2.setOnClickAction
import androidx.core.view.isVisible

class PhoneRenewGoodsActivity : BasicTitleVBActivity<ActivityPhoneRenewGoodsBinding>() {

    companion object {

        private const val PARAMS_KEY_PHONE_LIST = "params_key_phone_list"

        /**
         * Returns null when the extra is absent or empty, otherwise parses it with GsonUtil as a
         * list of PhoneInstance.
         */
        fun getPhoneInstanceList(intent: Intent): List<PhoneInstance>? {
            val json = intent.getStringExtra(PARAMS_KEY_PHONE_LIST)
            return if (json.isNullOrEmpty()) null else GsonUtil.fromJson<List<PhoneInstance>>(json)
        }

    }

    /**
     * Stays null until the goods request returns at least one item or the user taps one.
     */
    var selectedGoods: PhoneGoodsInfo? = null
    var phoneCount = 1
    var goodsCount = 1
    /**
     * Plain Double.toString of the last computed total, handed to the payment screen, and empty
     * until `refreshPrice` first runs with a selection.
     */
    var totalPrice = ""

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("云手机续费")
        val phoneList = getPhoneInstanceList(intent)
        // With no phones only the status bar and title are set, and no lists, handlers or request
        // are created.
        if (phoneList.isNullOrEmpty()) {
            return
        }
        phoneCount = phoneList.size
        // Goods are fetched for the first phone's grade alone, even when the passed phones have
        // different grades.
        val deviceModel = phoneList.first().gradeName
        mViewBind.run {
            ivAdd.setOnClickListener {
                goodsCount++
                tvNum.setText(goodsCount.toString())
                refreshPrice()
            }
            ivReduce.setOnClickListener {
                // Keeps the quantity at 1 or more, so each tap at 1 is ignored.
                if (goodsCount <= 1) {
                    return@setOnClickListener
                }
                goodsCount--
                tvNum.setText(goodsCount.toString())
                refreshPrice()
            }
            rvPhoneList.linear().setup {
                addType<PhoneInstance>(R.layout.item_phone_renew_phone_info)
                onBind {
                    getBindingOrNull<ItemPhoneRenewPhoneInfoBinding>()?.run {
                        val phoneInfo = getModel<PhoneInstance>()
                        tvVip.text = phoneInfo.gradeName
                        tvName.text = phoneInfo.userInstanceName
                        tvId.text = getString(R.string.phone_renew_phone_id, phoneInfo.id)
                    }
                }
            }.models = phoneList
            rvGoods.linear().setup {
                addType<PhoneGoodsInfo>(R.layout.item_phone_goods)
                onBind {
                    getBindingOrNull<ItemPhoneGoodsBinding>()?.run {
                        val goodsInfo = getModel<PhoneGoodsInfo>()
                        tvName.text = goodsInfo.goodsName
                        tvDesc.text = goodsInfo.goodsDetail
                        tvPrice.text = goodsInfo.price.formatPrice()
                        tvStock.isVisible = goodsInfo.isShowStock()
                        tvStock.text = if (goodsInfo.isStockEmpty()) {
                            "已售罄"
                        } else {
                            getString(R.string.phone_stock_num, goodsInfo.stock)
                        }
                        tvAveragePrice.text = goodsInfo.goodsContent
                        tvAveragePrice.isVisible = goodsInfo.goodsContent.isNotEmpty()
                        clItem.isSelected = goodsInfo.isChecked
                        // Captures the goods adapter so the click handler can reach every model,
                        // not just the bound one.
                        val adapter = this@setup
                        // Tapping sets `isChecked` true only on models whose id equals this item's
                        // id, redraws the whole list, stores the item as the selection and
                        // reprices.
                        root.setOnClickListener {
                            adapter.models?.forEach { model ->
                                if (model is PhoneGoodsInfo) {
                                    model.isChecked = model.id == goodsInfo.id
                                }
                            }
                            adapter.notifyDataSetChanged()
                            selectedGoods = goodsInfo
                            refreshPrice()
                        }
                    }
                }
            }
            // Registers the loader, which the trailing `showLoading` starts right away and which
            // also runs on each later refresh of the state layout.
            state.onRefresh {
                mViewBind.state.scopeNetLife {
                    val res = Post<PhoneGoods>("goods/get-yun-goods") {
                        addQuery("device", deviceModel)
                    }.await()
                    mViewBind.state.showContent()
                    val data = res.data
                    // Non-empty results preselect the first item so a price shows at once, while
                    // an empty list switches the layout to its empty state. In both cases the data
                    // is then assigned to the list.
                    if (data.isNotEmpty()) {
                        val tempGoods = data.first()
                        tempGoods.isChecked = true
                        selectedGoods = tempGoods
                        refreshPrice()
                    } else {
                        mViewBind.state.showEmpty()
                    }
                    mViewBind.rvGoods.models = data
                }.catch {
                    // Any failure from the request shows the error state before the error is
                    // passed to `handleError`.
                    mViewBind.state.showError()
                    handleError(it)
                }
            }.showLoading()
            tvPay.setOnClickAction {
                scopeDialog {
                    // Every passed phone is ordered at once, its instance codes joined by commas.
                    val phoneCodes = phoneList.map { it.instanceCode }
                    val orderRes = Post<OrderRes>("order/batch-make-order") {
                        addQuery("goodsId", selectedGoods?.id)
                        addQuery("num", goodsCount)
                        addQuery("yunType", 2)
                        addQuery("instanceCode", phoneCodes.joinToString(","))
                    }.await()
                    // The total shown on the button, not a value from the order response, goes to
                    // the payment screen.
                    OrderPayActivity.start(this@PhoneRenewGoodsActivity, orderRes.order_num, totalPrice)
                }.catch {
                    catchResError(it)
                }
            }
        }
    }

    /**
     * 刷新价格
     */
    fun refreshPrice() {
        selectedGoods?.run {
            // The total is unit price × phones × quantity. For example, price "10" with 3 phones
            // and quantity 2 gives 60.0, so `totalPrice` becomes "60.0".
            val goodsTotalPrice = price.toDouble() * phoneCount * goodsCount
            totalPrice = goodsTotalPrice.toString()
            val priceStr = getString(R.string.phone_pay_content, goodsTotalPrice.format2Decimal())
            val signStr = getString(R.string.rmb)
            // The part before '.' of the two-decimal text is the integer amount, e.g. "60" from
            // "60.00".
            val priceNumStr = goodsTotalPrice.format2Decimal().substringBefore('.')
            // `indexOf` takes the first match in the formatted text. The currency sign there is
            // drawn at 14dp and the integer digits at 22dp, while the rest keeps the view's own
            // size.
            val signSize = priceStr.indexOf(signStr)
            val priceNumSize = priceStr.indexOf(priceNumStr)
            val spannableString = SpannableStringBuilder(priceStr)
            spannableString.setSpan(AbsoluteSizeSpan(14.dp2px()), signSize, signSize + signStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(AbsoluteSizeSpan(22.dp2px()), priceNumSize, priceNumSize + priceNumStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mViewBind.tvPay.text = spannableString
        }
    }

}
