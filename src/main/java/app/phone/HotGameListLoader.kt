/*
 * Fetches the small-game list and stores at most its first three entries in the activity's
 * gameList.
 */
package app.phone

import com.drake.net.Post
import com.lormevio.qygf.bean.res.ListPageResponse
import com.lormevio.qygf.bean.res.game.GameWebGame
import com.lormevio.qygf.ui.act.GameWebActivity
import kotlinx.coroutines.CoroutineScope

class HotGameListLoader(private val activity: GameWebActivity) {

    suspend fun initHotGameList(scope: CoroutineScope) {
        try {
            val response = scope.Post<ListPageResponse<GameWebGame>>("smallgame/get-game-list").await()
            val list = response.data
            // Only the first three games are shown
            activity.gameList = if (list.isNotEmpty() && list.size>3){
                 list.subList(0,3)
            }else{
                list
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }
}
