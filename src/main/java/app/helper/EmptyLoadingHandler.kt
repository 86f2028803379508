/*
 * A view callback, taking any value, that does nothing when called.
 */
package app.helper

import android.view.View

internal object EmptyLoadingHandler : Function2<View, Any?, Unit> {
    override fun invoke(view: View, value: Any?) {
    }
}
