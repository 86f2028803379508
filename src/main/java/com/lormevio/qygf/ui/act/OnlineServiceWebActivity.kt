/*
 * Hosts a WebView page. onContentInit configures the settings, clients and a JavaScript bridge,
 * takes the title from the "title" or "name" extra, and loads the "url" extra. Back presses walk
 * back through the history to the nearest network page that is not a payment URL before leaving.
 * File-chooser results come back through onActivityResult and go to filePathCallback, which is
 * cleared after one use or on destroy.
 */
package com.lormevio.qygf.ui.act

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.databinding.ActivityBasicWebBinding
import com.lormevio.qygf.net.helper.stand
import com.sjyaz.qygf.R
import app.phone.ImageLongClickListener
import app.phone.BasicWebViewClient
import app.phone.OnlineServiceChromeClient
import app.ui2.PaymentUrlHelper
import app.ui2.StatusBarUtils
import app.phone.SaveImageCoroutine
import com.drake.net.utils.scopeDialog
import kotlinx.coroutines.Dispatchers

/** Web 容器（有标题时显示标题栏） */
open class OnlineServiceWebActivity: BasicTitleVBActivity<ActivityBasicWebBinding>() {
    companion object {
    }
    /**
     * Only results carrying this request code are forwarded to the pending file callback.
     */
    val fileChooserRequestCode = 10001
    /**
     * Pending WebView file-chooser callback; it should receive exactly one value, null meaning
     * nothing was picked.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onContentInit(savedInstanceState: Bundle?) {
        mViewBind.webView.setOnLongClickListener(ImageLongClickListener(this))
        // 关闭上拉加载
        mViewBind.page.setEnableLoadMore(false)
        // 关闭下拉刷新手势
        mViewBind.page.setEnableRefresh(false)

        // 支持文件协议
        mViewBind.webView.settings.allowFileAccess = true
        // 不允许通过文件 URL 访问其他文件
        mViewBind.webView.settings.allowFileAccessFromFileURLs = false
        // 不允许通过文件 URL 访问其他域名资源（跨域）
        mViewBind.webView.settings.allowUniversalAccessFromFileURLs = false
        // 开启 JavaScript
        mViewBind.webView.settings.javaScriptEnabled = true
        // 允许 JS 自动打开窗口
        mViewBind.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // 混合内容：https 页里的 http 图片照常显示，http 脚本等主动内容不加载
        mViewBind.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        //支持缩放
        mViewBind.webView.settings.setSupportZoom(true)
        // 缩放操作
        mViewBind.webView.settings.builtInZoomControls = true
        // 不显示缩放按钮
        mViewBind.webView.settings.displayZoomControls = false

        // 启用数据库
        mViewBind.webView.settings.databaseEnabled = true
        // 保存表单数据
        mViewBind.webView.settings.setSaveFormData(true)
        // 启用 DOM 存储
        mViewBind.webView.settings.domStorageEnabled = true
        mViewBind.webView.settings.setGeolocationEnabled(true)
        // With loadWithOverviewMode, pages use a wide viewport and start zoomed out to fit the
        // screen width.
        mViewBind.webView.settings.useWideViewPort = true
        mViewBind.webView.settings.loadWithOverviewMode = true

        // 横向的滚动条是否显示
        mViewBind.webView.isHorizontalScrollBarEnabled = false
        // 滚动条渐隐
        mViewBind.webView.isScrollbarFadingEnabled = true
        // 设置滚动条样式
        mViewBind.webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        // 取消阴影
        mViewBind.webView.overScrollMode = WebView.OVER_SCROLL_NEVER

        mViewBind.webView.webViewClient = BasicWebViewClient(this)
        mViewBind.webView.webChromeClient = OnlineServiceChromeClient(this)
        // Page scripts reach the bridge as window.WebToNativeInterface; only its
        // @JavascriptInterface methods are callable.
        mViewBind.webView.addJavascriptInterface(WebJsBridge(), "WebToNativeInterface")
        // The "name" extra is used when "title" is missing or empty.
        var webTitle = intent.getStringExtra("title")
        if (webTitle.isNullOrEmpty()) {
            webTitle = intent.getStringExtra("name")
        }
        // With no title, the title bar is hidden and the status bar turns white with dark icons.
        if (webTitle.isNullOrEmpty()) {
            StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))
            StatusBarUtils.setLightStatusBar(this)
            titleEnable(false)
        } else {
            statusBarMode(false)
            title(webTitle)
        }
        var webUrl = intent.getStringExtra("url")
        if (webUrl.isNullOrEmpty()) {
            webUrl = intent.getStringExtra("url")
        }
        // A missing URL becomes an empty string before stand() is applied.
        if (webUrl.isNullOrEmpty()) {
            webUrl = ""
        } else {
            Log.d("BasicWebAct", "url : $webUrl")
        }
        mViewBind.webView.loadUrl(stand(webUrl))
    }

    override fun onBackPressed() {
        // 循环判断 WebView 历史中是否有可返回的网络页面
        val webBackForwardList = mViewBind.webView.copyBackForwardList()
        // Example: history [A http, B file, C current]; -1 points at B, which is not a network
        // URL, so -2 reaches A and goes back two steps.
        var offset = -1
        while (mViewBind.webView.canGoBackOrForward(offset)) {
            // The index is in range because canGoBackOrForward has just confirmed the offset.
            val url = webBackForwardList.getItemAtIndex(webBackForwardList.currentIndex + offset).url
            if (URLUtil.isNetworkUrl(url) && !PaymentUrlHelper.isPaymentUrl(url)) {
                mViewBind.webView.goBackOrForward(offset)
                return
            }
            offset--
        }
        // Reached when no earlier entry qualifies, so the default back handling runs.
        super.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("BasicWebAct", "onActivityResult requestCode =$requestCode resultCode = $resultCode data = $data")
        if (requestCode != fileChooserRequestCode) return
        if (filePathCallback == null) return
        var results: Array<Uri>? = null
        // A cancelled or empty result leaves results null, which tells the page nothing was
        // chosen.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // parseResult covers a single returned URI; clipData covers multi-selection, and
            // data.data is the last fallback.
            results = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
            if (results == null) {
                val clipData = data.clipData
                if (clipData != null) {
                    results = Array(clipData.itemCount) { i ->
                        clipData.getItemAt(i).uri
                    }
                } else {
                    data.data?.let { results = arrayOf(it) }
                }
            }
        }
        filePathCallback?.onReceiveValue(results)
        // Cleared so a later result cannot answer the same request twice.
        filePathCallback = null
    }

    override fun onDestroy() {
        // Answers any pending chooser with null so the page is not left waiting after the activity
        // is gone.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
        super.onDestroy()
    }

    /**
     * The WebView calls these methods on a background thread rather than the main thread.
     */
    inner class WebJsBridge {
        @JavascriptInterface
        fun savePictureWebToNative(url: String?) {
            "savePictureWebToNative url = $url"
            if (url.isNullOrEmpty()) return
            // Switches to the main thread before starting the dialog-backed save on the IO
            // dispatcher.
            runOnUiThread {
                scopeDialog(dispatcher = Dispatchers.IO) { SaveImageCoroutine(url, this@OnlineServiceWebActivity).run() }
            }
        }

        @JavascriptInterface
        fun closeWebPage() {
            // Closes the activity at the page's request.
            finish()
        }

        @JavascriptInterface
        fun postMessage() {
            // Takes no arguments from the page and only shows a fixed short toast.
            Toast.makeText(this@OnlineServiceWebActivity, "postMessage", Toast.LENGTH_SHORT).show()
        }
    }
}
