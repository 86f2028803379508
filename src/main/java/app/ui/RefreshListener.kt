/*
 * On refresh, launches a network scope tied to the category fragment's lifecycle that creates a
 * GameCategoryLoader, and sends any thrown error to GameCategoryErrorHandler.
 */
package app.ui

import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.databinding.FragmentGameCategoryBinding

class RefreshListener(private val fragment: GameCategoryFragment) : (PageRefreshLayout) -> Unit {
    override fun invoke(refreshLayout: PageRefreshLayout) {
        val binding = fragment.binding!! as FragmentGameCategoryBinding
        fragment.scopeNetLife { GameCategoryLoader(binding, fragment) }.catch(GameCategoryErrorHandler(binding))
    }
}
