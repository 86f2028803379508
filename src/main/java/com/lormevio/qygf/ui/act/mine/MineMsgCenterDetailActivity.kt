/*
 * Shows one notification in detail: a refresh posts the notification id from the launching intent
 * to "mail/notify-detail" and fills the title, time and web view from the response. A failure
 * switches the page to its error state instead. showLoading() displays the loading state and
 * starts the first refresh.
 */
package com.lormevio.qygf.ui.act.mine

import android.graphics.Color
import android.os.Bundle
import common.q
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.MineMsgInfo
import com.lormevio.qygf.databinding.ActivityMineMsgCenterDetailBinding

/**
 * 消息 详情
 */
class MineMsgCenterDetailActivity : BasicTitleVBActivity<ActivityMineMsgCenterDetailBinding>() {

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("消息详情")
        // The extra is read once, outside the refresh block, so every refresh asks for the same
        // notification.
        val notifyId = intent.getStringExtra("msgId").q()
        // A transparent web view lets the page background show behind the message body.
        mViewBind.webView.setBackgroundColor(Color.TRANSPARENT)
        mViewBind.page.onRefresh {
            scopeNetLife {
                val msgBean = Post<MineMsgInfo>("mail/notify-detail") {
                    addQuery("notify_id", notifyId)
                }.await()
                mViewBind.page.showContent()

                mViewBind.apply {
                    tvName.text = msgBean.title
                    tvTime.text = msgBean.createTime
                    // With a null MIME type WebView treats the content as HTML, so the body is
                    // rendered as markup and not as plain text.
                    webView.loadDataWithBaseURL(null, msgBean.content, null, null, null)
                }
            }.catch {
                // The error view is shown before handleError runs, so a failed refresh never
                // leaves the spinner visible.
                mViewBind.page.showError()
                handleError(it)
            }
        }.showLoading()

    }

    companion object

}
