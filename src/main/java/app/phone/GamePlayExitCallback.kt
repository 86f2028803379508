/*
 * Handles the chosen option of the game-play exit prompt: index 0 just closes the activity, and
 * any other index first runs the download action.
 */
package app.phone

import com.lormevio.qygf.ui.act.PhoneGamePlayActivity
import com.lormevio.qygf.widgets.downloadview.DownloadManager

class GamePlayExitCallback(private val activity: PhoneGamePlayActivity) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        if (index == 0) {
            activity.finish()
        } else {
            DownloadManager.performDownloadAction(activity.downloadCallback)
            activity.finish()
        }
    }
}
