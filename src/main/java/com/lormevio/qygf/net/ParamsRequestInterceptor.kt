package com.lormevio.qygf.net

import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.request.BaseRequest
import common.StringUtils
import okhttp3.Request

/**
 * The global request interceptor (NetHelper): every request carries the access token in the
 * accessToken header, the one it was tagged with (RequestAccessToken) or else the stored login's.
 * Without either the header is left out, and the server answers 4003 where a login is needed.
 */
class ParamsRequestInterceptor : RequestInterceptor {

    override fun interceptor(request: BaseRequest) {
        val tagged = tags(request.okHttpRequest)[RequestAccessToken::class.java] as? RequestAccessToken
        val token = tagged?.token ?: StringUtils.loginInfo?.accessToken
        if (!token.isNullOrEmpty()) {
            request.okHttpRequest.header("accessToken", token)
        }
    }

    /** The tags set on the builder so far (OkHttp keeps them in its private field "tags"). */
    @Suppress("UNCHECKED_CAST")
    private fun tags(builder: Request.Builder): Map<Class<*>, Any> =
        TAGS.get(builder) as Map<Class<*>, Any>

    private companion object {
        val TAGS = Request.Builder::class.java.getDeclaredField("tags").apply { isAccessible = true }
    }
}
