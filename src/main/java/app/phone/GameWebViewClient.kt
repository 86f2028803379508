package app.phone

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import app.ui2.GsonUtil
import app.ui2.PackageUtils
import com.lormevio.qygf.ui.act.GameWebActivity
import com.sjyaz.qygf.R

import java.util.Locale
import util.ToastUtils

class GameWebViewClient(private val activity: GameWebActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Log.d("GameWebActivityTAG", "onPageFinished url : $url")
        // Errors below call this same hook, so the activity's loading state ends on success and on
        // failure alike.
        GameWebActivity.onLoadFinished(activity)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Log.d("GameWebActivityTAG", "onPageStarted url : $url")
    }

    override fun onReceivedError(
        view: WebView?, request: WebResourceRequest?, error: WebResourceError?
    ) {
        Log.e(
            "GameWebActivityTAG",
            "onReceivedError view : $view  error = ${GsonUtil.toJson(error ?: Any())}  request = $request"
        )
        super.onReceivedError(view, request, error)
        GameWebActivity.onLoadFinished(activity)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        Log.e(
            "GameWebActivityTAG",
            "onReceivedSslError view : $view  error = ${GsonUtil.toJson(error ?: Any())}  handler = $handler"
        )
        super.onReceivedSslError(view, handler, error)
        // The default handling cancels the load, and no onPageFinished is relied on here, so
        // loading is ended explicitly.
        GameWebActivity.onLoadFinished(activity)
    }

    override fun shouldInterceptRequest(
        view: WebView?, request: WebResourceRequest?
    ): WebResourceResponse? {
        request?.url?.toString()
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Log.d("GameWebActivityTAG", "shouldOverrideUrlLoading url : $url")
        if (url != null && !URLUtil.isNetworkUrl(url) && view != null) {
            val context: Context = activity
            if (url.shouldTryStartApp()) {
                val pkgName = when {
                    url.startsWith("weixin://") -> "com.tencent.mm"
                    url.startsWith("alipays://") -> "com.eg.android.AlipayGphone"
                    else -> ""
                }
                try {
                    when {
                        // An empty package name bypasses the install check.
                        pkgName.isNotEmpty() && !PackageUtils.isInstalled(pkgName) -> {
                            // 未安装 APP，弹出提示
                            val msg = if (pkgName == "com.tencent.mm") {
                                context.getString(R.string.tip_install_wechat)
                            } else {
                                context.getString(R.string.tip_install_alipay)
                            }
                            ToastUtils.toast(msg)
                        }
                        else -> {
                            // 安装了 APP 或不需要检查 APP，尝试跳转
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            // startActivity throws ActivityNotFoundException when no app handles
                            // the scheme; the catch below drops it.
                            view.context.startActivity(intent)
                        }
                    }
                } catch (e: Exception) {
                    // 无法跳转时忽略
                }
            }
            // True stops the WebView from loading the custom-scheme URL itself, whether or not any
            // app was launched.
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    // 是否为微信或支付宝的跳转链接（不区分大小写）
    private fun String.shouldTryStartApp(): Boolean {
        // An empty string returns false before any lowercasing is done.
        if (TextUtils.isEmpty(this)) return false
        return lowercase(Locale.getDefault()).startsWith("weixin://") ||
            lowercase(Locale.getDefault()).startsWith("alipays://")
    }
}
