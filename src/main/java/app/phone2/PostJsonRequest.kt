/*
 * Sends a POST to path and decodes the response into a JsonElement, or returns null when the
 * converter yields null. The caller's block and the global interceptor shape the request before it
 * is built.
 */
package app.phone2

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.JsonElement

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.PostJsonRequest(
    path: String,
    tag: Any?=null,
    noinline block: (BodyRequest.() -> Unit)?
): JsonElement? {
    ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    // Groups the request by the scope's CoroutineExceptionHandler, which is null when the context
    // has none.
    request.setGroup(this.coroutineContext[CoroutineExceptionHandler])
    request.setTag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // Stores the expected nullable type on the OkHttp request.
    request.okHttpRequest.setKType(typeOf<JsonElement?>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    return try {
        response.request.converter().onConvert<JsonElement>(typeOf<JsonElement?>().javaType, response)
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // any other failure while converting is reported as a conversion error
        throw ConvertException(response, cause = e)
    }
}
