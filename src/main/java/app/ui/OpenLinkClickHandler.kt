package app.ui

import android.view.View

class OpenLinkClickHandler(
    private val fragment: LinkItemFragment
) : (View) -> Unit {

    /**
     * Does nothing once the fragment has no context, e.g. after it is detached.
     */
    override fun invoke(it: View) {
        val context = fragment.context
        if (context != null) {
            androidx.appcompat.widget.j_2.i.N(context, fragment.item.link, fragment.item.name)
        }
    }
}
