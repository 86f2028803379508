/*
 * Shows one order's details, fetched from the server by the order number and type passed in the
 * launch Intent. The refresh handler posts to a detail endpoint chosen by type, then fills shared
 * fields, switches the visible sections by the order's status string, and finally adjusts the
 * goods area by order type. For unpaid orders it runs a countdown that reloads the page at zero.
 * It also wires the cancel, pay, copy and buy-again actions. Any request failure shows the error
 * state instead of content.
 */
package com.lormevio.qygf.ui.act.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.bean.OrderDetailRes
import com.lormevio.qygf.bean.PayGoodsInfo
import com.lormevio.qygf.databinding.ActivityPhoneOrderDetailBinding
import com.lormevio.qygf.databinding.ItemOrderCdkBinding
import com.lormevio.qygf.ui.act.ToolsMallGoodsDetailActivity
import com.sjyaz.qygf.R
import app.ui2.CommonDialogs
import util.formatCountDown
import util.showToast
import util.ToastUtils
import app.checklink.loadImage
import common.StringUtils
import app.phone2.setOnClickAction

class OrderDetailActivity :
    BasicTitleVBActivity<ActivityPhoneOrderDetailBinding>() {
    /**
     * The launcher property returns the companion itself, so callers can write launcher.start(...)
     * or call start directly.
     */
    companion object {
        val launcher: Companion get() = this

        // 1 商品 2 工具 3 补差
        fun start(context: Context, orderNum: String, orderType: Int) {
            // The two extras written here are the only inputs the screen reads. onContentInit and
            // isGoodsOrder both fall back to type 1 when orderType is absent.
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("orderNum", orderNum)
            intent.putExtra("orderType", orderType)
            context.startActivity(intent)
        }

        /**
         * Reads the type from the activity's own Intent. A missing extra defaults to 1, so an
         * Intent without a type counts as a goods order.
         */
        fun isGoodsOrder(ac: OrderDetailActivity): Boolean {
            val orderType = ac.intent.getIntExtra("orderType", 1)
            return orderType == 1
        }
    }


    /**
     * Registers the load logic as the state layout's refresh callback, then calls showLoading at
     * the end to run it once. Later reloads (countdown end, successful cancel) go through the same
     * callback.
     */
    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("订单详情")
        val orderNum = intent.getStringExtra("orderNum")
        val orderType = intent.getIntExtra("orderType", 1)


        mViewBind.state.onRefresh {
            // scopeNetLife ties the request coroutine to the activity lifecycle. Errors thrown
            // inside the block land in the catch at the bottom.
            scopeNetLife {
                // Only type 2 (tools) uses the assistant endpoint. Types 1 and 3 both query the
                // ordinary order endpoint.
                val url = if (orderType == 2) {
                    "assistant/order-detail"
                } else {
                    "order/order-detail"
                }
                val orderDetail =
                    Post<OrderDetailRes>(url) {
                        addQuery("orderNum", orderNum)
                    }.await()
                // Content is shown as soon as the response arrives, before the views below are
                // filled.
                mViewBind.state.showContent()


                mViewBind.tvTotalPrice.text = orderDetail.price
                mViewBind.tvOrderNumValue.text = orderDetail.orderNum
                mViewBind.tvGoodsPrice.text = orderDetail.getUnitPrice()
                mViewBind.tvGoodsNum.text = "x" + orderDetail.num
                mViewBind.tvCopy.setOnClickAction {
                    ToastUtils.copyText(this@OrderDetailActivity, orderDetail.orderNum)
                    showToast("复制成功")
                }

                mViewBind.tvCreateTimeValue.text = orderDetail.createTime
                // Payment time and method use safe calls because payInfo may be absent, for
                // example on unpaid orders. In that case the text is set to null.
                mViewBind.tvPayTimeValue.text = orderDetail.payInfo?.payTime
                mViewBind.tvPayModelValue.text = orderDetail.payInfo?.payType



                val orderStatus = orderDetail.status
                // The status arrives as a string. Values other than "0", "1", "2", "3" and "-9"
                // match no branch and leave visibility as the layout or a previous load left it.
                when (orderStatus) {
                    "0" -> {
                        mViewBind.tvOrderStatusTxt.text = "已取消"
                        mViewBind.clPayModel.visibility = View.GONE
                        mViewBind.clUnPay.visibility = View.GONE
                        mViewBind.tvOrderStatusTxt.visibility = View.VISIBLE
                        mViewBind.clBottomUnPay.visibility = View.GONE
                        mViewBind.clPayTime.visibility = View.VISIBLE
                        mViewBind.tvPayTimeKey.text = "取消时间："
                        mViewBind.tvPayTimeValue.text = orderDetail.cancelTime
                        mViewBind.tvAgain.visibility = View.VISIBLE
                        mViewBind.tvPayTip.text = "需付款"

                    }

                    "1" -> {
                        //未支付
                        mViewBind.clUnPay.visibility = View.VISIBLE
                        mViewBind.clPayTime.visibility = View.GONE
                        mViewBind.clPayModel.visibility = View.GONE
                        mViewBind.tvOrderStatusTxt.visibility = View.GONE
                        mViewBind.tvPayPrice.text = StringUtils.formatPrice(orderDetail.price)

                        // 倒计时

                        val countDownTime = orderDetail.cancelCountDownTime
                        // A zero countdown means no timer is started, so the countdown texts keep
                        // their layout values.
                        if (countDownTime != 0L) {
                            // The remaining seconds are narrowed to Int here, but the callback
                            // reports Long values, which are compared with 0L.
                            ToastUtils.startCountDown(this@OrderDetailActivity, countDownTime.toInt()) {
                                // When the timer reaches zero the page reloads through the refresh
                                // callback, so the server's new status (typically no longer
                                // unpaid) is shown.
                                if (it == 0L) {
                                    // 刷新
                                    mViewBind.state.showLoading(refresh = true)
                                } else {
                                    // Writing the remaining time back into the response object
                                    // means the pay button below passes the current remaining
                                    // seconds, not the value first fetched. For example, with it =
                                    // 125 the text becomes 2分5秒.
                                    orderDetail.cancelCountDownTime = it
                                    mViewBind.tvCountDown.text = "${
                                        "${
                                            it / 60
                                        }分${
                                            it % 60
                                        }秒"
                                    }"

                                    mViewBind.tvPayCountDown.text = "付款${it.formatCountDown()}"
                                }
                            }
                        }

                        mViewBind.tvOrderStatusTxt.text = "未支付"
                        mViewBind.tvPayTip.text = "需付款"


                        // 底部control

                        mViewBind.clBottomUnPay.visibility = View.VISIBLE

                        mViewBind.tvCancel.setOnClickAction {
                            CommonDialogs.showOrderCancelDialog(
                                mViewBind.root.context
                            ) {
                                // scopeDialog shows a progress dialog while the cancel request
                                // runs. The response list is ignored, and only success or failure
                                // matters. On success the page reloads to show the new status.
                                scopeDialog {
                                    Post<MutableList<EmptyBean>>("order/cancel-order") {
                                        addQuery("orderNum", orderDetail.orderNum)
                                    }.await()
                                    showToast("取消成功")
                                    mViewBind.state.refresh()
                                }.catch {
                                    handleError(it)
                                }
                            }
                        }

                        mViewBind.tvPayCountDown.setOnClickAction {
                            // Goods orders pass no product summary to the payment screen. Other
                            // types build one from the goods and option info, with nulls turned
                            // into empty strings. For example, option name Red and num 2 give the
                            // line "Red x 2".
                            val payInfo: PayGoodsInfo? = if (isGoodsOrder(this@OrderDetailActivity)) {
                                null
                            } else {
                                val id = StringUtils.nullToEmpty(orderDetail.goodsInfo?.id)
                                val title =
                                    StringUtils.nullToEmpty(orderDetail.goodsInfo?.goodsName)
                                val img =
                                    StringUtils.nullToEmpty(orderDetail.goodsOptionsInfo?.imagesUrl)
                                val content = StringUtils.nullToEmpty(orderDetail.goodsOptionsInfo?.name)
                                PayGoodsInfo(
                                    id,
                                    title,
                                    img,
                                    String.format("%s x %s", content, orderDetail.num)
                                )
                            }

                            // The payment screen receives the live remaining time kept updated by
                            // the countdown callback above.
                            OrderPayActivity.start(
                                mViewBind.root.context,
                                orderDetail.orderNum,
                                orderDetail.price,
                                orderDetail.cancelCountDownTime,
                                payInfo
                            )
                        }
                    }

                    "2" -> {
                        mViewBind.clUnPay.visibility = View.GONE
                        mViewBind.clStatus.visibility = View.VISIBLE
                        mViewBind.tvAgain.visibility = View.VISIBLE
                        mViewBind.ivStatus.setImageResource(R.drawable.ic_phone_order_complete)
                        mViewBind.tvStatus.text = "待发货"

                        mViewBind.tvPayTip.text = "已付款"
                    }

                    "3" -> {
                        mViewBind.clStatus.visibility = View.VISIBLE
                        mViewBind.tvAgain.visibility = View.VISIBLE
                        mViewBind.ivStatus.setImageResource(R.drawable.ic_phone_order_complete)
                        mViewBind.tvStatus.text = "订单已完成"
                        // 展示CDK

                        mViewBind.tvPayTip.text = "已付款"


                        // CDK codes are listed only for completed orders that are not goods orders
                        // and have at least one code. Scrolling is disabled so the list sizes
                        // inside the page's own scroll.
                        if (!isGoodsOrder(this@OrderDetailActivity) && orderDetail.cdkData.isNotEmpty()) {
                            mViewBind.llCdkRoot.visibility = View.VISIBLE
                            mViewBind.rvCdk.linear(scrollEnabled = false).setup {
                                addType<String>(R.layout.item_order_cdk)
                                onBind {
                                    val m = getModel<String>()
                                    // getBindingOrNull may return null, in which case the row is
                                    // left unbound. Each row's copy button copies only its own
                                    // code string.
                                    getBindingOrNull<ItemOrderCdkBinding>()?.apply {
                                        tvCdk.text = m
                                        ivCdkCopy.setOnClickAction {
                                            ToastUtils.copyText(this@OrderDetailActivity, m)
                                            showToast("复制成功")
                                        }
                                    }
                                }
                            }.models = orderDetail.cdkData

                        }


                    }

                    "-9" -> {
                        mViewBind.tvOrderStatusTxt.text = "已退款"
                        mViewBind.tvPayTip.text = "已付款"
                        mViewBind.clStatus.visibility = View.GONE
                        mViewBind.tvAgain.visibility = View.VISIBLE
                        mViewBind.clPayTime.visibility = View.GONE
                        mViewBind.clPayModel.visibility = View.GONE
                    }
                }

                // This block runs after the status block, so its visibility changes win. For type
                // 3, the bottom pay bar is hidden even when status "1" made it visible, and so is
                // the buy-again button.
                when (orderType) {
                    1 -> {


                        // 商品订单
                        mViewBind.ivLogo.loadImage(orderDetail.goodsInfo?.img)
                        mViewBind.tvGoodsName.text = orderDetail.goodsInfo?.goodsContent
                        mViewBind.tvGoodsDetail.text = orderDetail.goodsInfo?.goodsDetail
                        mViewBind.tvAgain.setOnClickAction {
                            PhoneGoodsActivity.launch(this@OrderDetailActivity)
                        }
                    }

                    2 -> {
                        mViewBind.ivLogo.loadImage(orderDetail.goodsOptionsInfo?.imagesUrl)
                        mViewBind.tvGoodsName.text = orderDetail.goodsInfo?.goodsName
                        mViewBind.tvGoodsDetail.text = orderDetail.goodsOptionsInfo?.name
                        mViewBind.tvAgain.setOnClickAction {
                            ToolsMallGoodsDetailActivity.start(
                                mViewBind.root.context,
                                orderDetail.goodsId
                            )
                        }
                    }

                    3 -> {
                        // Difference-payment orders have no product, so the app logo and fixed
                        // labels are shown.
                        mViewBind.ivLogo.loadImage(R.mipmap.app_logo)
                        mViewBind.tvGoodsName.text = "补差价"
                        mViewBind.tvGoodsDetail.text = "补款"
                        mViewBind.tvAgain.visibility = View.GONE
                        mViewBind.clBottomUnPay.visibility = View.GONE
                    }
                }


            }.catch {
                // Any failure in the request or in filling the views is passed to handleError,
                // then the state layout switches to its error view.
                handleError(it)
                mViewBind.state.showError()
            }
        }.showLoading()
    }
}
