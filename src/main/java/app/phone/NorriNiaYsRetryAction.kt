/*
 * No-argument callback that calls stopSdk on the held NorriNiaYsActivity, resolved within that
 * activity's companion object scope.
 */
package app.phone

import com.lormevio.qygf.ui.act.NorriNiaYsActivity
import kotlin.jvm.functions.Function0

class NorriNiaYsRetryAction(private val activity: NorriNiaYsActivity) : Function0<Unit> {
    override fun invoke() {
        with(NorriNiaYsActivity.Companion) {
            activity.stopSdk()
        }
    }
}
