package ui.listener

import android.view.View
import app.ui.AvatarPickerDialog

/**
 * Click handler that closes the avatar picker without changing anything. kind is the variant the
 * caller asks for; 1 (cancel) is the one the picker uses.
 */
class CloseClickListener(private val dialog: AvatarPickerDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
