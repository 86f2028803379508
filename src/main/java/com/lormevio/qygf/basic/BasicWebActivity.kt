/*
 * Hosts a web page in a WebView inside a titled activity, taking the title and URL from intent
 * extras that launch puts there. onContentInit configures the view through initView, which
 * installs the client from getWebClient, a progress-tracking chrome client and a JavaScript
 * bridge, and only then loads the URL. As pages load, the client shows and hides the progress bar,
 * restores the login info from shared preferences when it is missing, and pushes it as JSON to
 * pages on the same origin as the start URL. Navigations to wallet-app schemes go to the system,
 * payment-store pages open in a separate activity, and back presses skip history entries that are
 * not network pages or are payment pages.
 */
package com.lormevio.qygf.basic

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import common.StringUtils
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.LoginInfo
import com.lormevio.qygf.databinding.ActivityBasicWebBinding
import com.lormevio.qygf.net.helper.stand
import com.sjyaz.qygf.R
import app.phone2.hide
import app.phone2.show
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import util.ToastUtils
import app.ui2.GsonUtil
import app.ui2.PaymentUrlHelper
import app.ui2.SharedPrefs
import app.ui2.StatusBarUtils

/**
 * Subclasses can override getWebClient, isAppLaunchUrl and launchApp to change how loads and
 * navigations are handled.
 */
open class BasicWebActivity : BasicTitleVBActivity<ActivityBasicWebBinding>() {
    var receivedSslDialog: Dialog? = null

    var phoneNumber: String = ""

    /**
     * Walks backward through history starting one step back and jumps straight to the first entry
     * that is a network URL and not a payment URL, so one press can skip several steps; for
     * example, with history A, a payment page, then B as the current page, offset -1 is skipped
     * and goBackOrForward(-2) lands on A. When no entry qualifies, canGoBackOrForward turns false
     * and the default back handling runs.
     */
    override fun onBackPressed() {
        val list = mViewBind.webView.copyBackForwardList()
        var index = -1
        while (mViewBind.webView.canGoBackOrForward(index)) {
            // The loop offset is relative, so adding currentIndex turns it into an absolute
            // position in the history list.
            val item = list.getItemAtIndex(list.currentIndex + index)
            val url = item.url
            if (URLUtil.isNetworkUrl(url) && !PaymentUrlHelper.isPaymentUrl(url)) {
                mViewBind.webView.goBackOrForward(index)
                return
            }
            index--
        }
        super.onBackPressed()
    }

    /**
     * Prefers the "title" extra and falls back to "name" only when the title is null or empty.
     */
    private fun getWebTitle(): String? {
        val name = intent.getStringExtra("title")
        if (name.isNullOrEmpty()) {
            return intent.getStringExtra("name")
        }
        return name
    }

    /**
     * A non-empty "url" extra is passed through stand; a null or empty one is returned as read.
     * isStartOrigin also calls this, so the origin check compares against the same processed value
     * that was loaded.
     */
    private fun getWebUrl(): String? {
        val url = intent.getStringExtra("url")
        if (url.isNullOrEmpty()) {
            return intent.getStringExtra("url")
        }
        return stand(url)
    }

