/*
 * Fetches the recharge grade list and hands it to VipGradeCache.
 */
package app.ui

import app.helper.VipGradeCache
import com.drake.net.Post
import com.lormevio.qygf.bean.res.PhoneVipLevel
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/**
 * 充值档位数据
 */
suspend fun CoroutineScope.VipLevelListCoroutine() {
    try {
        val list = Post<MutableList<PhoneVipLevel>>("order/grade-list").await()
        VipGradeCache.updateVipGradeImages(list)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
