/*
 * Starts a Net POST in this coroutine scope and parses the response as AdResponse; path, tag and
 * block are passed through unchanged.
 */
package app.phone2

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.lormevio.qygf.bean.res.AdResponse
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.PostAdResponse(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null) =
    Post<AdResponse>(path, tag, block)
