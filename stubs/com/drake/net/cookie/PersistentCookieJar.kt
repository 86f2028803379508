// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// a CookieJar that keeps persistent cookies in SharedPreferences across runs.
package com.drake.net.cookie

import android.content.Context
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class PersistentCookieJar(context: Context) : CookieJar {

    private val prefs = context.getSharedPreferences("net_cookie", Context.MODE_PRIVATE)
    private val cookies = LinkedHashMap<String, Cookie>()

    init {
        for ((key, value) in prefs.all) {
            val domain = key.substringBefore('|')
            val url = "https://$domain/".toHttpUrlOrNull()
            val cookie = if (url != null && value is String) Cookie.parse(url, value) else null
            if (cookie != null) cookies[key] = cookie
        }
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val edit = prefs.edit()
        val now = System.currentTimeMillis()
        for (cookie in cookies) {
            val key = "${cookie.domain}|${cookie.path}|${cookie.name}"
            if (cookie.expiresAt <= now) {
                this.cookies.remove(key)
                edit.remove(key)
            } else {
                this.cookies[key] = cookie
                if (cookie.persistent) edit.putString(key, cookie.toString()) else edit.remove(key)
            }
        }
        edit.apply()
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val expired = cookies.filterValues { it.expiresAt <= now }.keys
        if (expired.isNotEmpty()) {
            val edit = prefs.edit()
            for (key in expired) {
                cookies.remove(key)
                edit.remove(key)
            }
            edit.apply()
        }
        return cookies.values.filter { it.matches(url) }
    }
}
