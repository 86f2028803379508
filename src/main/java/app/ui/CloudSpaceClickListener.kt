/*
 * Launches the cloud space screen with an empty string argument, and does nothing while the
 * fragment has no context.
 */
package app.ui

import android.view.View
import com.lormevio.qygf.ui.act.CloudSpaceActivity

internal class CloudSpaceClickListener(
    private val mainFragment: PhoneMainFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        mainFragment.context?.let { CloudSpaceActivity.launch(it, "") }
    }
}
