/*
 * On click, opens PhoneFileUploadStatusActivity from the dialog's context; nothing happens when
 * the dialog has no context.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.lormevio.qygf.ui.act.PhoneFileUploadStatusActivity

class UploadStatusClickListener(private val dialog: GameCloudPhoneListDialog) :
    ((View) -> Unit) {
    override fun invoke(p1: View) {
        dialog.context?.run {
            startActivity(Intent(this, PhoneFileUploadStatusActivity::class.java))
        }
    }
}
