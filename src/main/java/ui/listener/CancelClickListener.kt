package ui.listener

import android.view.View
import app.ui.AvatarPickerDialog

/**
 * Click handler for the picker's confirm button: hands the chosen default avatar to the listener,
 * then closes the picker. With no avatar chosen the picker just closes. kind is the variant the
 * caller asks for; 1 (confirm) is the one the picker uses.
 */
class CancelClickListener(private val dialog: AvatarPickerDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (dialog.avatarUrl.isNotEmpty()) {
            dialog.listener.onAvatarSelected(dialog.avatarUrl)
        }
        dialog.dismiss()
    }
}
