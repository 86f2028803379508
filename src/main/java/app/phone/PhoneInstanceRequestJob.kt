/*
 * Fetches the phone instance for a code; when one arrives, it is pushed into the matching
 * PhoneCommandFragments and used to refresh the activity menu.
 */
package app.phone

import app.phone2.getPhoneInstanceByCode
import app.ui.PhoneCommandFragment
import com.lormevio.qygf.ui.act.PhoneCommandActivity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.PhoneInstanceRequestJob(phoneCode: String, activity: PhoneCommandActivity) {
    getPhoneInstanceByCode(phoneCode) { instance ->
        instance?.also {
            if (activity.fragments.isNotEmpty() && !activity.isFinishing) {
                activity.fragments.forEach { fragment ->
                    if (fragment is PhoneCommandFragment) {
                        // A fragment with no loaded instance yet is matched by the instance_id
                        // argument it was created with.
                        if ((fragment.phoneInstance?.id ?: fragment.arguments?.getString("instance_id")) == it.id) {
                            fragment.showPhoneInstance(it)
                        }
                    }
                }
            }
            activity.refreshMenu(it)
        }
    }
}
