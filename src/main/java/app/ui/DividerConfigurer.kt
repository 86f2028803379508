/*
 * Sets a divider's start and end margins to 20dp each and draws it with the dialog's divider
 * drawable.
 */
package app.ui

import com.drake.brv.DefaultDecoration

class DividerConfigurer(private val dialog: ResolutionDialog) : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.setMargin(20, 20, true)
        divider.setDrawable(dialog.dividerRes)
    }
}
