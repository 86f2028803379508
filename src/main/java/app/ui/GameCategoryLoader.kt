/*
 * Fetches the game category list from "game/type-list" and reflects the result in the category
 * fragment. An empty list switches the page to its empty state. Otherwise the content is shown,
 * the fragment's cached categories and selection are refreshed if they changed, and the game page
 * is told to refresh. The function suspends on the request, and a failed request throws to the
 * caller instead of reaching either branch.
 */
package app.ui

import com.drake.brv.utils.models
import com.drake.net.Post
import com.lormevio.qygf.bean.res.game.GameTabInfo
import com.lormevio.qygf.databinding.FragmentGameCategoryBinding
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.GameCategoryLoader(binding: FragmentGameCategoryBinding, fragment: GameCategoryFragment) {
    val res = Post<MutableList<GameTabInfo>>("game/type-list").await()

    when {
        res.isEmpty() -> {
            binding.page.showEmpty()
        }

        else -> {
            binding.page.showContent()

            // The cache and adapter are replaced only when the response differs, so an identical
            // reload keeps the current models and selection.
            if (fragment.categories.isEmpty() || fragment.categories != res) {
                fragment.categories.clear()
                fragment.categories.addAll(res)

                // Clamps a stale or unset selection. For example, index 5 with 3 new categories
                // resets to 0.
                if (fragment.selectedCategoryIndex == -1 || fragment.selectedCategoryIndex >= fragment.categories.size) {
                    fragment.selectedCategoryIndex = 0
                }

                binding.rvCategoryList.models = fragment.categories
            }

            // Runs on every non-empty response, even when the categories were unchanged.
            binding.gamePage.refreshing()
        }
    }
}
