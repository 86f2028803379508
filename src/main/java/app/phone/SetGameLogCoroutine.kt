/*
 * Posts a type 1 game log for the activity's current game and awaits the reply; any exception is
 * printed and swallowed, so callers never see a failure, and a null game sends the text null.
 */
package app.phone

import com.drake.net.Post
import com.lormevio.qygf.ui.act.GameWebActivity
import kotlinx.coroutines.CoroutineScope

class SetGameLogCoroutine(
    private val activity: GameWebActivity
) {

    suspend operator fun CoroutineScope.invoke() {
        try {
            val prizeList = Post<MutableList<String>>("smallgame/set-game-log") {
                addQuery("type", "1")
                addQuery("game_id", "${activity.game?.id}")
            }.await()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}
