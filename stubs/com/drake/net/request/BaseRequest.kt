// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// a request being put together (path, query, tags, converter) and turned into an OkHttp Request.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.URLParseException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import kotlin.reflect.typeOf

abstract class BaseRequest {

    var method: Method = Method.GET

    /** The OkHttp request being built; headers and tags may be set on it directly. */
    val okHttpRequest: Request.Builder = Request.Builder()

    val okHttpClient: OkHttpClient = NetConfig.okHttpClient

    /** Converts this request's response (default NetConfig.converter). */
    var converter: NetConverter = NetConfig.converter

    private var path: String? = null
    private val queries = ArrayList<Pair<String, String>>()

    /** An absolute http(s) URL, or a path joined to NetConfig.host. */
    fun setPath(path: String?) {
        this.path = path
    }

    /** The group (the caller's scope) the request belongs to, kept as a tag of the request. */
    fun setGroup(group: Any?) {
        okHttpRequest.tag(RequestGroup::class.java, RequestGroup(group))
    }

    /** The request's tag (OkHttp's Any-keyed tag). */
    fun setTag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    /** Adds name=value to the URL query; a null value adds nothing. */
    fun addQuery(name: String, value: String?) {
        if (value != null) queries.add(name to value)
    }

    fun addQuery(name: String, value: Number?) = addQuery(name, value?.toString())

    fun addQuery(name: String, value: Boolean?) = addQuery(name, value?.toString())

    /** The OkHttp request: URL with the query, method, body and the converter as a tag. */
    open fun buildRequest(): Request {
        val url = httpUrl()
        for ((name, value) in queries) url.addQueryParameter(name, value)
        val body = requestBody(url)
        return okHttpRequest
            .url(url.build())
            .method(method.name, body)
            .tag(NetConverter::class.java, converter)
            .build()
    }

    /** The body for [method]; a subclass may also add to [url]. */
    protected open fun requestBody(url: HttpUrl.Builder): RequestBody? = null

    /** Runs the request on the calling thread and converts the response to [R]. */
    inline fun <reified R> execute(): R {
        val type = typeOf<R>()
        okHttpRequest.setKType(type)
        val response = okHttpClient.newCall(buildRequest()).execute()
        return response.convertResponse(type)
    }

    private fun httpUrl(): HttpUrl.Builder {
        val p = path.orEmpty()
        val full = if (p.startsWith("http://", ignoreCase = true) || p.startsWith("https://", ignoreCase = true)) {
            p
        } else {
            NetConfig.host.trimEnd('/') + "/" + p.trimStart('/')
        }
        return full.toHttpUrlOrNull()?.newBuilder() ?: throw URLParseException(full)
    }

    private class RequestGroup(val group: Any?)
}
