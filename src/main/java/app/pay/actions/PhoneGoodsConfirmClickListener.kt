/*
 * Click handler for the phone goods confirm button. If no goods are selected it shows a toast;
 * otherwise it opens order confirmation with the goods and quantity.
 */
package app.pay.actions

import android.view.View
import com.lormevio.qygf.ui.act.pay.PhoneGoodsActivity
import com.lormevio.qygf.ui.act.pay.PhoneOrderConfirmActivity
import util.ToastUtils

class PhoneGoodsConfirmClickListener(private val activity: PhoneGoodsActivity) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        val gi = activity.goodsInfo
        if (gi == null) {
            ToastUtils.toast("请选择商品")
        } else {
            PhoneOrderConfirmActivity.start(activity, gi, activity.quantity, 0)
        }
    }
}
