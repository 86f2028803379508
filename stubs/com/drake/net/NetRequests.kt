// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// the coroutine requests Post<T> / Get<T>.
package com.drake.net

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.convertResponse
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * POSTs to [path] and converts the response to [M] with the request's converter. [block] and then
 * NetConfig.requestInterceptor fill in the request. The call runs on Dispatchers.IO in a child of
 * this scope: cancelling the scope cancels the call, and a failure is thrown by await() without
 * cancelling the scope.
 */
inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null,
): NetDeferred<M> = netRequest(Method.POST, path, tag, block, typeOf<M>())

/** Like [Post], with a GET request (BodyRequest.param goes to the query). */
inline fun <reified M> CoroutineScope.Get(
    path: String,
    noinline block: (BodyRequest.() -> Unit)? = null,
): NetDeferred<M> = netRequest(Method.GET, path, null, block, typeOf<M>())

@PublishedApi
internal fun <M> CoroutineScope.netRequest(
    method: Method,
    path: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?,
    type: KType,
): NetDeferred<M> {
    val parent = SupervisorJob(coroutineContext[Job])
    val deferred = async(Dispatchers.IO + parent) {
        val request = a_2.c(this)
        request.setPath(path)
        request.method = method
        b_2.b(coroutineContext, CoroutineExceptionHandler.Key, request, tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(type)
        val call = request.okHttpClient.newCall(request.buildRequest())
        call.await().convertResponse<M>(type)
    }
    // the supervisor ends with the request, so it never keeps the caller's job from completing
    parent.complete()
    return NetDeferred(deferred)
}

/** Runs the call on OkHttp's dispatcher; cancelling the coroutine cancels the call. */
private suspend fun Call.await(): Response = suspendCancellableCoroutine { cont ->
    cont.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            if (cont.isActive) cont.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            if (cont.isActive) cont.resume(response) else response.close()
        }
    })
}
