/*
 * POSTs to the given path in the calling scope and suspends until the response is parsed into
 * AuthPwdStatusRes.
 */
package app.ui

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.lormevio.qygf.bean.res.AuthPwdStatusRes
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.postAuthPwdStatus(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): AuthPwdStatusRes {
    return Post<AuthPwdStatusRes>(path, tag, block).await()
}
