/*
 * Zero-argument callback that closes the phone change activity when invoked.
 */
package app.phone

import com.lormevio.qygf.ui.act.PhoneChangeActivity

class PhoneChangeFinishAction(
    private val activity: PhoneChangeActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.finish()
    }
}
