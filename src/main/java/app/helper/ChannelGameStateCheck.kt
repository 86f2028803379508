/*
 * Fetches the platform list and sets a_2.d when the list contains a_2.e(). It then calls
 * successCallBack whether or not there was a match.
 */
package app.helper

import androidx.media.a_2
import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

object ChannelGameStateCheck {
    suspend fun CoroutineScope.checkGameState(successCallBack : () -> Unit) {

        val list = Post<MutableList<String>>("game/get-plat-list").await()

        if (list.contains(a_2.e())) {
            a_2.d = true
        }
        successCallBack()
    }

}
