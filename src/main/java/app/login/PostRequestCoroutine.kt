/*
 * Builds a POST request for the given path, applies the caller's block and then the global
 * interceptor, and runs the call synchronously. The configured converter then turns the response
 * into a LoginInfo.
 */
package app.login

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.lormevio.qygf.bean.res.LoginInfo
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.PostRequestCoroutine(path: String, tag: Any?, block: (BodyRequest.() -> Unit)?): LoginInfo {
    val request = com.drake.net.a_2.c(this)
    request.setPath(path)
    request.method = Method.POST
    com.drake.net.b_2.b(this.coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    block?.invoke(request)
    // Runs after the caller's block, so the interceptor sees the query and body it added.
    NetConfig.requestInterceptor?.interceptor(request)
    // The target type is set before the request is built, so the converter knows to produce a
    // LoginInfo.
    request.okHttpRequest.setKType(typeOf<LoginInfo>())
    val request1 = request.buildRequest()
    // The call blocks the current thread until the response arrives.
    val response = request.okHttpClient.newCall(request1).execute()

    try {
            return response.request.converter().onConvert<Any>(typeOf<LoginInfo>().javaType, response) as LoginInfo

    } catch (e: CancellationException){
        throw e
    } catch (e: NetException){
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
