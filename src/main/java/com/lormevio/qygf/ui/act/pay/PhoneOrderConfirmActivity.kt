/*
 * Shows the order confirmation for a phone goods purchase and places the order. The goods arrive
 * as a JSON extra and are decoded in onContentInit, which fills in the goods details and the total
 * price. The merge/split choice is kept in the selected state of two views and is read only when
 * confirm is tapped. Confirming posts order/make-order inside a dialog scope, then opens
 * OrderPayActivity with the returned order number and the total as displayed.
 */
package com.lormevio.qygf.ui.act.pay

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.google.gson.reflect.TypeToken
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.OrderRes
import com.lormevio.qygf.bean.res.PhoneGoodsInfo
import com.lormevio.qygf.databinding.ActivityPhoneOrderConfirmBinding
import com.sjyaz.qygf.R
import util.ToastUtils
import app.phone2.setOnClickAction
import app.phone2.setVisible
import app.checklink.ImageLoader
import app.ui2.GsonUtil
import com.lormevio.qygf.net.error.catchResError

class PhoneOrderConfirmActivity : BasicTitleVBActivity<ActivityPhoneOrderConfirmBinding>() {

    companion object {
        /**
         * The goods are passed as a JSON string under the same keys that onContentInit reads, so
         * both sides must change together.
         */
        fun start(activity: FragmentActivity, goods: PhoneGoodsInfo?, num: Int, goodsType: Int) {
            val intent = Intent(activity, PhoneOrderConfirmActivity::class.java)
            intent.putExtra("params_key_phone_goods", GsonUtil.toJson(goods))
            intent.putExtra("params_key_num", num)
            intent.putExtra("params_key_goods_type", goodsType)
            activity.startActivity(intent)
        }
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("确认订单")
        val goods =
            intent.getStringExtra("params_key_phone_goods")?.takeIf { it.isNotEmpty() }
                ?.let {
                    GsonUtil.gson.fromJson<PhoneGoodsInfo>(it, object : TypeToken<PhoneGoodsInfo>() {}.type)
                } ?: return
        val num = intent.getIntExtra("params_key_num", 0)
        // The merge/split choice only appears for more than one unit; with num = 1 it is hidden,
        // but tvMerge stays selected, so the order is still sent as method 1.
        mViewBind.llComposition.setVisible(num > 1)
        // Merge starts selected and split unselected, so an untouched choice sends a merged order.
        mViewBind.tvAdd.isSelected = true
        mViewBind.tvMerge.isSelected = true

        mViewBind.tvSplit.setOnClickAction {
            selectMerge(false)
        }
        mViewBind.tvMerge.setOnClickAction {
            selectMerge(true)
        }

        ImageLoader.load(mViewBind.ivLogo, goods.img)
        mViewBind.tvGoodsName.text = goods.goodsName
        mViewBind.tvGoodsDesc.text = goods.goodsDetail
        mViewBind.tvGoodsPrice.text = ToastUtils.formatPrice(goods.price.toDouble())
        mViewBind.tvGoodsNum.text = "x$num"
        mViewBind.tvCompositionTip.text =
            getString(R.string.phone_buy_composition_tip, num.toString())
        mViewBind.tvMerge.text = getString(R.string.phone_buy_composition_merge)
        mViewBind.tvSplit.text = getString(R.string.phone_buy_composition_split,num.toString())
        // For example, a price of 99.5 with num 2 formats 199.0; a missing num extra defaults to 0
        // and shows a total of 0.
        mViewBind.tvTotalPrice.text = ToastUtils.formatPrice(goods.price.toDouble() * num)
        mViewBind.tvConfirm.setOnClickAction {
            scopeDialog {
                val orderRes = Post<OrderRes>("order/make-order") {
                    addQuery("goodsId", goods.id)
                    addQuery("num", num)
                    addQuery("yunType", 1)
                    // 1 = merged order, 2 = split order
                    addQuery("method", if (!mViewBind.tvMerge.isSelected) 2 else 1)
                    addQuery("order_from", intent.getIntExtra("params_key_goods_type", 0))
                }
                val data = orderRes.await()
                // The total is passed as the already formatted text, not recomputed from the
                // price.
                OrderPayActivity.start(this@PhoneOrderConfirmActivity, data.order_num, mViewBind.tvTotalPrice.text.toString())
            }.catch {
                // Errors from the request or from await are handed to catchResError instead of
                // reaching the click handler.
                catchResError(it)
            }
        }
    }

    /**
     * Keeps exactly one of the two options selected, and confirm reads only tvMerge.
     */
    private fun selectMerge(isMerge: Boolean) {
        mViewBind.tvMerge.isSelected = isMerge
        mViewBind.tvSplit.isSelected = !isMerge
    }
}
