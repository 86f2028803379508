package app.phone

import com.lormevio.qygf.ui.act.PhoneChangeActivity
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference; invoke throws ClassCastException unless receiver is a PhoneChangeActivity.
 */
class PhoneFreeChangeAction(receiver: Any) :
    FunctionReference(0, receiver, PhoneChangeActivity::class.java, "requestPhoneFreeChange", "requestPhoneFreeChange()V", 0),
    () -> Unit {
    override fun invoke() {
        (receiver as PhoneChangeActivity).requestPhoneFreeChange()
    }
}
