/*
 * Shows a single article's detail page, reading the article id from the launch intent and sending
 * it as the "id" query to the detail endpoint. The returned article fills the web view, title and
 * update time. Loading runs in the state layout's refresh handler, which switches to the error
 * state on failure, and start must use the same extra key that onContentInit reads.
 */
package com.lormevio.qygf.ui.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import common.StringUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.DiscoverArticle
import com.lormevio.qygf.databinding.ActivityDicvoerArticleDetailBinding
import app.phone.ScrollTopListener
import app.phone2.setOnClickAction

class DiscoverArticleDetailActivity : BasicTitleVBActivity<ActivityDicvoerArticleDetailBinding>() {

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("详情")
        val articleId = StringUtils.nullToEmpty(intent.getStringExtra("articleId"))
        mViewBind.apply {
            // A transparent background lets the screen behind show through the loaded HTML.
            webView.setBackgroundColor(Color.TRANSPARENT)

            // The chained refreshing() call runs this handler once right away, which makes the
            // first load happen when the screen opens.
            stateLayout.onRefresh {
                scopeNetLife {
                    val article = Post<DiscoverArticle>("detect/detail") {
                        addQuery("id", articleId)
                    }.await()
                    stateLayout.showContent()
                    webView.loadHtml(article.content)
                    tvTitle.text = article.title
                    tvTime.text = String.format("最近更新：%s", article.getCreateTimeFormat())
                }.catch { e ->
                    stateLayout.showError()
                    handleError(e)
                }
            }.refreshing()

            ivTopBtn.setOnClickAction {
                // Jumps straight to the top, with no animated scroll.
                nestedScrollView.scrollTo(0, 0)
            }

            nestedScrollView.setOnScrollChangeListener(ScrollTopListener(this))
        }
    }

    companion object Launcher {
        fun start(context: Context, articleId: String) {
            context.startActivity(Intent(context, DiscoverArticleDetailActivity::class.java).apply {
                putExtra("articleId", articleId)
            })
        }
    }
}
