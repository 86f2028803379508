/*
 * Places an order for the option selected in the goods dialog, using the quantity from its number
 * view, then opens the order payment screen with the returned order number. The request runs in a
 * dialog scope, and a failure is passed to AppUtils.catchNetError.
 */
package app.ui

import android.view.View
import app.decoder.AppUtils
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.bean.PayGoodsInfo
import com.lormevio.qygf.bean.res.OrderRes
import com.lormevio.qygf.ui.act.pay.OrderPayActivity

/**
 * 下单
 */
class GoodsOrderClick(private val dialog: GoodsOptionDialog) : (View) -> Unit {

    override fun invoke(widget: View) {
        dialog.scopeDialog {
            // Quantity is read once before the request, so the order, the total price and the
            // "name x num" label all use the same count.
            val num = dialog.binding.numView.num
            val res = Post<OrderRes>("assistant/goods-make-order") {
                val option = dialog.selectedOption
                addQuery("goodsId", option?.assistantGoodsId)
                addQuery("specificationsId", option?.id)
                addQuery("num", num.toString())
            }.await()
            val totalPrice = common.StringUtils.nullToEmpty(dialog.selectedOption?.getTotalPrice(num))
            // Navigation is skipped if the dialog has no context, even though the order has
            // already been created.
            dialog.context?.also { activity ->
                val option = dialog.selectedOption
                OrderPayActivity.start(
                    activity,
                    res.order_num,
                    totalPrice,
                    -1L,
                    PayGoodsInfo(
                        common.StringUtils.nullToEmpty(option?.id),
                        dialog.goodsName,
                        common.StringUtils.nullToEmpty(option?.imagesUrl),
                        String.format("%s x %s", common.StringUtils.nullToEmpty(option?.name), num)
                    )
                )
            }
        }.catch {
            AppUtils.catchNetError(this, it)
        }
    }
}
