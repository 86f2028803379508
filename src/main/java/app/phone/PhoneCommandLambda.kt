/*
 * Asks the activity to request its phone list again, passing false.
 */
package app.phone

import com.lormevio.qygf.ui.act.PhoneCommandActivity

class PhoneCommandLambda(private val activity: PhoneCommandActivity) : () -> Unit {
    override fun invoke() {
        with(PhoneCommandActivity) {
            activity.requestPhoneList(false)
        }
    }
}
