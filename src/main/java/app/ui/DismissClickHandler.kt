/*
 * Dismisses the owning GameServerListDialog through dismissDialog on any click.
 */
package app.ui

import android.view.View

class DismissClickHandler(private val fragment: GameServerListDialog) : (View) -> Unit {
    override fun invoke(it: View) { fragment.dismissDialog() }
}
