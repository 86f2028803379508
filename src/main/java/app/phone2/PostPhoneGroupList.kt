/*
 * Starts a Net POST in this coroutine scope and parses the response as a mutable PhoneGroupInfo
 * list; path, tag and block are forwarded.
 */
package app.phone2

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.lormevio.qygf.bean.res.PhoneGroupInfo
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.PostPhoneGroupList(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null) =
    Post<MutableList<PhoneGroupInfo>>(path, tag, block)