    /**
     * initView must run before loadUrl so the clients and the bridge are already attached for the
     * first page. With no title the title bar is disabled and the status bar is painted white with
     * dark icons.
     */
    override fun onContentInit(savedInstanceState: Bundle?) {
        initView()
        val webTitle = getWebTitle()
        if (webTitle.isNullOrEmpty()) {
            StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))
            StatusBarUtils.setLightStatusBar(this)
            titleEnable(false)
        } else {
            statusBarMode(false)
            title(webTitle)
        }
        mViewBind.webView.loadUrl(getUrl())
    }

    /**
     * Turns a missing URL into an empty string so loadUrl always gets a non-null value, and logs
     * only when a URL is present.
     */
    private fun getUrl(): String {

        val extra = getWebUrl()
        val url = if (extra.isNullOrEmpty()) {
            ""
        } else {
            Log.d(TAG, "url : $extra")
            extra
        }
        return url
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        mViewBind.page.setEnableLoadMore(false)
        mViewBind.page.setEnableRefresh(false)

        mViewBind.webView.apply {
            settings.apply {
                // JavaScript is needed for both the evaluateJavascript call in onPageFinished and
                // the WebToNativeInterface bridge.
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true // 是否可以打开指定窗口


                setSupportZoom(true)        //支持缩放，默认为true。是下面那个的前提。
                builtInZoomControls = true  //设置内置的缩放控件。若为false，则该WebView不可缩放
                displayZoomControls = false //隐藏原生的缩放控件

                databaseEnabled = true       //设置数据库缓存
                setSaveFormData(true)         //设置可以保存表单数据
                domStorageEnabled = true      //设置dom storage可用

                //关于地理位置的设置
                setGeolocationEnabled(true)


                //WebView内置缩放等操作
                useWideViewPort = true              // 自动缩放
                loadWithOverviewMode = true         // 缩放至屏幕的大小
            }


            //WebView滚动条设置
            isHorizontalScrollBarEnabled = false        //去掉默认的水平滚动条

            //若true滚动条在静止一段时间后自动渐隐
            isScrollbarFadingEnabled = true
            // 设置滚动条的样式
            scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY

            //禁用边缘渐变效果
            overScrollMode = WebView.OVER_SCROLL_NEVER

            webViewClient = getWebClient()

            // Progress of 100 or more hides the bar; a lower value, such as 40, shows the bar if
            // it is gone and sets it to 40.
            mViewBind.webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    if (newProgress >= 100) {// 加载完成
                        mViewBind.progressBar.hide()
                    } else {
                        if (mViewBind.progressBar.visibility == View.GONE) {
                            mViewBind.progressBar.show()
                        }
                        mViewBind.progressBar.progress = newProgress
                    }
                    super.onProgressChanged(view, newProgress)
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                }
            }

            // Page scripts reach the @JavascriptInterface methods of BrowserInterFace as
            // window.WebToNativeInterface; methods without the annotation are not callable.
            addJavascriptInterface(BrowserInterFace(), "WebToNativeInterface")
        }
    }

    open fun getWebClient(): WebViewClient {
        return object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                mViewBind.progressBar.hide()


                // Restores the in-memory login info from the "params_login" JSON preference only
                // when it is null; it stays null if the preference is absent.
                if (StringUtils.loginInfo == null) {
                    val paramsLogin = SharedPrefs.getInstance().preferences.getString("params_login", null)
                    if (paramsLogin != null) {
                        StringUtils.loginInfo = GsonUtil.fromJson(paramsLogin, LoginInfo::class.java)
                    }
                }


                // Login data is sent only to pages whose scheme, host and port match the start
                // URL, so pages reached on other hosts never receive it.
                if (!isStartOrigin(url)) {
                    return
                }

                // When no login info exists, an empty string is serialized instead of the login
                // object.
                val value = StringUtils.loginInfo ?: ""
                val json = GsonUtil.toJson(value)

                // 以转义后的字符串字面量传给页面
                view?.evaluateJavascript("javascript:receivePnsTokenNativeToWeb(${JSONObject.quote(json)})") {
                    if (it == null || it.isEmpty()) {
                        "value = $it"
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                Log.d(TAG, "onPageStarted url : $url")
                mViewBind.progressBar.show()
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                mViewBind.progressBar.hide()
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
            }


            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                Log.d(TAG, "shouldInterceptRequest url : ${request?.url}")

                request?.url.toString()

                val headers = request?.requestHeaders
                headers?.forEach {

                }
                return super.shouldInterceptRequest(view, request)
            }

            // 如果返回值是false,就是让当前webview处理,如果返回值是true,当前webview就不处理了
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Log.d(TAG, "shouldOverrideUrlLoading url : $url")

                if (url != null && !URLUtil.isNetworkUrl(url) && isAppLaunchUrl(url) && view != null) {
                    if (launchApp(view, url)) {
                        finish()
                    }
                    return true
                } else if (isPayUrl(url ?: "")) {
                    PayWebActivity.launch(this@BasicWebActivity, "", url)
                    return true
                }

                return super.shouldOverrideUrlLoading(view, url)
            }

        }
    }

    open fun isAppLaunchUrl(url: String): Boolean {
        var isLaunchUrl = false
        if (!TextUtils.isEmpty(url)) {
            if (url.lowercase(Locale.getDefault()).startsWith("weixin://")
                || url.lowercase(Locale.getDefault()).startsWith("alipays://")
            ) {
                isLaunchUrl = true
            }
        }
        return isLaunchUrl
    }

    /**
     * Returns false when startActivity throws, for example when no installed app handles the
     * scheme, and the exception is swallowed.
     */
    open fun launchApp(webView: WebView, url: String): Boolean {
        var isLaunch = false
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            webView.context.startActivity(intent)
            isLaunch = true
        } catch (e: Exception) {
        }
        return isLaunch
    }

    fun parseScheme(url: String): Boolean {
        return url.contains("platformapi/startapp") || (url.contains("platformapi") && url.contains("startapp"))
    }

    private fun isStartOrigin(url: String?): Boolean {
        val startUrl = getWebUrl()
        if (url.isNullOrEmpty() || startUrl.isNullOrEmpty() || !URLUtil.isNetworkUrl(url)) {
            return false
        }
        val start = Uri.parse(startUrl)
        val page = Uri.parse(url)
        return page.host != null
                && page.host.equals(start.host, ignoreCase = true)
                && page.scheme.equals(start.scheme, ignoreCase = true)
                && page.port == start.port
    }

    /**
     * Plain substring checks, so the markers also match when they appear in a query string.
     */
    private fun isPayUrl(url: String): Boolean {
        return url.contains("store/weixin-pay")
                || url.contains("store/alipay")
    }

    /**
     * The WebView calls these methods from its own background thread rather than the main thread,
     * which is why UI work is posted with runOnUiThread.
     */
    inner class BrowserInterFace {
        @JavascriptInterface
        fun closeWebPage() {
            finish()
        }

        @JavascriptInterface
        fun postMessage() {
            Toast.makeText(this@BasicWebActivity, "postMessage", Toast.LENGTH_SHORT).show()
        }

        @JavascriptInterface
        fun savePictureWebToNative(url: String?) {
            "savePictureWebToNative url = $url"
            if (url.isNullOrEmpty()) {
                return
            }
            // scopeDialog is started from the UI thread so its dialog can be shown, and the block
            // then runs on the IO dispatcher to download, decode and insert the image. A null
            // result from insertImage is turned into an exception so the failure toast is shown,
            // and both toasts switch back to the main thread.
            runOnUiThread {
                this@BasicWebActivity.scopeDialog(dispatcher = Dispatchers.IO) {
                    try {
                        val bitmap = URL(url).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                        MediaStore.Images.Media.insertImage(
                            contentResolver,
                            bitmap,
                            "${getString(com.drake.brv.R.string.app_name)}保存图片",
                            "${getString(com.drake.brv.R.string.app_name)}保存图片"
                        ) ?: throw IllegalStateException("Image could not be inserted")
                        withContext(Dispatchers.Main) {
                            ToastUtils.toast("图片已保存至您的相册")
                        }

                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            ToastUtils.toast("图片保存相册失败,请截屏保存")
                        }
                    }
                }
            }
        }
    }

    /**
     * launch always starts BasicWebActivity itself, and the "title" and "url" extras it sets are
     * the ones read by getWebTitle and getWebUrl.
     */
    companion object {
        const val TAG = "BasicWebAct"

        fun launch(context: Context, title: String, url: String?) {
            Intent(context, BasicWebActivity::class.java).apply {
                putExtra("title", title)
                putExtra("url", url)
                context.startActivity(this)

            }
        }

    }


}
