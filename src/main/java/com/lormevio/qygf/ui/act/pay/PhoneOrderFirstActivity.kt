/*
 * Shows first-order discount phone goods grouped by grade, lets the user pick one item and a
 * quantity, and hands both to the order confirmation screen. Loading starts from the state
 * layout's loading callback, which posts to the goods endpoint, groups the results and binds them
 * into nested lists. The child binder writes the chosen item and its row view into the activity
 * fields selectedGoods and selectedView. The quantity buttons and refreshPayText read those
 * fields, and the pay text stays unset until an item is selected.
 */
package com.lormevio.qygf.ui.act.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.noober.background.drawable.DrawableCreator
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.PhoneGoodsOrderFirstGroup
import com.lormevio.qygf.bean.res.PhoneGoods
import com.lormevio.qygf.bean.res.PhoneGoodsInfo
import com.lormevio.qygf.databinding.ActivityPhoneOrderFirstBinding
import com.lormevio.qygf.databinding.ItemPhoneGoodsFirstOrderChildBinding
import com.lormevio.qygf.databinding.ItemPhoneGoodsFirstOrderGroupBinding
import com.sjyaz.qygf.R
import util.dpToPx
import util.format2Decimal
import util.toast
import app.checklink.load
import kotlinx.coroutines.CoroutineScope
import util.withRmbSuffix
import app.phone2.setOnClickAction

class PhoneOrderFirstActivity : BasicTitleVBActivity<ActivityPhoneOrderFirstBinding>() {

