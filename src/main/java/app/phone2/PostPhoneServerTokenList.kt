/*
 * Starts a Net POST in this coroutine scope and parses the response as a mutable PhoneServerToken
 * list, and the query classes can be passed as its block.
 */
package app.phone2

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.lormevio.qygf.bean.res.PhoneServerToken
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.PostPhoneServerTokenList(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
) =
    Post<MutableList<PhoneServerToken>>(path, tag, block)
