// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// the global settings every request and scope reads (host, client, converter, handlers).
package com.drake.net

import android.app.ProgressDialog
import android.content.Context
import com.drake.net.convert.NetConverter
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.NetUnknownHostException
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.NetDialogFactory
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object NetConfig {

    /** Application context, set by [initialize]. */
    lateinit var app: Context

    /** Base URL that relative request paths are joined to. */
    var host: String = ""

    var okHttpClient: OkHttpClient = OkHttpClient.Builder().apply { interceptors().add(0, NetExceptionInterceptor) }.build()

    /** Whether [Net.debug] writes to the log. */
    var debug: Boolean = false

    /** Handles the errors of scopes that have no catch block. */
    var errorHandler: NetErrorHandler = object : NetErrorHandler {}

    /** Runs on every request made by Post / Get / Net.post, after the caller's block. */
    var requestInterceptor: RequestInterceptor? = null

    /** Converter of requests that do not set their own. */
    var converter: NetConverter = NetConverter.DEFAULT_2

    /** Makes the loading dialog of scopeDialog. */
    var dialogFactory: NetDialogFactory = NetDialogFactory { activity ->
        @Suppress("DEPRECATION")
        ProgressDialog(activity).apply { setMessage("Loading...") }
    }

    /**
     * Sets the host and the app context and builds the shared OkHttpClient from [config]; the
     * okhttp.set* extensions called inside [config] set the other fields of this object.
     */
    fun initialize(host: String, context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        if (context != null) app = context.applicationContext ?: context
        val builder = OkHttpClient.Builder()
        builder.config()
        builder.interceptors().add(0, NetExceptionInterceptor)
        okHttpClient = builder.build()
    }
}

/**
 * First interceptor of the client: turns the I/O failures of a call into the NetException types,
 * so that callers can tell a timeout from an unknown host.
 */
private object NetExceptionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (e: NetException) {
            throw e
        } catch (e: UnknownHostException) {
            throw NetUnknownHostException(e.message, e)
        } catch (e: SocketTimeoutException) {
            throw NetSocketTimeoutException(e.message, e)
        } catch (e: ConnectException) {
            throw NetConnectException(e.message, e)
        } catch (e: IOException) {
            throw HttpFailureException(e.message, e)
        }
    }
}
