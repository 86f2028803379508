/*
 * On click, shows the download view and collapses the menu, then logs the download with the game
 * id read from the intent.
 */
package app.phone

import android.view.View
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.ui.act.PhoneGamePlayActivity
import com.lormevio.qygf.bean.EmptyBean

class GamePlayMenuClickListener(private val activity: PhoneGamePlayActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.showDownloadView()
        activity.collapseMenu()
        activity.apply {
            // Runs in the scope from scopeNetLife on the activity; the awaited response is not
            // used.
            scopeNetLife {
                Post<List<EmptyBean>>("https://backend.example//yunplay/download-log"){
                    addQuery("gameId", PhoneGamePlayActivity.getGameId(intent))
                }.await()
            }
        }
    }
}
