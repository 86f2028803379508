/*
 * Switches the SDK's main instance to the given token while the activity is still active, and
 * shows a toast if the switch throws.
 */
package app.phone

import com.nortetec.commonplaysdk.MultiSdk
import com.lormevio.qygf.ui.act.NorriNiaBdActivity
import kotlin.jvm.internal.Lambda

internal class SwitchMainAction(
    private val activity: NorriNiaBdActivity,
    private val sdk: MultiSdk,
    private val token: String
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (!activity.isActive()) {
            return
        }
        runCatching { sdk.switchMainInstance(token) }
            .onFailure { activity.showToast("主控切换失败，请稍后重试") }
    }
}
