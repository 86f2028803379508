package app.ui

import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife

class GameCategoryRefreshHandler(private val fragment: GameCategoryFragment) : (PageRefreshLayout) -> Unit {
    override fun invoke(onRefresh: PageRefreshLayout) {
        val binding = fragment.mViewBind
        // A selectedCategoryIndex of -1 skips the request, so the refresh makes no network call.
        if (fragment.selectedCategoryIndex != -1) {
            fragment.scopeNetLife(block = GameListCoroutine(binding, fragment))
                .catch(GameCategoryErrorHandler(binding))
        }
    }
}
