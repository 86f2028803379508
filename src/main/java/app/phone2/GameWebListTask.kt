/*
 * Loads one page of the game log from smallgame/get-game-log, posting in the caller's scope and
 * suspending until the parsed page returns.
 */
package app.phone2

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.lormevio.qygf.bean.res.ListPageResponse
import com.lormevio.qygf.bean.res.game.GameWebGame

object GameWebListTask {
    suspend fun run(scope: kotlinx.coroutines.CoroutineScope, page: Int): ListPageResponse<GameWebGame> {
        return scope.Post<ListPageResponse<GameWebGame>>("smallgame/get-game-log", block = GameWebListQuery(page)).await()
    }

    class GameWebListQuery(private val page: Int) : (BodyRequest) -> Unit {
        override fun invoke(request: BodyRequest) {
            // Type and limit are fixed, so every call asks for type 1 in pages of 10; only page
            // varies.
            request.addQuery("type", 1)
            request.addQuery("page", page)
            request.addQuery("limit", 10)
        }
    }
}
