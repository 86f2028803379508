/*
 * Click handler that dismisses the fragment's dialog, passing false for both flags.
 */
package app.ui

import android.view.View

class ViewToggleClick(private val fragment: GameWebMoreFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.dismissDialog(false, false)
    }
}
