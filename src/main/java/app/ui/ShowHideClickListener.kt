/*
 * Any click closes the GoodsOptionDialog through dismissDialog(false, false).
 */
package app.ui

import android.view.View

class ShowHideClickListener(private val dialog: GoodsOptionDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismissDialog(false, false)
    }
}
