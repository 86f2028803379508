/*
 * Shows the payment success screen and opens a centered dialog as soon as the content is set up.
 * In the dialog, the negative button only closes it, and the positive button closes it and opens
 * HomeActivity without finishing this screen. The page buttons open the order detail or home and
 * finish this activity.
 */
package com.lormevio.qygf.ui.act.pay

import android.os.Bundle
import android.view.LayoutInflater
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.databinding.ActivityPhoneOrderPaySuccessBinding
import com.lormevio.qygf.databinding.DialogPaySuccessBinding
import com.lormevio.qygf.ui.act.HomeActivity
import app.phone2.setOnClickAction
import app.ui2.CommonDialogs
import common.StringUtils

class PhoneOrderPaySuccessActivity : BasicTitleVBActivity<ActivityPhoneOrderPaySuccessBinding>() {

    companion object {}

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("订单详情")
        // Shared home navigation, used by the dialog's positive button.
        val onClickAction = {
            HomeActivity.start(this)
        }
        val view = DialogPaySuccessBinding.inflate(LayoutInflater.from(this))
        val dialog = CommonDialogs.DialogBuilder(this).apply {
            binding = view
            gravity = CommonDialogs.DialogBuilder.Gravity.CENTER
            cancelOnTouchOutside = true
        }.create()
        view.tvNegative.setOnClickListener {
            dialog.dismiss()
        }
        view.tvPositive.setOnClickListener {
            dialog.dismiss()
            onClickAction()
        }
        // The dialog is shown on every call to onContentInit, not just once per order.
        dialog.show()
        mViewBind.tvOrderDetail.setOnClickListener {
            // A missing order number extra is passed through StringUtils.nullToEmpty before
            // reaching OrderDetailActivity.
            OrderDetailActivity.start(this, StringUtils.nullToEmpty(intent.getStringExtra("params_key_order_num")), 1)
            // Going back from the details does not return to this screen.
            finish()
        }

        mViewBind.tvBackHome.setOnClickAction {
            HomeActivity.start(this)
            // Finishing here, unlike the dialog's home action, removes this screen from the back
            // stack.
            finish()
        }
    }
}
