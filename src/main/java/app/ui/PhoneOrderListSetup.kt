/*
 * Binds phone order rows in a RecyclerView adapter. On invoke it registers the row layout for
 * PhoneOrderInfo, and each bind fills the goods fields, then applies text, colours and click
 * actions chosen by orderType and by status. Unpaid rows (status "1") run a CountDownTimer that is
 * stored in the pay button's tag and also in the fragment's timers list, so a later bind of the
 * same view cancels it first. The list reloads when a countdown finishes or when a cancel request
 * succeeds.
 */
package app.ui

import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.phone2.setOnClickAction
import app.phone2.setVisible
import app.ui2.CommonDialogs
import com.drake.brv.BindingAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.bean.PayGoodsInfo
import com.lormevio.qygf.bean.res.PhoneOrderInfo
import com.lormevio.qygf.databinding.FragmentPhoneOrderListBinding
import com.lormevio.qygf.databinding.ItemPhoneOrderListBinding
import com.lormevio.qygf.ui.act.ToolsMallGoodsDetailActivity
import com.lormevio.qygf.ui.act.pay.OrderDetailActivity
import com.lormevio.qygf.ui.act.pay.OrderPayActivity
import com.lormevio.qygf.ui.act.pay.PhoneGoodsActivity
import com.sjyaz.qygf.R
import app.checklink.ImageLoader
import common.orEmptyText
import util.ToastUtils
import com.lormevio.qygf.net.error.catchResError

/**
 * Implements the two-argument function type, so an instance can be passed wherever a
 * (BindingAdapter, RecyclerView) -> Unit lambda is expected.
 */
