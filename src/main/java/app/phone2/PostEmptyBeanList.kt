/*
 * Starts a Net POST in this coroutine scope and parses the response as a mutable EmptyBean list;
 * the arguments are forwarded unchanged.
 */
package app.phone2

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.lormevio.qygf.bean.EmptyBean
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.PostEmptyBeanList(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null) =
    Post<MutableList<EmptyBean>>(path, tag, block)
