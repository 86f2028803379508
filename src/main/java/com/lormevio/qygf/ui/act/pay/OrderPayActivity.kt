/*
 * Shows the payment page for one order: it reads the order number, price, optional goods JSON,
 * order type and a time value from the intent extras that start() writes, then fills in the order
 * and goods views. The chosen payment type is kept only in the isSelected and isVisible flags of
 * the two option views. setWechatSelected changes those flags, a server request for supported pay
 * types can hide either option, and getSelectedPayType reads them back for startPay. Pressing back
 * or the title back button opens a confirmation dialog instead of leaving, and its cancel path can
 * also cancel the order on the server.
 */
package com.lormevio.qygf.ui.act.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.core.view.isVisible
import actions.CountdownAction
import actions.StartPayAction
import com.drake.net.Post
import com.drake.net.time.Interval
import com.drake.net.utils.scope
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.BasicWebActivity
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.bean.PayGoodsInfo
import com.lormevio.qygf.bean.res.PayTypeInfo
import com.lormevio.qygf.databinding.ActivityPhoneOrderPayBinding
import com.sjyaz.qygf.R
import util.ToastUtils
import app.checklink.loadImg
import common.nullToEmpty
import app.ui2.CommonDialogs
import app.ui2.GsonUtil
import app.ui2.PackageUtils
import app.phone2.appendClickableSpan
import app.phone2.setOnClickAction

/**
 * 支付宝、微信支付页面
 *
 */
class OrderPayActivity: BasicTitleVBActivity<ActivityPhoneOrderPayBinding>() {

