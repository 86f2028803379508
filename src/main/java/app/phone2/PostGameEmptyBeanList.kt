/*
 * Works the same as PostEmptyBeanList: a Net POST in this scope that parses the response as a
 * mutable EmptyBean list.
 */
package app.phone2

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.lormevio.qygf.bean.EmptyBean
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.PostGameEmptyBeanList(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null) =
    Post<MutableList<EmptyBean>>(path, tag, block)
