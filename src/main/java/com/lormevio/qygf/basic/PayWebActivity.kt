package com.lormevio.qygf.basic

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui2.PaymentUrlHelper
import java.util.Locale

class PayWebActivity : BasicWebActivity() {
    /**
     * Carries the last payment link and its redirect between calls of shouldOverrideUrlLoading;
     * null means no payment link is pending.
     */
    private var mWXH5PayHandler: PaymentUrlHelper? = null


    /***
     * 启动
     */
    companion object {

        const val TAG = "BasicWebAct"

        /**
         * Starts this activity with the title and url put under the extras "title" and "url"; url
         * may be null.
         */
        fun launch(context: Context,
                   title: String,
                   url: String?) {

            val intent = Intent(context, PayWebActivity::class.java)
            intent.putExtra("title", title)
            Log.e("支付链路", "launch  url  = $url")

            intent.putExtra("url", url)

            context.startActivity(intent)
        }
    }


    override fun getWebClient(): WebViewClient {
        return object: WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {

                Log.e("支付链路", "shouldOverrideUrlLoading  url  = $url")

                // A null or empty URL is consumed (true), so nothing is loaded.
                if (TextUtils.isEmpty(url)) {
                    return true
                }
                var uri: Uri? = null
                try {
                    uri = Uri.parse(url)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (uri == null) {
                    return true
                }
                //判断是否为网络URL 不是则跳过
                if (!URLUtil.isNetworkUrl(url)) {
                    //第二步判断是否为微信或者阿里 启动scheme
                    if (mWXH5PayHandler != null) {
                        if (!TextUtils.isEmpty(url) && (url!!.lowercase(Locale.getDefault()).startsWith("weixin://")
                                    || url.lowercase(Locale.getDefault()).startsWith("alipays://"))) {
                            Log.e("支付链路", "第二步判断是否为微信或者阿里 启动schele")
                            try {
                                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                // The page closes only once an app took the intent.
                                finish()
                            } catch (e: Exception) {
                            }
                            return true
                        }
                    }
                    // Any other non-network scheme, and weixin/alipays links when no payment link
                    // was recorded, are opened without closing the page. Returning true keeps the
                    // WebView from loading them, even if no app handled the intent.
                    try {
                        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    return true
                }
                //第一步判断是否为微信或者阿里
                if (PaymentUrlHelper.isPaymentUrl(url)) {
                    Log.e("支付链路", "第一步判断是否为微信或者阿里支付链接 ")
                    mWXH5PayHandler = PaymentUrlHelper()
                    mWXH5PayHandler!!.primary = url
                    var redirectUrl: String? = null
                    try {
                        // With no redirect_url parameter this stays null, so no later URL can
                        // match it at the redirect check.
                        redirectUrl = Uri.parse(url).getQueryParameter("redirect_url")
                    } catch (e: Exception) {
                    }

                    mWXH5PayHandler!!.secondary = redirectUrl
                    Log.e(
                        "支付链路",
                        "h5Url =" + mWXH5PayHandler!!.primary + "  重定向 redirectUrl =" + mWXH5PayHandler!!.secondary
                    )
                    return false
                } else {
                    //第三步判断是否为微信或者阿里 的重定向URL
                    if (mWXH5PayHandler != null) {
                        Log.e("支付链路", "第三步判断是否为微信或者阿里 的重定向URL")
                        // The next network URL either equals the stored redirect, ignoring case,
                        // in which case it is blocked (true), or is any other URL. In both cases
                        // the record is dropped, so only one navigation after a payment link is
                        // checked.
                        if (!TextUtils.isEmpty(url) && url.equals(mWXH5PayHandler!!.secondary, ignoreCase = true)) {
                            mWXH5PayHandler = null
                            return true
                        }
                        //都不是的话 清空记录URL
                        mWXH5PayHandler = null
                    }
                }
                // Ordinary network URLs get the default WebViewClient handling.
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
            }
        }
    }


}
