package com.lormevio.qygf.net.helper

import android.content.Context
import android.content.pm.ApplicationInfo
import com.drake.net.NetConfig
import com.drake.net.cookie.PersistentCookieJar
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setDebug
import com.drake.net.okhttp.setDialogFactory
import com.drake.net.okhttp.setErrorHandler
import com.drake.net.okhttp.setRequestInterceptor
import com.lormevio.qygf.net.ParamsRequestInterceptor
import com.lormevio.qygf.net.SerializationConverter
import com.lormevio.qygf.net.error.BasicNetErrorHandler
import com.lormevio.qygf.widgets.BubbleDialog
import okhttp3.Cache
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object NetHelper {

    fun init(context : Context){
        NetConfig.initialize(stand("https://api.example/"), context) {
            // Absolute URLs on the placeholder hosts go to the qygf.server host too (see stand).
            addInterceptor { chain -> chain.request().let { chain.proceed(it.newBuilder().url(stand(it.url.toString())).build()) } }

            //配置异常处理器
            setErrorHandler(BasicNetErrorHandler())

            // Each 60 second limit applies on its own to connecting, reading and writing.
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            // Disk cache in the app cache dir, capped at 128 * 1024 * 1024 = 134,217,728 bytes.
            cache(Cache(context.cacheDir, 128 * 1024 * 1024))

            setDebug(false)//log日志

            // In debuggable builds this logs headers and full bodies of every call; otherwise it logs nothing.
            addInterceptor(HttpLoggingInterceptor().setLevel(if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE))

            //配置Cookie保存
            cookieJar(PersistentCookieJar(context))
            //配置全局请求拦截器
            setRequestInterceptor(ParamsRequestInterceptor())

            setConverter(SerializationConverter())

            //设置全局加载对话框
            setDialogFactory { BubbleDialog(it) }
        }
    }
}

/**
 * [url] with its scheme and host swapped for those of the system property qygf.server (e.g.
 * "http://127.0.0.1:8080/") when that is set and the host is a placeholder (*.example or
 * 203.0.113.10); path and query stay, ws:// and wss:// stay WebSocket URLs. Else [url] as it is.
 */
fun stand(url: String): String {
    val server = System.getProperty("qygf.server").takeUnless { it.isNullOrBlank() }?.trimEnd('/') ?: return url
    val authority = Regex("^[a-zA-Z]+://([^/?#]*)").find(url) ?: return url
    val host = authority.groupValues[1].substringAfterLast('@').substringBeforeLast(':')
    if (!host.endsWith(".example") && host != "203.0.113.10") return url
    val base = if (url.startsWith("ws", ignoreCase = true)) server.replaceFirst("http", "ws") else server
    return base + url.substring(authority.range.last + 1)
}
