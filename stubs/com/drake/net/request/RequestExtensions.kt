// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// what a request carries to its converter (the asked-for type and the converter, as OkHttp tags).
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import okhttp3.Request
import okhttp3.Response
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.KType
import kotlin.reflect.javaType

/** Records [type] as the type the response is converted to. */
fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

/** The type the response is converted to, if the request recorded one. */
val Request.kType: KType?
    get() = tag(KType::class.java)

/** The converter the request was built with, else NetConfig.converter. */
fun Request.converter(): NetConverter = tag(NetConverter::class.java) ?: NetConfig.converter

/**
 * The response converted to [type] by its request's converter. NetExceptions pass through; any
 * other failure, or null for a non-null [type], is a ConvertException.
 */
@PublishedApi
@OptIn(ExperimentalStdlibApi::class)
internal fun <R> Response.convertResponse(type: KType): R {
    try {
        val result = request.converter().onConvert<R>(type.javaType, this)
        if (result == null && !type.isMarkedNullable) {
            throw ConvertException(this, "${request.url}: no value for $type")
        }
        @Suppress("UNCHECKED_CAST")
        return result as R
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(this, null, e)
    } finally {
        close()
    }
}
