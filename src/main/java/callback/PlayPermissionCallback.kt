package callback

import com.lormevio.qygf.basic.act.BasicNorriNiaActivity
import permission.PermissionHelper

/**
 * Permission result of a play screen: each refused permission goes to onPermissionDenied.
 */
class PlayPermissionCallback(
    private val activity: BasicNorriNiaActivity<*>,
) : PermissionHelper.Callback {
    override fun onResult(granted: List<String>, denied: List<String>) {
        denied.forEach { activity.onPermissionDenied(it) }
    }
}
