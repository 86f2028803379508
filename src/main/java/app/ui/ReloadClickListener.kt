/*
 * Click handler that reloads the dialog's menu with both flags false.
 */
package app.ui

import android.view.View

class ReloadClickListener(private val dialog: NorriNiaMenuDialogFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.reloadMenu(false, false)
    }
}
