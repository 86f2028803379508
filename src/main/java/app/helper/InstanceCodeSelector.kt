/*
 * Selector function that maps each PhoneInstance to its instanceCode string.
 */
package app.helper

import com.lormevio.qygf.bean.res.PhoneInstance

object InstanceCodeSelector : (PhoneInstance) -> String {
    override fun invoke(it: PhoneInstance): String {
        return it.instanceCode
    }
}
