/*
 * Starts a POST via Net's Post in this scope, returning a Deferred PhoneInstance list; tag and
 * block pass through unchanged.
 */
package app.phone2

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.lormevio.qygf.bean.res.PhoneInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

fun CoroutineScope.phoneListPostRequest(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): Deferred<MutableList<PhoneInstance>> =
    Post(path, tag, block)