class PhoneOrderListSetup(
    private val fragment: PhoneOrderListFragment,
    private val binding: FragmentPhoneOrderListBinding
) : Function2<BindingAdapter, RecyclerView, Unit> {

    override fun invoke(adapter: BindingAdapter, view: RecyclerView) {
        adapter.addType<PhoneOrderInfo> {
            R.layout.item_phone_order_list
        }
        adapter.onBind {
            // Null when the row's binding is not an ItemPhoneOrderListBinding, and then nothing in
            // the row is bound.
            val item = getBindingOrNull<ItemPhoneOrderListBinding>()
            item?.let {
                val model = getModel<PhoneOrderInfo>()
                item.tvGoodsName.text = model.goodsInfo.goodsName
                item.tvGoodsPrice.text = model.price
                ImageLoader.loadImage(item.ivLogo, model.goodsInfo.img, ToastUtils.dp(8), 6)
                // Sets the content line and the pay-button click by order type. Type 3 sets no pay
                // click, and its button row is hidden further down.
                when (model.orderType) {
                    1 -> {
                        item.tvGoodsContent.setVisible(model.goodsInfo.goodsContent.isNotEmpty())
                        item.tvGoodsContent.text = model.goodsInfo.goodsContent
                        item.tvPay.setOnClickAction {
                            PhoneGoodsActivity.launch(item.root.context)
                        }
                    }
                    //商品
                    2 -> {
                        item.tvGoodsContent.visibility = View.GONE
                        item.tvPay.setOnClickAction {
                            ToolsMallGoodsDetailActivity.start(
                                item.root.context,
                                model.goodsId
                            )
                        }
                    }
                    //补差价
                    3 -> {
                        item.tvGoodsContent.visibility = View.VISIBLE
                        item.tvGoodsContent.text = "补款"
                        item.tvGoodsName.text = "补差价"
                        // Runs after the shared bindings above, so for top-ups the fixed name and
                        // app logo replace the goods name and image.
                        ImageLoader.loadImage(item.ivLogo, R.mipmap.app_logo, 0, 14)
                    }
                }
                item.llOrderBtnRoot.setVisible(model.orderType != 3)
                item.tvGoodsDetail.text = model.goodsInfo.goodsDetail
                item.tvGoodsNum.text = "x" + model.num

                (item.tvPay.tag as CountDownTimer?)?.let { it.cancel(); fragment.timers.remove(it) }

                // Red is the default colour. The refunded, cancelled and completed statuses switch
                // to grey, and the chosen colour is applied once after the switch.
                var colorTxt = R.color.color_ff0000
                when (model.status) {
                    "-9" -> {
                        item.tvOrderStatusTxt.text = "已退款"
                        item.tvPay.text = "再次购买"
                        colorTxt = R.color.color_aaaaaa
                    }
                    "-1" -> {
                        item.tvOrderStatusTxt.text = ""
                    }
                    "0" -> {
                        item.tvOrderStatusTxt.text = "已取消"
                        item.tvPay.text = "再次购买"
                        colorTxt = R.color.color_aaaaaa
                    }
                    "1" -> {
                        // The duration adds one second to the remaining time. With
                        // cancelCountDownTime 90 the timer runs 91,000 ms and ticks every 1,000
                        // ms.
                        val timer = object : CountDownTimer((model.cancelCountDownTime + 1) * 1000, 1000) {
                            override fun onFinish() {
                                fragment.timers.remove(this)
                                item.tvPay.text = "付款"
                                // When the countdown ends, the whole list is reloaded rather than
                                // this row being changed by hand.
                                binding.page.refreshing()
                            }

                            override fun onTick(millisUntilFinished: Long) {
                                val tt = millisUntilFinished / 1000
                                // Each tick writes the remaining whole seconds back into the
                                // model. A rebind or the pay screen then starts from the current
                                // value, not from the time first loaded.
                                model.cancelCountDownTime = tt
                                item.tvPay.text = "付款" + ToastUtils.formatTime(tt)
                            }
                        }
                        // Keeping the timer in the tag lets the cancel step near the top of onBind
                        // find it when this view is bound again.
                        item.tvPay.tag = timer
                        fragment.timers.add(timer)
                        timer.start()
                        item.tvOrderStatusTxt.text = "未支付"
                        item.tvPay.setOnClickAction {
                            var payGoodsInfo: PayGoodsInfo? = null
                            // Only goods orders (type 2) send goods info to payment, with the
                            // detail given as "<detail> x <num>". Other order types pass null.
                            if (model.orderType == 2) {
                                payGoodsInfo = PayGoodsInfo(
                                    model.goodsId.orEmptyText(),
                                    model.goodsInfo.goodsName.orEmptyText(),
                                    model.goodsInfo.img.orEmptyText(),
                                    String.format(
                                        "%s x %s",
                                        model.goodsInfo.goodsDetail.orEmptyText(),
                                        model.num
                                    )
                                )
                            }
                            OrderPayActivity.start(
                                item.root.context,
                                model.orderNum,
                                model.price,
                                model.cancelCountDownTime,
                                payGoodsInfo
                            )
                        }
                        item.tvCancel.setOnClickAction {
                            CommonDialogs.showOrderCancelDialog(item.root.context) {
                                // scopeDialog runs the cancel request in a coroutine scope tied to
                                // a loading dialog. On success it shows a toast and refreshes the
                                // page, and errors go to catchResError.
                                fragment.scopeDialog {
                                    Post<MutableList<EmptyBean>>("order/cancel-order") {
                                        addQuery("orderNum", model.orderNum)
                                    }.await()
                                    ToastUtils.toast("取消成功")
                                    fragment.binding!!.page.refresh()
                                }.catch {
                                    catchResError(it)
                                }
                            }
                        }
                    }
                    "2" -> {
                        item.tvOrderStatusTxt.text = "待发货"
                        item.tvPay.text = "再次购买"
                    }
                    "3" -> {
                        item.tvOrderStatusTxt.text = "已完成"
                        item.tvPay.text = "再次购买"
                        colorTxt = R.color.color_aaaaaa
                    }
                }
                item.tvOrderStatusTxt.setTextColor(ToastUtils.getColor(fragment, colorTxt))
                // The cancel button is shown only for unpaid orders, since no other status gives
                // it a click action.
                item.tvCancel.setVisible(model.status == "1")
                item.root.setOnClickAction {
                    // Tapping anywhere on the row opens the order detail, keyed by order number
                    // and order type.
                    OrderDetailActivity.launcher.start(context, model.orderNum, model.orderType)
                }
            }
        }
    }

}
