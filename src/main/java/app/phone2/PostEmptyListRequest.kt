/*
 * Builds a POST request for path, lets the caller's block and then the global interceptor adjust
 * it, executes it and converts the body into a list of EmptyBean. Cancellation and NetException
 * pass through; any other conversion failure becomes ConvertException.
 */
package app.phone2

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.lormevio.qygf.bean.EmptyBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.PostEmptyListRequest(
    path: String, tag: Any?=null,
    noinline block: (BodyRequest.() -> Unit)?
): MutableList<EmptyBean> {
    // If the scope is already cancelled, this throws CancellationException before any request is
    // built.
    ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(this.coroutineContext[CoroutineExceptionHandler])
    request.setTag(tag)
    block?.invoke(request)
    // The interceptor runs after block, so it sees the caller's path, tag and query values.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<MutableList<EmptyBean>>())
    // execute is OkHttp's synchronous call, so it blocks the current thread until the response
    // arrives.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    return try {
        // A null converter result fails the non-null cast, and that failure ends up wrapped in
        // ConvertException.
        response.request.converter().onConvert<MutableList<EmptyBean>>(
            typeOf<MutableList<EmptyBean>>().javaType,
            response
        ) as MutableList<EmptyBean>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // any other failure while converting is reported as a conversion error
        throw ConvertException(response, cause = e)
    }
}
