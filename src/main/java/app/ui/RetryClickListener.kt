/*
 * Click handler that dismisses the fragment's dialog, whatever view was tapped.
 */
package app.ui

import android.view.View

class RetryClickListener(private val fragment: GameMatchAgeFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.dismissDialog()
    }
}
