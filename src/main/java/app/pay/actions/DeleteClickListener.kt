package app.pay.actions

import android.app.Dialog
import android.view.View

/**
 * One click listener for several screens; kind picks what the two values are:
 * 1: two option views (quick change, data-sync change), a click selects the first and clears the second;
 * 2: an action and a dialog, a click closes the dialog and runs the action.
 */
class DeleteClickListener(private val first: Any, private val second: Any, private val kind: Int) :
    View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        if (kind == 1) {
            (first as View).isSelected = true
            (second as View).isSelected = false
        } else {
            (second as Dialog).dismiss()
            (first as () -> Unit).invoke()
        }
    }
}
