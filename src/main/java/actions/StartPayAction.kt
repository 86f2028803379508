package actions

import android.content.Intent
import android.net.Uri
import app.pay.actions.OrderPayIntervalCallback
import com.drake.net.Post
import com.drake.net.time.Interval
import com.lormevio.qygf.basic.PayWebActivity
import com.lormevio.qygf.bean.res.PhoneOrderPayRes
import com.lormevio.qygf.ui.act.pay.OrderPayActivity
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.TimeUnit

/**
 * Pays the order with the chosen method: store/pay gives the cashier address, which opens in the
 * WeChat / Alipay app (weixin://, alipays://) or in the H5 cashier (PayWebActivity, which hands the
 * wx.tenpay.com / mclient.alipay.com pages on to those apps). From then on the order is
 * checked every 3 seconds until the server reports it paid.
 */
class StartPayAction(private val activity: OrderPayActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val payRes = scope.Post<PhoneOrderPayRes>("store/pay") {
            addQuery("orderNum", OrderPayActivity.getOrderNum(activity.intent))
            addQuery("payType", activity.getSelectedPayType())
        }.await()
        val url = payRes.url
        if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            PayWebActivity.launch(activity, "", url)
        }
        activity.countDownInterval?.cancel()
        activity.countDownInterval = Interval(3, TimeUnit.SECONDS, 3)
            .subscribe(OrderPayIntervalCallback(activity))
            .start()
    }
}
