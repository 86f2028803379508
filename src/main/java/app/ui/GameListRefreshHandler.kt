/*
 * Loads one page of games into a PageRefreshLayout. invoke starts a network-lifetime scope on the
 * layout. Inside it, a post sends the version id, the current page index and a fixed limit of 10,
 * then appends the returned list. On any failure the page switches to its error state and the
 * throwable goes to handleError.
 */
package app.ui

import com.drake.brv.PageRefreshLayout
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.bean.res.ListPageResponse
import com.lormevio.qygf.bean.res.game.GameInfo
import com.lormevio.qygf.databinding.FragmentGameListBinding
import kotlinx.coroutines.CoroutineScope

class GameListRefreshHandler(
    private val binding: FragmentGameListBinding,
    private val fragment: GameListFragment
) : (PageRefreshLayout) -> Unit {

    override fun invoke(refreshLayout: PageRefreshLayout) {
        refreshLayout
            .scopeNetLife { LoadGameListCoroutine(binding, fragment) }
            .catch {
                binding.page.showError()
                handleError(it)
            }
    }

    private suspend fun CoroutineScope.LoadGameListCoroutine(
        binding: FragmentGameListBinding,
        fragment: GameListFragment
    ) {
        val listPage = Post<ListPageResponse<GameInfo>>("game/version-game") {
            addQuery("version_id", fragment.gameTabId)
            addQuery("page", binding.page.index)
            addQuery("limit", 10)
        }.await()

        // More pages remain while the server reports pages beyond the current index
        binding.page.addData(listPage.data) {
            // Example: with totalPage 3 and index 3, 3 > 3 is false, so no further page is
            // requested.
            listPage.totalPage > binding.page.index
        }
    }
}
