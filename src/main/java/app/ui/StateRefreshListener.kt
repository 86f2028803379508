/*
 * State layout refresh callback that loads the app list for the upload fragment in a
 * lifecycle-bound network scope, and skips the load when the fragment has no context.
 */
package app.ui

import com.drake.net.utils.scopeNetLife
import com.drake.statelayout.StateLayout

class StateRefreshListener(
    private val fragment: PhoneUploadFragment,
) : (StateLayout, Any?) -> Unit {
    override fun invoke(stateLayout: StateLayout, tag: Any?) {
        PhoneUploadFragment.Companion
        fragment.context?.let {
            fragment.scopeNetLife { LoadAppListJob(it, fragment).run() }
        }
    }
}
