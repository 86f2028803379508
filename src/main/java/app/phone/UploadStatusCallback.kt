/*
 * Receives an upload event and posts an UploadStatusUpdater, built from both upload lists and that
 * event, to the UI thread so the view changes happen there.
 */
package app.phone

import com.lormevio.qygf.bean.upload.UploadInfo
import com.lormevio.qygf.ui.act.PhoneFileUploadStatusActivity

class UploadStatusCallback(
    private val activity: PhoneFileUploadStatusActivity,
    private val uploadInfoList: List<UploadInfo>,
    private val uploadCompleteList: List<UploadInfo>
) : Function1<UploadInfo, Unit> {
    override fun invoke(upload: UploadInfo) {
        activity.runOnUiThread(
            UploadStatusUpdater(
                uploadInfoList,
                activity,
                uploadCompleteList,
                upload
            )
        )
    }
}
