package app.ui

import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife

class DiscoverArticleRefreshListener(
    private val fragment: DiscoverArticleFragment
) : (PageRefreshLayout) -> Unit {

    override fun invoke(refreshLayout: PageRefreshLayout) {
        val binding = fragment.binding
        // The request is tied to the page layout's lifecycle, and failures go to
        // DiscoverArticleErrorHandler.
        binding.page.scopeNetLife { requestArticleList(fragment, binding) }
            .catch(DiscoverArticleErrorHandler(binding))
    }
}
