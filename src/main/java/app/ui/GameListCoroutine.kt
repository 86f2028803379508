/*
 * Suspend block that fetches one page of games for the fragment's selected category and appends it
 * to binding.gamePage, using the page container's index and a has-more check.
 */
package app.ui

import com.drake.net.Post
import com.lormevio.qygf.bean.res.ListPageResponse
import com.lormevio.qygf.bean.res.game.GameInfo
import com.lormevio.qygf.databinding.FragmentGameCategoryBinding
import kotlinx.coroutines.CoroutineScope

// 按当前分类请求游戏列表并追加到分页
internal class GameListCoroutine(
    private val binding: FragmentGameCategoryBinding,
    private val fragment: GameCategoryFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
                                it: CoroutineScope
                                ): Unit {

                                // Sends the id of categories[selectedCategoryIndex], the
                                // container's current page index and a fixed limit of 10; await
                                // suspends until the parsed ListPageResponse arrives.
                                val gameRes = it.Post<ListPageResponse<GameInfo>>(
                                    "game/type-game"
                                ) {
                                        // 游戏类 ID
                                        addQuery("type_id", fragment.categories[fragment.selectedCategoryIndex].id)
                                        addQuery("page", binding.gamePage.index)
                                        // 游戏分页数量
                                        addQuery("limit", 10)
                                    }.await()
                                binding.gamePage.addData(
                                    gameRes.data) {
                                        // More pages remain while totalPage exceeds the current
                                        // index: totalPage 3 with index 2 reports more, index 3
                                        // does not.
                                        gameRes.totalPage > binding.gamePage.index
                                    }
        
    }

}
