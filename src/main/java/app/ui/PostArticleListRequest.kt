package app.ui

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.lormevio.qygf.bean.res.DiscoverArticle
import com.lormevio.qygf.bean.res.ListPageWrapperResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * 构建并发起文章列表 POST 请求
 */
inline fun CoroutineScope.postArticleList(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null)
        : Deferred<ListPageWrapperResponse<DiscoverArticle>> = Post<ListPageWrapperResponse<DiscoverArticle>>(path, tag, block)
