/*
 * Performs a POST and converts the response body into a MutableList<EmptyBean?>. The request is
 * set up with the path and method, customized by block, passed through the global request
 * interceptor, and then executed synchronously with OkHttp. Because execute blocks the current
 * thread, callers run it on an IO dispatcher, as GroupSortSaveJob does.
 */
package app.phone

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.lormevio.qygf.bean.EmptyBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** 请求 List 返回值 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.PostGroupListRequest(
    path: String?,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): MutableList<EmptyBean?> {
    val request = com.drake.net.a_2.c(this)
    request.setPath(path)
    request.method = Method.POST
    com.drake.net.b_2.b(this.coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    block?.invoke(request)
    // Runs after block, so the interceptor sees the query and body that the caller set.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<MutableList<EmptyBean?>>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    // Cancellation and network exceptions pass through unchanged; any other conversion failure is
    // wrapped in a ConvertException that carries the response.
    try {
        return response.request.converter()
            .onConvert<Any>(typeOf<MutableList<EmptyBean?>>().javaType, response) as MutableList<EmptyBean?>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
