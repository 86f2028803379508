/*
 * Provides a suspend search that posts the keyword to the game search endpoint and returns the
 * server's paged game list.
 */
package app.phone

import com.drake.net.Post
import com.lormevio.qygf.bean.res.ListPageResponse
import com.lormevio.qygf.bean.res.game.GameInfo
import kotlinx.coroutines.CoroutineScope

/**
 * 按关键字搜索游戏，关键字为空时不带名称条件，返回第一页（最多 999 条）。
 */
suspend fun CoroutineScope.GameSearchCoroutine(searchContent: String): ListPageResponse<GameInfo> {
    val deferred = Post<ListPageResponse<GameInfo>>("game/search-game") {
        // An empty keyword leaves out the name filter entirely.
        if (searchContent.isNotEmpty()) {
            addQuery("name", searchContent)
        }
        addQuery("page", "1")
        addQuery("limit", "999")
    }
    return deferred.await()
}
