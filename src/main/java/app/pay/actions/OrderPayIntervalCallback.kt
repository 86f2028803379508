/*
 * Polling callback for the order payment screen. On each tick it posts the order number from the
 * intent to the payment-check endpoint inside the activity's network lifecycle scope. Once that
 * call returns, it stops the interval and routes by order state. Order type 4 shows a loading
 * dialog and stays on this screen. Other orders open a success screen and finish this one.
 */
package app.pay.actions

import android.content.Intent
import app.ui.LoadingDialogFragment
import com.drake.net.Post
import com.drake.net.time.Interval
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.ui.act.pay.OrderPayActivity
import com.lormevio.qygf.ui.act.pay.PhoneOrderPaySuccessActivity
import com.lormevio.qygf.ui.act.pay.ToolsMallOrderPaySuccessActivity

class OrderPayIntervalCallback(private val activity: OrderPayActivity) : Function2<Interval, Long, Unit> {
    override fun invoke(subscribe: Interval, tick: Long) {
        activity.scopeNetLife {
            Post<MutableList<EmptyBean>?>("store/check-order-pay") {
                addQuery("orderNum", OrderPayActivity.getOrderNum(activity.intent))
            }.await()
            // Reached only after await returns, so the interval keeps ticking until a check call
            // completes.
            subscribe.cancel()
            if (activity.orderType == 4) {
                LoadingDialogFragment().showDialog(
                    activity.supportFragmentManager,
                    "PhoneChangeLoadingDialogFragment"
                )
            } else {
                // Goods info decides which success screen opens. Both branches pass the order
                // number under the same extra key.
                if (activity.goodsInfo != null) {
                    val orderNum = OrderPayActivity.getOrderNum(activity.intent)
                    val intent = Intent(activity, ToolsMallOrderPaySuccessActivity::class.java)
                    intent.putExtra("params_key_order_num", orderNum)
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    val orderNum = OrderPayActivity.getOrderNum(activity.intent)
                    val intent = Intent(activity, PhoneOrderPaySuccessActivity::class.java)
                    intent.putExtra("params_key_order_num", orderNum)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
        }
    }
}
