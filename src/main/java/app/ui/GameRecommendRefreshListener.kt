/*
 * Pull-to-refresh callback for the recommend screen. It runs the recommend request in a network
 * scope tied to the fragment's lifecycle and sends failures to a handler that works on the same
 * binding.
 */
package app.ui

import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife

class GameRecommendRefreshListener(
    private val fragment: GameRecommendFragment,
) : (PageRefreshLayout) -> Unit {
    override fun invoke(refreshLayout: PageRefreshLayout) {
        val binding = with(fragment) { binding }
        val binder = fragment.scopeNetLife(
            block = GameRecommendRequest(
                binding,
                fragment,
            )
        )
        binder.catch(RecommendErrorHandler(binding))
    }
}
