/*
 * A no-argument callback that hands the play activity's download callback to
 * DownloadManager.performDownloadAction each time it is invoked.
 */
package app.phone

import com.lormevio.qygf.ui.act.PhoneGamePlayActivity
import com.lormevio.qygf.widgets.downloadview.DownloadManager
import kotlin.jvm.internal.Lambda

class DownloadCancelAction(val activity: PhoneGamePlayActivity) : Lambda<Unit>(0), (() -> Unit) {
    override fun invoke() {
        DownloadManager.performDownloadAction(activity.downloadCallback)
    }

}
