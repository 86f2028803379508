/*
 * Drives an OnlineServiceWebActivity's progress bar from WebView page events and passes login info
 * to each loaded page through JavaScript. Page start shows the bar, while page finish and load
 * errors hide it. SSL errors cancel the load, and every intercepted request is logged before
 * default handling.
 */
package app.phone

import android.graphics.Bitmap
import android.net.http.SslError
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import common.loginInfo
import app.phone2.hide
import app.phone2.show
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import com.lormevio.qygf.bean.res.LoginInfo
import com.lormevio.qygf.ui.act.OnlineServiceWebActivity

class BasicWebViewClient(private val activity: OnlineServiceWebActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.mViewBind.progressBar.hide()
        // The shared loginInfo is filled from the JSON saved under params_login only when it is
        // null; with nothing saved it stays null.
        if (loginInfo == null) {
            SharedPrefs.getInstance().preferences.getString("params_login", null)?.also {
                loginInfo = GsonUtil.fromJson(it, LoginInfo::class.java)
            }
        }
        // A null loginInfo is replaced by an empty string before serializing, so
        // receivePnsTokenNativeToWeb is still called on the page.
        val values = GsonUtil.toJson(loginInfo ?: "")
        view?.evaluateJavascript("javascript:receivePnsTokenNativeToWeb('$values')", LogValueCallback.INSTANCE)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Log.d("BasicWebAct", "onPageStarted url : $url")
        activity.mViewBind.progressBar.show()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        activity.mViewBind.progressBar.hide()
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler?.cancel()
        super.onReceivedSslError(view, handler, error)
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        Log.d("BasicWebAct", "shouldInterceptRequest url : ${request?.url}")
        // The default implementation returns null, so the WebView loads every resource itself;
        // this callback runs off the UI thread.
        return super.shouldInterceptRequest(view, request)
    }

    companion object {
        const val errorCode = 0
    }
}
