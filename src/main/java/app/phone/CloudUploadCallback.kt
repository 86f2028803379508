/*
 * Posts each received UploadInfo, wrapped in an UploadRunnable, to the activity's UI thread.
 */
package app.phone

import com.lormevio.qygf.bean.upload.UploadInfo
import com.lormevio.qygf.ui.act.CLoudSpacePhoneFileUploadActivity
import tasks.UploadRunnable

class CloudUploadCallback(private val activity: CLoudSpacePhoneFileUploadActivity) : (UploadInfo) -> Unit {
    override fun invoke(info: UploadInfo) = activity.runOnUiThread(UploadRunnable(info, activity, 1))
}
