/*
 * Click listener that passes the ad popup's name and link to BasicWebActivity.launch, and does
 * nothing while the fragment has no context.
 */
package app.ui

import android.view.View
import com.lormevio.qygf.basic.BasicWebActivity

class OpenLinkClickHandler(
    private val fragment: AdPopDialog
) : (View) -> Unit {

    override fun invoke(it: View) {
        val context = fragment.context
        if (context != null) {
            BasicWebActivity.launch(context, fragment.adPopRes.name, fragment.adPopRes.link)
        }
    }
}
