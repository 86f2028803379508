/*
 * Click handler that dismisses the given AdPopDialog on any click.
 */
package app.ui

import android.view.View

class CancelClickListener(private val dialog: AdPopDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
