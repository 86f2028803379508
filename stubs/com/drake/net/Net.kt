// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// blocking requests (Net.post(...).execute<T>()) and the debug log.
package com.drake.net

import android.util.Log
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method

object Net {

    /**
     * A POST request to [path] (relative paths are joined to NetConfig.host), already seen by the
     * global request interceptor; run it with execute<T>().
     */
    fun post(path: String): BodyRequest {
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        NetConfig.requestInterceptor?.interceptor(request)
        return request
    }

    /** Logs [message] (throwables with their stack trace) when NetConfig.debug is on. */
    fun debug(vararg message: Any?) {
        if (!NetConfig.debug) return
        val text = message.joinToString(" ") {
            if (it is Throwable) Log.getStackTraceString(it) else it.toString()
        }
        Log.i("NET_LOG", text)
    }
}
