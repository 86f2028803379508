package com.lormevio.qygf.widgets

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView that shows an HTML fragment (article or goods detail) fitted to the screen width.
 */
class BasicRichTextWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /** Images are stretched to the full width. */
    fun loadHtml(html: String?) = show(html, "img{width:100%;height:auto}")

    /** Images keep their own width, shrunk only when wider than the screen. */
    fun setHtmlWithImgWidthWrapContent(html: String?) = show(html, "img{max-width:100%;height:auto}")

    private fun show(html: String?, imgStyle: String) = loadDataWithBaseURL(
        null,
        "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">" +
            "<style>body{margin:0;word-wrap:break-word}$imgStyle</style></head><body>${html ?: ""}</body></html>",
        "text/html", "utf-8", null
    )
}
