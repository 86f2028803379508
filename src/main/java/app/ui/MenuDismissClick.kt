/*
 * Click handler that closes the given ServerRoomDialog through dismissDialog.
 */
package app.ui

import android.view.View

class MenuDismissClick(private val dialog: ServerRoomDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismissDialog()
    }
}
