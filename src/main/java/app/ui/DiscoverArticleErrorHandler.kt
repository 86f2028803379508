/*
 * When an AndroidScope fails, switches the article page to its error state, then passes the
 * throwable to the scope's handleError.
 */
package app.ui

import com.drake.brv.PageRefreshLayout
import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.databinding.FragmentDiscoverArticleBinding

class DiscoverArticleErrorHandler(private val binding: FragmentDiscoverArticleBinding) :
    ((AndroidScope, Throwable) -> Unit) {
    override fun invoke(p1: AndroidScope, it: Throwable) {
        binding.page.showError()
        p1.handleError(it)
    }
}
