/*
 * Click listener that dismisses the given fragment dialog on any click.
 */
package app.ui

import android.view.View
import ui.base.fragment.BaseViewBindingFragment

class ClickDismissHandler(
    private val dialog: BaseViewBindingFragment<*>
) : (View) -> Unit {

    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
