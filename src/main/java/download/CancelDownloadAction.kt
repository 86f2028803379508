/*
 * Wraps a DownloadProgressView as a no-argument callback that reads its downloadParams when
 * invoked and hands them to DownloadManager.performClickByStatus.
 */
package download

import com.lormevio.qygf.widgets.downloadview.DownloadManager
import com.lormevio.qygf.widgets.downloadview.DownloadProgressView

class CancelDownloadAction(
    private val view: DownloadProgressView
) : () -> Unit {
    override fun invoke() {
        DownloadManager.performClickByStatus(view.downloadParams)
    }
}
