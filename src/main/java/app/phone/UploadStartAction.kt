/*
 * When invoked as a no-argument callback, opens the cloud space upload screen from the given
 * upload activity.
 */
package app.phone

import com.lormevio.qygf.ui.act.CLoudSpacePhoneFileUploadActivity
import com.lormevio.qygf.ui.act.PhoneFileUploadActivity

class UploadStartAction(private val activity: PhoneFileUploadActivity) : () -> Unit {
    override fun invoke() {
        CLoudSpacePhoneFileUploadActivity.launch(activity)
    }
}
