/*
 * Posts to path and returns the body converted to a string list, or null when the converter yields
 * null. The network call runs synchronously inside the suspend function.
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

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.PostStringListRequest(
    path: String, tag: Any?=null,
    noinline block: (BodyRequest.() -> Unit)?
): MutableList<String>? {
    // An already cancelled scope stops here, before the block or the interceptor runs.
    ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(this.coroutineContext[CoroutineExceptionHandler])
    request.setTag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // The type is nullable, to match the nullable return.
    request.okHttpRequest.setKType(typeOf<MutableList<String>?>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    return try {
        // There is no cast here, so a null result is returned instead of failing.
        response.request.converter().onConvert<MutableList<String>>(typeOf<MutableList<String>?>().javaType, response)
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        // A NetException raised by the converter is rethrown unchanged.
        throw e
    } catch (e: Throwable) {
        // any other failure while converting is reported as a conversion error
        throw ConvertException(response, cause = e)
    }
}