    companion object {
        /**
         * These keys tie start() to onContentInit; KEY_ORDER_TYPE is public, so code outside this
         * class can refer to it.
         */
        private const val KEY_ORDER_NUM = "params_key_order_num"
        private const val KEY_ORDER_PRICE = "params_key_order_price"
        private const val KEY_ORDER_CREATE_TIME = "params_key_order_create_time"
        private const val KEY_ORDER_GOODS_INFO = "params_key_order_goods_info"
        const val KEY_ORDER_TYPE = "params_key_order_type"

        /**
         * A missing extra gives an empty string, so the cancel request in showBackTipDialog always
         * sends a string.
         */
        fun getOrderNum(intent: Intent): String {
            return intent.getStringExtra(KEY_ORDER_NUM).nullToEmpty()
        }

        /**
         * 开启订单支付界面
         *
         * @param context 上下文
         * @param orderNum 订单号
         * @param orderPrice 订单价格
         * @param createTime 订单的创建时间
         * @param goodsInfo 商品信息
         */
        fun start(
            context: Context,
            orderNum: String,
            orderPrice: String,
            createTime: Long = -1,
            goodsInfo: PayGoodsInfo? = null,
            orderType: Int = 0
        ) {
            // goodsInfo is stored as JSON only when it is non-null, so a missing extra later means
            // no goods section; createTime keeps -1 as its "not given" value.
            val intent = Intent(context, OrderPayActivity::class.java).apply {
                putExtra(KEY_ORDER_NUM, orderNum)
                putExtra(KEY_ORDER_PRICE, orderPrice)
                putExtra(KEY_ORDER_CREATE_TIME, createTime)
                goodsInfo?.let {
                    putExtra(KEY_ORDER_GOODS_INFO, GsonUtil.toJson(it))
                }
                putExtra(KEY_ORDER_TYPE, orderType)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Stays null unless the intent carries non-empty goods JSON; it decides whether the goods
     * layout is shown.
     */
    var goodsInfo: PayGoodsInfo? = null
    /**
     * Compared with 4 in showBackTipDialog to decide whether leaving the page cancels the order.
     */
    var orderType: Int = 0

    /**
     * 订单支付时限，默认15分钟（单位：秒）
     */
    var countDownSeconds = 15 * 60
    /**
     * Nothing in this class assigns it, and onDestroy cancels it only when it is non-null.
     */
    var countDownInterval: Interval? = null

    /**
     * Reads the extras in the same form start() wrote them; without goods info the goods layout
     * keeps its default visibility and margin.
     */
    override  fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)

        title("订单支付")
        back {
            showBackTipDialog()
        }

        // An empty string covers both a missing extra and no goods, so fromJson only runs on real
        // input.
        val goodsInfoStr = intent.getStringExtra(KEY_ORDER_GOODS_INFO).nullToEmpty()
        if (goodsInfoStr.isNotEmpty()) {
            goodsInfo = GsonUtil.fromJson(goodsInfoStr, PayGoodsInfo::class.java)
        }
        orderType = intent.getIntExtra(KEY_ORDER_TYPE, 0)
        mViewBind.apply {
            if (goodsInfo != null) {
                // 如果商品信息不为空，显示商品信息布局，并调整布局
                val params = tvCountDown.layoutParams as ViewGroup.MarginLayoutParams
                // Adds a 20dp top margin to the countdown view when the goods block is shown.
                params.topMargin = ToastUtils.dp(20)

                clGoodsInfo.isVisible = true
                ivGoodsImg.loadImg(goodsInfo?.goodsImage)
                tvGoodsName.text = goodsInfo?.goodsName
                tvGoodsOptionMsg.text = goodsInfo?.goodsOptionMsg
            }

            // 协议文字可点击，打开会员服务协议页面
            val agreementStr = getString(R.string.agreement_vip)
            // The span opens the member service agreement page, titled with the app name.
            tvAgreement.appendClickableSpan(agreementStr, R.color.color_3e77f6) {
                BasicWebActivity.launch(this@OrderPayActivity, getString(R.string.app_name) + "会员服务协议", "https://download.example/html/service.html")
            }

            val orderPrice = intent.getStringExtra(KEY_ORDER_PRICE).nullToEmpty()
            tvTotalPrice.text = orderPrice

            // 默认使用微信支付
            clPayWechat.isSelected = true
            // Both click handlers go through setWechatSelected, so exactly one option is selected
            // after any click.
            clPayWechat.setOnClickListener {
                setWechatSelected(true)
            }
            clPayAli.setOnClickListener {
                setWechatSelected(false)
            }

            tvPay.setOnClickAction {
                startPay()
            }

            // Runs with the page lifecycle; a null or empty list leaves both options visible with
            // the wxpay option still selected.
            scopeNetLife {
                // 获取服务器支持的支付方式
                val payTypeList = Post<MutableList<PayTypeInfo>?>("pay/pay-type").await()
                if (!payTypeList.isNullOrEmpty()) {
                    val aliVisible = payTypeList.any { it.type == "alipay" }
                    val wxVisible = payTypeList.any { it.type == "wxpay" }
                    // Example: a list with only "alipay" hides the wxpay option and moves the
                    // selection to alipay; with only "wxpay" the selection stays put; with neither
                    // type both options are hidden and getSelectedPayType returns "".
                    if (!wxVisible && aliVisible) {
                        clPayWechat.isSelected = false
                        clPayAli.isSelected = true
                    }
                    clPayAli.isVisible = aliVisible
                    clPayWechat.isVisible = wxVisible
                }
            }

            // 计算支付剩余时间
            val orderCreateTime = intent.getLongExtra(KEY_ORDER_CREATE_TIME, -1)
            // -1 is the default from start(); any other value replaces the 15-minute default.
            if (orderCreateTime != -1L) {
                countDownSeconds = orderCreateTime.toInt()
            }
            // 开始执行倒计时
            ToastUtils.startCountDown(this@OrderPayActivity, countDownSeconds - 1, CountdownAction(this@OrderPayActivity))
        }
    }



    /**
     * Handles the hardware back key the same way as the title back button, and returning true
     * stops the default finish.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackTipDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Checks run in order: a pay type must be chosen, then the matching app must be installed, and
     * only then does payment start.
     */
    fun startPay() {
        val payType = getSelectedPayType()
        if (payType.isEmpty()) {
            ToastUtils.toast("请选择支付方式")
        } else if (payType == "wxpay" && !PackageUtils.isInstalled("com.tencent.mm")) {
            ToastUtils.toast(getString(R.string.tip_install_wechat))
        } else if (payType == "alipay" && !PackageUtils.isInstalled("com.eg.android.AlipayGphone")) {
            ToastUtils.toast(getString(R.string.tip_install_alipay))
        } else {
            // StartPayAction runs inside a loading-dialog scope, with this activity passed in.
            scopeDialog(block = StartPayAction(this))
        }
    }

    /**
     * A hidden option never counts, even if its selected flag is still set.
     */
    fun getSelectedPayType(): String {
        return if (mViewBind.clPayWechat.isSelected && mViewBind.clPayWechat.isVisible) {
            "wxpay"
        } else if (mViewBind.clPayAli.isSelected && mViewBind.clPayAli.isVisible) {
            "alipay"
        } else {
            ""
        }
    }

    /**
     * Sets the two flags to opposite values, so one option is always selected.
     */
    fun setWechatSelected(isWechat: Boolean) {
        mViewBind.clPayWechat.isSelected = isWechat
        mViewBind.clPayAli.isSelected = isWechat.not()
    }

    override fun onDestroy() {
        // The paid-check started by StartPayAction ends with the page.
        countDownInterval?.cancel()
        super.onDestroy()
    }

    /**
     * The "确定" button is the negative button and leaves the page; the trailing lambda is the
     * positive "立即支付" button.
     */
    fun showBackTipDialog() {
        CommonDialogs.showConfirmDialog(
            this@OrderPayActivity,
            R.drawable.ic_action_tip,
            "温馨提示",
            "您有一笔订单暂未支付，确定要退出吗？",
            negativeTxt = "确定",
            positiveTxt = "立即支付",
            negativeCallBack = {
                if (orderType == 4) {
                    // This cancel request only runs for orderType 4, and finish() below is called
                    // without waiting for it.
                    scope {
                        Post<MutableList<EmptyBean>>("order/cancel-up-instance") {
                            // The order number comes from this activity's own intent, so it is ""
                            // if start() was never used.
                            addQuery("order_num", getOrderNum(intent))
                        }.await()
                    }
                }
                finish()
            }
        ) {
            // Gives the user a second try through the same checks as the pay button.
            startPay()
        }
    }

}
