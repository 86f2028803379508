/*
 * Suspend function object that builds a POST request for the given path, applies the tag, the
 * optional caller block and the global interceptor, then runs it synchronously. It converts the
 * response into a mutable list of PhoneVipLevel. Cancellation and network exceptions pass through
 * unchanged, and any other conversion failure is wrapped in a ConvertException that carries the
 * response.
 */
package app.helper

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.lormevio.qygf.bean.res.PhoneVipLevel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** POSTs to [path] and converts the response into a list of VIP levels. */
class VipLevelListRequest(
    private val path: String,
    private val tag: Any?,
    private val block: ((BodyRequest) -> Unit)?,
) : suspend (CoroutineScope) -> MutableList<PhoneVipLevel> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): MutableList<PhoneVipLevel> {
        val request = com.drake.net.a_2.c(scope)
        request.setPath(path)
        request.method = Method.POST
        com.drake.net.b_2.b(scope.coroutineContext, CoroutineExceptionHandler.Key, request, tag)
        // The caller block runs before the global interceptor, so the interceptor sees its
        // changes.
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)

        // The target type is stored on the request so the converter knows what to produce.
        request.okHttpRequest.setKType(typeOf<MutableList<PhoneVipLevel>>())
        val call = request.buildRequest()
        // execute() blocks the current thread, which is why the caller runs this on
        // Dispatchers.IO.
        val response = request.okHttpClient.newCall(call).execute()
        return try {
            response.request.converter().onConvert<Any>(
                typeOf<MutableList<PhoneVipLevel>>().javaType,
                response
            ) as MutableList<PhoneVipLevel>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (throwable: Throwable) {
            // The response is kept in the wrapper so handlers can inspect it.
            throw ConvertException(response, cause = throwable)
        }
    }
}
