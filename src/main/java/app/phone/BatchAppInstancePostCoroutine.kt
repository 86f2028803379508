/*
 * Sends a POST request to url from the calling coroutine scope and returns the response parsed as
 * a mutable list of BatchAppInstanceInfo.
 */
package app.phone

import com.drake.net.NetConfig
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.lormevio.qygf.bean.res.BatchAppInstanceInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.batchAppInstancePostCoroutine(
    url: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?
): MutableList<BatchAppInstanceInfo> {
    val request = com.drake.net.a_2.c(this)
    request.setPath(url)
    request.method = Method.POST
    com.drake.net.b_2.b(coroutineContext, CoroutineExceptionHandler, request, tag)
    block?.invoke(request)
    // Runs after the caller's block, so the global interceptor sees the final request settings.
    NetConfig.requestInterceptor?.interceptor(request)
    return request.execute<MutableList<BatchAppInstanceInfo>>()
}
