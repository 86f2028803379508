/*
 * Posts to url with the optional tag and request block, then suspends until the response arrives
 * as a mutable list of group info.
 */
package app.phone

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo
import kotlinx.coroutines.CoroutineScope

/**
 * 云手机分组列表
 */
suspend fun CoroutineScope.userGroupListPost(url: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null)  : MutableList<PhoneGroupExpandInfo> {
    val request = Post<MutableList<PhoneGroupExpandInfo>>(url, tag, block)
    return request.await()
}
