/*
 * Reports to the paging layout whether another page exists by comparing the response's totalPage
 * with the binding page's current index. The adapter argument is ignored.
 */
package app.ui

import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.res.DiscoverArticle
import com.lormevio.qygf.bean.res.ListPageWrapperResponse
import com.lormevio.qygf.databinding.FragmentDiscoverArticleBinding

/**
 * 判断是否还有下一页：返回列表总页数是否大于当前页索引
 */
class ArticleListHasMorePredicate(
    private val orderRes: ListPageWrapperResponse<DiscoverArticle>,
    private val binding: FragmentDiscoverArticleBinding,
) : (BindingAdapter) -> Boolean {
    override fun invoke(addData: BindingAdapter): Boolean {
        // With totalPage 3 and index 3 this returns false, so loading more stops.
        return orderRes.data.totalPage > binding.page.index
    }
}
