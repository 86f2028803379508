package app.pay.actions

import android.view.View

/**
 * Kind 1: two option views (quick change, data-sync change); a click selects the second (data sync)
 * and clears the first.
 */
class SyncClickListener(private val first: Any, private val second: Any, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        (first as View).isSelected = false
        (second as View).isSelected = true
    }
}
