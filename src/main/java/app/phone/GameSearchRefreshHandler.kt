/*
 * Refreshes the game search screen inside a network scope tied to the StateLayout: it shows
 * matching games for the typed query, loads the hot list while that list is empty, loads search
 * history, and then shows the content layout. GameSearchRefreshHandler starts
 * GameSearchLoadCoroutine and sends any uncaught failure to GameSearchErrorHandler, which shows
 * the error layout. The history request is wrapped on its own, so if it fails only the history
 * section is hidden and the rest of the refresh still completes.
 */
package app.phone

import android.view.View
import com.drake.brv.utils.models
import com.drake.net.Post
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeNetLife
import com.drake.statelayout.StateLayout
import com.lormevio.qygf.bean.res.game.GameSearchHistoryInfo
import com.lormevio.qygf.databinding.ActivityGameSearchBinding
import com.lormevio.qygf.ui.act.GameSearchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class GameSearchRefreshHandler(
    private val binding: ActivityGameSearchBinding,
    private val activity: GameSearchActivity,
) : Function2<StateLayout, Any?, Unit> { // 定义处理刷新操作的二元函数

    override fun invoke(p1: StateLayout, p2: Any?) {
        // The refresh argument p2 is unused; an exception from the query or hot list loads reaches
        // catch and switches the state layout to error.
        p1.scopeNetLife { GameSearchLoadCoroutine(binding, activity).invoke(this) }.catch {
            GameSearchErrorHandler(binding).invoke(this, it)
        }
    }

    class GameSearchLoadCoroutine(
        private val binding: ActivityGameSearchBinding,
        private val activity: GameSearchActivity,
    ) {
        suspend fun invoke(p1: CoroutineScope) {
            val search = binding.etSearch.text.toString()
            // 搜索没有为空
            if (search.isNotEmpty()) {
                binding.llSearchResultRoot.visibility = View.VISIBLE; // 显示搜索结果视图
                // An empty result still assigns the empty list, so earlier matches are removed
                // from the list.
                val searchResult = coroutineScope { GameSearchCoroutine(search) }.data
                if (searchResult.isEmpty()) {
                    // 显示空结果布局
                    binding.rvSearchList.models = searchResult;
                    binding.clSearchEmpty.visibility = View.VISIBLE; // 显示空搜索布局
                } else {
                    binding.clSearchEmpty.visibility = View.GONE;
                    activity.searchResults.clear()
                    // The count header is inserted as the first row, so the list holds one more
                    // entry than the results; for 7 games it holds the header plus 7.
                    activity.searchResults.add("共为您找到 ${searchResult.size} 款游戏") // 显示搜索结果条目数量
                    activity.searchResults.addAll(searchResult) // 添加所有搜索结果
                    binding.rvSearchList.models = activity.searchResults // 更新 RecyclerView 的数据模型
                }
            }

            // 如果热门游戏列表为空，获取并展示热门游戏
            if (binding.rvHot.models.isNullOrEmpty()) {
                // Runs only while the hot list has no models, so once it is filled it is not
                // requested again on later refreshes; this request passes the empty query.
                val hotList = coroutineScope { GameSearchCoroutine("") }.data
                if (hotList.isEmpty()) {
                    binding.llHotRoot.visibility = View.GONE; // 隐藏热门游戏视图
                } else {
                    // With 14 hot games only indices 0 to 9 are shown; with 10 or fewer, all are
                    // shown.
                    if (hotList.size > 10) {
                        binding.llHotRoot.visibility = View.VISIBLE; // 显示热门游戏视图
                        binding.rvHot.models = hotList.subList(0, 10); // 展示前10个热门游戏
                    } else {
                        binding.llHotRoot.visibility = View.VISIBLE; // 显示热门游戏视图
                        binding.rvHot.models = hotList // 展示全部热门游戏
                    }
                }
            }

            runCatching {
                // 异步获取搜索日志
                activity.historyList = p1.Post<MutableList<GameSearchHistoryInfo>>("game/search-log").await()
                // History is fetched even during a search, but it is shown only when the query is
                // empty and at least one entry came back.
                if (search.isEmpty() && activity.historyList.isNotEmpty()) {
                    binding.llHistoryRoot.visibility = View.VISIBLE; // 显示历史搜索视图
                    binding.rvHistory.models = activity.historyList; // 更新历史搜索列表
                } else {
                    binding.llHistoryRoot.visibility = View.GONE; // 隐藏历史搜索视图
                }
            }.onFailure { binding.llHistoryRoot.visibility = View.GONE } // 失败时隐藏历史搜索视图

            // 显示内容布局
            binding.state.showContent()
        }
    }

    // 请求失败时的错误处理
    class GameSearchErrorHandler(
        private val binding: ActivityGameSearchBinding,
    ) : Function2<AndroidScope, Throwable, Unit> {
        override fun invoke(p1: AndroidScope, p2: Throwable) {
            p2.printStackTrace()
            binding.state.showError() // 显示错误布局
        }
    }
}
