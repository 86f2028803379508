/*
 * Handles a download click on the play screen by calling startDownload with a block that acts on
 * the callback's status, then reschedules the activity's hide runnable for five seconds later.
 */
package app.phone

import android.view.View
import com.lormevio.qygf.ui.act.PhoneGamePlayActivity
import com.lormevio.qygf.widgets.downloadview.DownloadManager
import download.startDownload

class PlayDownloadClickListener(
    private val activity: PhoneGamePlayActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        startDownload(view.context, activity.downloadCallback) {
            DownloadManager.performClickByStatus(activity.downloadCallback)
        }
        // Removing first leaves only one pending hide, so repeated clicks keep pushing it back.
        activity.handler.removeCallbacks(activity.hideDownloadRunnable)
        activity.handler.postDelayed(activity.hideDownloadRunnable, 5000)
    }

}
