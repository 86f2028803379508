package download

import android.content.Context
import android.view.View
import com.lormevio.qygf.widgets.downloadview.DownloadProgressView

/**
 * Click on a download button: the checks of startDownload (link, network, mobile data prompt) run
 * first, then the action for the task's state.
 */
class DownloadClickListener(
    private val context: Context,
    private val downloadParams: DownloadParams,
    private val view: DownloadProgressView
) : View.OnClickListener {
    override fun onClick(v: View) {
        startDownload(context, downloadParams, CancelDownloadAction(view))
    }
}
