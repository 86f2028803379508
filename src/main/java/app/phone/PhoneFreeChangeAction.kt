package app.phone

import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.net.error.catchResError
import com.lormevio.qygf.ui.act.PhoneChangeActivity

/**
 * Starts the change of the phone shown on PhoneChangeActivity (PhoneFreeChangeJob, with the room
 * picked there) under a loading dialog. invoke throws ClassCastException unless receiver is a
 * PhoneChangeActivity; without a phone it does nothing, and a failure leaves the screen open.
 */
class PhoneFreeChangeAction(private val receiver: Any) : () -> Unit {
    override fun invoke() {
        val activity = receiver as PhoneChangeActivity
        val phone = activity.phoneInstance ?: return
        activity.scopeDialog { PhoneFreeChangeJob(phone, activity).run() }.catch { catchResError(it) }
    }
}
