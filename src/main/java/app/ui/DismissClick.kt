/*
 * A click handler that dismisses the given dialog fragment, passing false for both dismissDialog
 * flags, whatever view was clicked.
 */
package app.ui

import android.view.View
import ui.base.fragment.BaseViewBindingFragment
import kotlin.jvm.internal.Lambda

class DismissClick(private val dialog: BaseViewBindingFragment<*>) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismissDialog(false, false)
    }
}
