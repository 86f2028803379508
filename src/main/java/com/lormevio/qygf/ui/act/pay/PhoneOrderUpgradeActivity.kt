package com.lormevio.qygf.ui.act.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.view.isVisible
import app.decoder.AppUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scope
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.bean.PhoneOrderUpgradeInfo
import com.lormevio.qygf.bean.res.ListPageResponse
import com.lormevio.qygf.databinding.ActivityPhoneOrderUpgradeBinding
import com.lormevio.qygf.databinding.ItemPhoneOrderUpgradeBinding
import com.sjyaz.qygf.R
import app.phone2.setOnClickAction
import util.ToastUtils

/**
 * 升级订单列表
 */
class PhoneOrderUpgradeActivity : BasicTitleVBActivity<ActivityPhoneOrderUpgradeBinding>() {

    /**
     * Holds every countdown that is still running, so onDestroy can cancel them all; each one is
     * also stored in the tag of its row's tvPay view.
     */
    private val timers = mutableSetOf<CountDownTimer>()

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        setTopGradientBg()
        title("升级订单")
        // The page shows this layout when a load adds no rows.
        mViewBind.page.setEmptyLayout(R.layout.layout_upgrade_order_list_empty)
        mViewBind.rvList.linear().setup {
            addType<PhoneOrderUpgradeInfo>(R.layout.item_phone_order_upgrade)
            onBind {
                getBindingOrNull<ItemPhoneOrderUpgradeBinding>()?.run {
                    val item = getModel<PhoneOrderUpgradeInfo>()
                    tvTitle.text = item.createTime
                    tvOrderNo.text = item.orderNum
                    tvChangeBeforeId.text = item.oldInstance
                    tvtvChangeAfterId.text = item.newInstance
                    // The grade change is shown as old and new joined by an arrow: oldGrade "1"
                    // and newGrade "3" give "1->3".
                    tvGrade.text = "%s->%s".format(item.oldGrade, item.newGrade)
                    tvTime.text = item.payTimeNum
                    tvPrice.text = item.price
                    ivCopy.setOnClickAction {
                        ToastUtils.copyToClipboard(
                            this@PhoneOrderUpgradeActivity,
                            item.orderNum
                        )
                        ToastUtils.toast("复制成功")
                    }

                    //取消订单
                    tvCancel.setOnClickAction {
                        // scopeDialog shows a dialog while the cancel request runs; after it
                        // succeeds, the page reloads so this row shows its new status.
                        scopeDialog {
                            Post<MutableList<EmptyBean>>("order/cancel-up-instance") {
                                addQuery("order_num", item.orderNum)
                            }.await()
                            ToastUtils.toast("取消成功")
                            mViewBind.page.refresh()
                        }.catch {
                            // Any failure of the cancel request goes to AppUtils.catchNetError
                            // instead of the success toast and reload.
                            AppUtils.catchNetError(this, it)
                        }
                    }

                    //付款
                    tvPay.setOnClickAction {
                        // Passes the seconds still left in cancelNum and orderType 4 on to the
                        // payment screen.
                        OrderPayActivity.start(
                            root.context,
                            item.orderNum,
                            item.price,
                            item.cancelNum,
                            orderType = 4
                        )
                    }

                    // Rows are recycled, so a timer from an earlier bind of this row is cancelled
                    // and dropped from the set first; otherwise it would keep writing another
                    // order's countdown into tvStatus.
                    val cur = tvPay.tag as CountDownTimer?
                    cur?.let { it.cancel(); timers.remove(it) }

                    // Each status shows or hides the cancel and pay buttons and sets the status
                    // text; only status "1" with time left gets a live countdown.
                    when (item.status) {
                        "0" -> {
                            clBottomContent.isVisible = false
                            tvStatus.text = "已取消"
                            tvStatus.setTextColor(getColor(R.color.color_aaaaaa))
                        }

                        "1" -> {
                            //未支付 倒计时
                            if (item.cancelNum > 0) {
                                clBottomContent.isVisible = true
                                // The timer runs one second past cancelNum, ticking each second;
                                // with cancelNum 60 it runs 61000 ms, and the first tick, a moment
                                // after start, floors to about 60 s rather than 59.
                                val timer = object : CountDownTimer(
                                    (item.cancelNum + 1) * 1000,
                                    1000
                                ) {
                                    override fun onTick(p0: Long) {
                                        val time = p0 / 1000
                                        // Writes the remaining seconds back into the model, so a
                                        // rebind of this row restarts from the current value
                                        // instead of the first one.
                                        item.cancelNum = time
                                        tvStatus.text = ToastUtils.formatCountdown(item.cancelNum)
                                        tvStatus.setTextColor(getColor(R.color.color_ff0000))
                                    }

                                    // At zero the timer leaves the set and the list reloads from
                                    // the server.
                                    override fun onFinish() {
                                        timers.remove(this)
                                        mViewBind.page.refreshing()
                                    }
                                }
                                // Storing the timer on the row's tvPay lets the next bind of this
                                // row find and cancel it.
                                tvPay.tag = timer
                                timers.add(timer)
                                timer.start()

                            } else {
                                // With no time left, the buttons stay hidden and the status shows
                                // cancelNum through the same countdown format.
                                clBottomContent.isVisible = false
                                tvStatus.text = ToastUtils.formatCountdown(item.cancelNum)
                                tvStatus.setTextColor(getColor(R.color.color_ff0000))
                            }
                        }

                        "2" -> {
                            clBottomContent.isVisible = false
                            tvStatus.text = "待发货"
                            tvStatus.setTextColor(getColor(R.color.color_ff0000))
                        }

                        "3" -> {
                            clBottomContent.isVisible = false
                            tvStatus.text = "已完成"
                            tvStatus.setTextColor(getColor(R.color.color_aaaaaa))
                        }
                    }
                }
            }
        }
        // Each load asks for page index with 10 rows; more pages are allowed while totalPage
        // exceeds index, so totalPage 3 allows a load after page 2 but not after page 3.
        mViewBind.page.onRefresh {
            scope {
                val res = Post<ListPageResponse<PhoneOrderUpgradeInfo>>("order/up-order-list") {
                    addQuery("page", mViewBind.page.index)
                    addQuery("limit", 10)
                }.await()
                mViewBind.page.addData(res.data) {
                    res.totalPage > mViewBind.page.index
                }
            }
        }
    }

    /**
     * Reloads every time the screen comes back, such as after returning from the payment screen.
     */
    override fun onResume() {
        super.onResume()
        mViewBind.page.refreshing()
    }

    override fun onDestroy() {
        // Stops every running countdown before the screen goes away, so no tick or finish callback
        // touches its views afterwards.
        timers.forEach { it.cancel() }
        timers.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Starts this screen from any Context.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, PhoneOrderUpgradeActivity::class.java))
        }
    }
}
