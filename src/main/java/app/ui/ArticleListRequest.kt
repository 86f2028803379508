/*
 * Posts the article-list request and sorts the returned articles: pinned first, then by ascending
 * sort, then newest createTime first. It then appends them to the page.
 */
package app.ui

import com.lormevio.qygf.databinding.FragmentDiscoverArticleBinding
import kotlinx.coroutines.CoroutineScope

/**
 * 请求文章列表数据并更新到页面
 */
suspend fun CoroutineScope.requestArticleList(fragment: DiscoverArticleFragment, binding: FragmentDiscoverArticleBinding) {
    val response = postArticleList("detect/index", null, ArticleListQueryBuilder(fragment, binding)).await()
    val articles = response.data.data.sortedWith(
        CreateTimeComparator(SortOrderComparator(PinnedFirstComparator()))
    ).toList()
    // hasMore reads totalPage from this same response.
    binding.page.addData(articles, hasMore = ArticleListHasMorePredicate(response, binding))
}
