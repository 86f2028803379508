package app.ui

import android.view.View
import com.lormevio.qygf.ui.act.PhoneFileUploadStatusActivity

class UploadStatusClickListener(private val dialog: CloudPhoneDialog) :
    ((View) -> Unit) {
    override fun invoke(p1: View) {
        // Does nothing when the dialog's context is null.
        dialog.context?.run {
            PhoneFileUploadStatusActivity.start(this)
        }
    }
}
