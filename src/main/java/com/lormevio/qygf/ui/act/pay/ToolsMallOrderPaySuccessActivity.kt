/*
 * Shows the result of a paid order. It starts loading the order detail by order number and opens a
 * centered dialog at the same time. Closing the dialog goes home. Confirming calls
 * dispatchOrderResult, which acts on the number of codes in cdkData. With none, it fetches again
 * and lets OrderSuccessRedirectAction run afterwards. With one, it copies the code to the
 * clipboard and goes home. With more than one, it opens the order detail. The first fetch and the
 * dialog are not ordered, so a quick confirm may find orderDetail still null.
 */
package com.lormevio.qygf.ui.act.pay

import app.pay.actions.OrderSuccessRedirectAction
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import common.StringUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.OrderDetailRes
import com.lormevio.qygf.databinding.ActivityToolsMallOrderPaySuccessBinding
import com.lormevio.qygf.databinding.DialogToolsMallPaySuccessBinding
import com.lormevio.qygf.ui.act.HomeActivity
import app.ui2.CommonDialogs
import util.ToastUtils

class ToolsMallOrderPaySuccessActivity: BasicTitleVBActivity<ActivityToolsMallOrderPaySuccessBinding>() {
    /**
     * This stays null until requestCdk succeeds. dispatchOrderResult reads it from the companion.
     */
    private var orderDetail: OrderDetailRes? = null
    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("订单详情")

        val intent = intent
        // A missing extra becomes an empty string, which is still sent as the query value.
        val orderNum = StringUtils.nullToEmpty(intent.getStringExtra(PARAMS_KEY_ORDER_NUM))
        // No callback is given here; the stored result is only used when the user confirms.
        requestCdk(orderNum, null)
        val cancelAction: () -> Unit = {
            //回到首页-云手机
            HomeActivity.start(this)
        }
        val confirmAction: () -> Unit = {
            dispatchOrderResult(this, orderNum, true)
        }

        val binding = DialogToolsMallPaySuccessBinding.inflate(LayoutInflater.from(this))
        val builder = CommonDialogs.DialogBuilder(this)
            .setBinding(binding)
            .setGravity(CommonDialogs.DialogBuilder.Gravity.CENTER)
            .setCancelOnTouchOutside(true)
        val dialog = builder.create()
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
            cancelAction()
        }
        binding.tvPositive.setOnClickListener {
            dialog.dismiss()
            confirmAction()
        }
        dialog.show()
    }

    private fun openOrderDetail(orderNum: String) {
        // Home is started first and the detail screen on top of it, so going back from the detail
        // screen lands on home.
        startActivity(Intent(this, HomeActivity::class.java))
        val intent = Intent(this@ToolsMallOrderPaySuccessActivity, OrderDetailActivity::class.java)
        intent.putExtra("orderNum", orderNum)
        intent.putExtra("orderType", 2) //订单
        startActivity(intent)
    }

    /**
     * 请求订单信息，
     */
    private fun requestCdk(orderNum: String, callBack: (() -> Unit)?) {
        // The request is scoped to this activity's lifecycle, so it does not outlive the screen.
        scopeNetLife {
            this@ToolsMallOrderPaySuccessActivity.orderDetail = Post<OrderDetailRes>("assistant/order-detail") {
                addQuery("orderNum", orderNum)
            }.await()
            if(callBack != null) callBack()
        }.catch {
            // The callback also runs on failure, so the redirect still happens before the error is
            // handled.
            if(callBack != null) callBack()
            handleError(it)
        }
    }

    companion object {
        private const val PARAMS_KEY_ORDER_NUM = "params_key_order_num"

        @JvmStatic
        fun dispatchOrderResult(activity: ToolsMallOrderPaySuccessActivity, orderNum: String, needDetail: Boolean) {
            // A null detail or a null cdkData counts as zero codes.
            val size = activity.orderDetail?.cdkData?.size ?: 0
            if (size == 0) {
                if(needDetail) {
                    // OrderSuccessRedirectAction is passed as the callback, so it runs once the
                    // second fetch finishes or fails.
                    activity.requestCdk(orderNum,  OrderSuccessRedirectAction(activity, orderNum))
                } else {
                    activity.openOrderDetail(orderNum)
                }
            } else if (size == 1) {
                //直接显示
                ToastUtils.copyToClipboard(activity, StringUtils.nullToEmpty(activity.orderDetail?.cdkData?.firstOrNull()))
                val intent = Intent(activity, HomeActivity::class.java)
                activity.startActivity(intent)
            } else { //跳转订单详情
                activity.openOrderDetail(orderNum)
            }
        }
    }
}
