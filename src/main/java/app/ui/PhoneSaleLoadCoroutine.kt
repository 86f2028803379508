/*
 * Fetches a sale image and a first-order count with two POST calls in sequence, redrawing the
 * fragment's views only when a value differs from the companion caches on PhoneSaleFragment. load
 * is a CoroutineScope extension, so callers must invoke it inside a scope.
 */
package app.ui

import app.checklink.loadRoundImage
import app.phone2.appendClickableSpan
import util.dp
import com.drake.net.Post
import com.lormevio.qygf.bean.FirstOrderNumInfo
import com.lormevio.qygf.bean.res.PhoneSaleRes
import com.sjyaz.qygf.R
import kotlinx.coroutines.CoroutineScope

class PhoneSaleLoadCoroutine(private val fragment: PhoneSaleFragment) {

    suspend fun CoroutineScope.load() {
        val res = Post<PhoneSaleRes>("goods/get-yun-detail").await()
        res.run {
            // Skips reloading when the cached image URL matches.
            if (PhoneSaleFragment.saleImageUrl != img) {
                fragment.mViewBind.ivSale.loadRoundImage(img, 12.dp)
                PhoneSaleFragment.saleImageUrl = img
            }
        }
        // Any failure of the count request or its view update is swallowed, leaving the previous
        // count shown.
        try {
            val data = Post<FirstOrderNumInfo>("index/get-first-order-num").await()
            try {
                if (PhoneSaleFragment.saleCount != data.num) {
                    fragment.mViewBind.tvSaleCount.text = "已有${data.num}人下单"
                    // Marks the digits of the count, e.g. "5" in the text, with the red color
                    // resource.
                    fragment.mViewBind.tvSaleCount.appendClickableSpan(
                        data.num.toString(),
                        R.color.color_ff0000
                    )
                    PhoneSaleFragment.saleCount = data.num
                }
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
    }

}
