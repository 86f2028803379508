package actions

import com.lormevio.qygf.ui.act.pay.OrderPayActivity
import util.ToastUtils

/** The payment window of OrderPayActivity: shows the time left; at 0 the order can no longer be paid. */
class CountdownAction(private val activity: OrderPayActivity) : (Long) -> Unit {
    override fun invoke(seconds: Long) {
        activity.countDownSeconds = seconds.toInt()
        if (seconds == 0L) {
            activity.mViewBind.tvCountDown.text = "订单已超时"
            activity.mViewBind.tvPay.isEnabled = false
        } else {
            activity.mViewBind.tvCountDown.text = "支付剩余时间：${ToastUtils.formatCountDown(seconds)}"
        }
    }
}