    /**
     * The add and reduce handlers keep this between 1 and 10 inclusive.
     */
    var quantity: Int = 1
    var selectedGoods: PhoneGoodsInfo? = null
    /**
     * Row view of the current selection, kept so its highlight can be cleared when another row is
     * tapped.
     */
    var selectedView: View? = null

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        mViewBind.apply {
            title("首单钜惠")
            val gradientColor = DrawableCreator.Builder()
                .setGradientColor(
                    getColor(R.color.theme_first_order_top_gradient_bg_start_color),
                    getColor(R.color.theme_top_gradient_bg_end_color)
                ).build()
            setTopBg(gradientColor)
            // Showing loading runs ScopeLoadAction, which performs the request that
            // loadGoodsGroups makes.
            state.onLoading(ScopeLoadAction(this)).showLoading()
            rvList.linear().setup {
                addType<PhoneGoodsOrderFirstGroup>(R.layout.item_phone_goods_first_order_group)
                onBind(GroupBinder(this@PhoneOrderFirstActivity))
            }
            ivAdd.setOnClickListener {
                // At 10, tapping add only shows a toast and leaves the count at 10.
                if (quantity + 1 <= 10) {
                    quantity += 1
                    mViewBind.tvNum.text = quantity.toString()
                    refreshPayText()
                } else {
                    toast("不能超过10件")
                }
            }
            ivReduce.setOnClickListener {
                // At 1, tapping reduce returns early, so the count never drops below 1.
                if (quantity - 1 <= 0) {
                    return@setOnClickListener
                }
                quantity -= 1
                mViewBind.tvNum.text = quantity.toString()
                refreshPayText()
            }

            tvPay.setOnClickAction {
                if (selectedGoods == null) {
                    toast("请选择商品")
                    return@setOnClickAction
                }
                // The discounted realPrice is copied into price before the item goes to
                // confirmation; for example, realPrice 9.9 gives price "9.9".
                selectedGoods!!.price = selectedGoods!!.realPrice.toString()
                PhoneOrderConfirmActivity.start(this@PhoneOrderFirstActivity,
                    selectedGoods!!, quantity, 1)
            }
        }
    }

    inner class ScopeLoadAction(private val binding: ActivityPhoneOrderFirstBinding) :
        (View, Any?) -> Unit {
        override fun invoke(view: View, tag: Any?) {
            // The request runs in a scope tied to the view's lifecycle, and its failures are
            // handled by the net library's scope.
            view.scopeNetLife {
                loadGoodsGroups(binding)
            }
        }
    }

    inner class GroupBinder(private val activity: PhoneOrderFirstActivity) :
        (BindingAdapter.BindingViewHolder) -> Unit {
        override fun invoke(holder: BindingAdapter.BindingViewHolder) {
            val binding = holder.getBindingOrNull<ItemPhoneGoodsFirstOrderGroupBinding>()
            binding?.apply {
                val model = holder.getModel<PhoneGoodsOrderFirstGroup>()
                tvName.text = model.groupName
                // Each group bind builds its own child adapter and assigns that group's goods to
                // it.
                rvChild.linear().setup {
                    addType<PhoneGoodsInfo>(R.layout.item_phone_goods_first_order_child)
                    onBind(ChildItemBinder(activity))
                }.models = model.data
            }
        }
    }

    inner class ChildItemBinder(private val activity: PhoneOrderFirstActivity) :
        (BindingAdapter.BindingViewHolder) -> Unit {
        override fun invoke(holder: BindingAdapter.BindingViewHolder) {
            val binding = holder.getBindingOrNull<ItemPhoneGoodsFirstOrderChildBinding>()
            binding?.apply {
                val model = holder.getModel<PhoneGoodsInfo>()
                ivIcon.load(model.img)
                tvName.text = model.goodsName
                tvMsg.text = model.goodsDetail
                tvPrice.text = model.realPrice.format2Decimal()?.withRmbSuffix(12.dpToPx())
                // Binding a checked model makes it the selection. This is how the item pre-checked
                // in loadGoodsGroups reaches selectedGoods and the pay text without a tap.
                root.isSelected = model.isChecked
                if (model.isChecked) {
                    activity.selectedGoods = model
                    activity.selectedView = root
                    activity.refreshPayText()
                }
                // Unchecks the previously selected model, checks this one, moves the row highlight
                // to this root and refreshes the total; the old row is un-highlighted only if it
                // is still marked selected.
                fun onSelected() {
                    selectedGoods?.isChecked = false
                    model.isChecked = true
                    if (selectedView == null) {
                        selectedGoods = model
                        selectedGoods!!.price = model.realPrice.toString()
                        selectedView = root
                        selectedView!!.isSelected = true
                    } else {
                        if (selectedView!!.isSelected) {
                            selectedView!!.isSelected = false
                            selectedView = root
                            selectedView!!.isSelected = true
                            selectedGoods = model
                        } else {
                            selectedView = root
                            selectedView!!.isSelected = true
                            selectedGoods = model
                        }
                    }
                    refreshPayText()

                }
                root.setOnClickListener {
                    onSelected()
                }
            }
        }
    }

    fun refreshPayText() {
        val goods = selectedGoods ?: return
        // Example: realPrice 9.9 with quantity 3 gives a total of 29.7.
        val total = goods.realPrice * quantity
        total.toString()
        val payText = getString(R.string.phone_pay_content, total.format2Decimal())
        val rmbStr = getString(R.string.rmb)
        // Integer part of the formatted total, for example "29" from "29.70". It is enlarged to
        // 22dp while the currency sign is set to 14dp; both spans sit at the first occurrence of
        // their text in payText.
        val priceStr = total.format2Decimal().substringBefore('.')
        val rmbIndex = payText.indexOf(rmbStr)
        val priceIndex = payText.indexOf(priceStr)
        val payTextBuilder = SpannableStringBuilder(payText)
        payTextBuilder.setSpan(AbsoluteSizeSpan(14.dpToPx()), rmbIndex, rmbIndex + rmbStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        payTextBuilder.setSpan(AbsoluteSizeSpan(22.dpToPx()), priceIndex,
            priceIndex + priceStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mViewBind.tvPay.text = payTextBuilder
    }

    /**
     * Defined as an extension on CoroutineScope so it can only be called inside the scope started
     * by ScopeLoadAction; await suspends until the response is parsed into PhoneGoods.
     */
    private suspend fun CoroutineScope.loadGoodsGroups(binding: ActivityPhoneOrderFirstBinding) {
        val res = Post<PhoneGoods>("goods/get-yun-goods") {
            addQuery("device", "")
            addQuery("is_first_order", 1)
        }.await()
        binding.apply {
            state.showContent()
            // An empty result shows the empty state and leaves the list unbound.
            if (res.data.isEmpty()) {
                state.showEmpty()
                return
            }
            val list = res.data
            // groupBy keeps grades in the order they first appear, and each resulting group holds
            // at least one item.
            val groups = list.groupBy { it.grade }
            val groupList = groups.map {
                PhoneGoodsOrderFirstGroup(it.key, it.value)
            }
            if (groupList.isNotEmpty()) {
                // Checks the first item of the first group so that ChildItemBinder selects it on
                // bind; this cannot fail, since data was non-empty and every group has an item.
                groupList.first().data.first().isChecked = true
            }
            rvList.models = groupList
            state.showContent()
        }
    }

    companion object {
        /**
         * Opens the screen with no extras; goods are always fetched fresh on load.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PhoneOrderFirstActivity::class.java))
        }
    }
}
