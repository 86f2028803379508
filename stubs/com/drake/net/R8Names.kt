// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// the two minified helpers (R8 names a_2 / b_2) that the project's expanded copies of Post call.
package com.drake.net

import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.CoroutineContext

@Suppress("ClassName")
object a_2 {
    /** A new request, once [scope] is checked to be still active. */
    @JvmStatic
    fun c(scope: CoroutineScope): BodyRequest {
        scope.ensureActive()
        return BodyRequest()
    }
}

@Suppress("ClassName")
object b_2 {
    /** Puts the scope's element [key] of [context] as the request's group, and [tag] as its tag. */
    @JvmStatic
    fun <E : CoroutineContext.Element> b(
        context: CoroutineContext,
        key: CoroutineContext.Key<E>,
        request: BaseRequest,
        tag: Any?,
    ) {
        request.setGroup(context[key])
        request.setTag(tag)
    }
}
