// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// turns a response into the type a request asks for.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import okhttp3.Response
import java.lang.reflect.Type

interface NetConverter {

    /** The response as [succeed] (the type the request asked for), or null for no value. */
    fun <R> onConvert(succeed: Type, response: Response): R?

    /** Gives the body of a 2xx response as a String; other statuses throw. */
    companion object DEFAULT_2 : NetConverter {
        override fun <R> onConvert(succeed: Type, response: Response): R? {
            val code = response.code
            when {
                code in 200..299 -> {
                    if (succeed != String::class.java) {
                        throw ConvertException(response, "NetConverter.DEFAULT_2 gives a String, not $succeed")
                    }
                    @Suppress("UNCHECKED_CAST")
                    return response.body?.string() as R?
                }
                code in 400..499 -> throw RequestParamsException(response, code.toString())
                code >= 500 -> throw ServerResponseException(response, code.toString())
                else -> throw ConvertException(response, "HTTP $code")
            }
        }
    }
}
