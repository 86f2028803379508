/*
 * Wraps opening one given phone instance on the command activity as a no-argument callback.
 */
package app.phone

import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.ui.act.PhoneCommandActivity

class PhoneCommandAction(
    private val activity: PhoneCommandActivity,
    private val instance: PhoneInstance
) : () -> Unit {

    override fun invoke() {
        activity.openInstance(instance)
    }
}
