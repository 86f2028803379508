package app.ui

import android.view.View

class ClickListener(private val dialog: AdPopDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // Any click calls dismissDialog(false, false), regardless of the view.
        dialog.dismissDialog(false, false)
    }
}
