/*
 * Turns a view click into a call to the dialog's handleClick.
 */
package app.ui

import android.view.View

class ClickForwarder(private val dialog: GameCloudPhoneListDialog) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.handleClick()
    }
}
