package app.phone

import com.drake.net.Post
import com.lormevio.qygf.bean.res.PhonePoolInfo
import com.lormevio.qygf.ui.act.PhoneCdkActivity
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadPools(
    activity: PhoneCdkActivity
) {
    // Keep only pools with an id and a name, one entry per id
    activity.phonePoolList = Post<List<PhonePoolInfo>>("order/get-pool-list").await()
        .filter { it.id.isNotBlank() && it.name.isNotBlank() }
        .distinctBy { it.id }
    activity.renderPhonePool()
}
