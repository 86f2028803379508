/*
 * Adds the category, page and limit query parameters to an article-list request, taking the
 * category from the fragment and the page index from the binding.
 */
package app.ui

import com.drake.net.request.BodyRequest
import com.lormevio.qygf.databinding.FragmentDiscoverArticleBinding

/**
 * 为文章列表请求添加分页查询参数：分类、页码、每页条数
 */
class ArticleListQueryBuilder(
    private val fragment: DiscoverArticleFragment,
    private val binding: FragmentDiscoverArticleBinding,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.addQuery("category", fragment.categoryId)
        request.addQuery("page", binding.page.index)
        // Page size is fixed at 10.
        request.addQuery("limit", 10)
    }
}
