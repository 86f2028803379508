/*
 * Posts to path and converts the reply into a list of PhoneServerToken, with the same build,
 * intercept, execute and convert steps as the other Post helpers. The result is never null,
 * because a null conversion ends in ConvertException.
 */
package app.phone2

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.lormevio.qygf.bean.res.PhoneServerToken
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.PostPhoneTokenListRequest(
    path: String, tag: Any?=null,
    noinline block: (BodyRequest.() -> Unit)?
): MutableList<PhoneServerToken> {
    ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(this.coroutineContext[CoroutineExceptionHandler])
    request.setTag(tag)
    // A null block leaves the request with only its path, method, group and tag set.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // The type is given twice: here on the request, and below to onConvert as a Java Type.
    request.okHttpRequest.setKType(typeOf<MutableList<PhoneServerToken>>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    return try {
        response.request.converter().onConvert<MutableList<PhoneServerToken>>(
            typeOf<MutableList<PhoneServerToken>>().javaType,
            response
        ) as MutableList<PhoneServerToken>
    } catch (e: CancellationException) {
        // Cancellation and network errors keep their own types, so callers can tell them apart
        // from conversion failures.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // any other failure while converting is reported as a conversion error
        throw ConvertException(response, cause = e)
    }
}
