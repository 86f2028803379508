/*
 * POSTs to the path in the calling scope and awaits a parsed MutableList of PhoneFirstOrder, which
 * it returns as a read-only List.
 */
package app.ui

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.lormevio.qygf.bean.res.PhoneFirstOrder
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.postPhoneFirstOrderList(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): List<PhoneFirstOrder> {
    return Post<MutableList<PhoneFirstOrder>>(path, tag, block).await()
}
