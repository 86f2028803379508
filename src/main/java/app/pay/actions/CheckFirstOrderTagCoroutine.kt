/*
 * Checks whether the user has any first-order records. When the returned list is empty, it builds
 * a styled tag and adds it to the phone goods screen's right-hand slot. Tapping the tag opens the
 * first-order screen.
 */
package app.pay.actions

import android.view.Gravity
import android.widget.TextView
import com.drake.net.Post
import com.noober.background.drawable.DrawableCreator
import com.lormevio.qygf.bean.res.PhoneFirstOrder
import com.lormevio.qygf.ui.act.pay.PhoneGoodsActivity
import com.lormevio.qygf.ui.act.pay.PhoneOrderFirstActivity
import com.sjyaz.qygf.R
import kotlinx.coroutines.CoroutineScope
import util.ToastUtils

suspend fun CoroutineScope.checkFirstOrderTag(activity: PhoneGoodsActivity) {
    // Suspends until the POST to user/first-order returns its list, so the tag is only built after
    // the response arrives.
    val firstOrder = Post<MutableList<PhoneFirstOrder>>("user/first-order").await()
    //未下过单才显示按钮
    if (firstOrder.isEmpty()) {
        val mTvFirst =
            TextView(activity)
        mTvFirst.text = "首单钜惠"
        mTvFirst.textSize = 13F
        mTvFirst.setTextColor(activity.getColor(R.color.theme_txt_color_in_gradient_bg))
        mTvFirst.gravity = Gravity.CENTER
        // Rounded gradient pill, 70 by 20 dp with a 12 dp corner radius, all converted through
        // ToastUtils.dp.
        mTvFirst.background = DrawableCreator.Builder()
            .setCornersRadius(ToastUtils.dp(12F))
            .setGradientColor(
                activity.getColor(R.color.theme_phone_goods_first_order_tag_gradient_bg_start_color),
                activity.getColor(R.color.theme_phone_goods_first_order_tag_gradient_bg_end_color)
            )
            .setSizeWidth(ToastUtils.dp(70F))
            .setSizeHeight(ToastUtils.dp(20F))
            .build()
        activity.addRightView(mTvFirst) {
            PhoneOrderFirstActivity.start(activity)
        }
    }
}
