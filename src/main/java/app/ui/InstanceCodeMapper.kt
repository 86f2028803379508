/*
 * Maps each PhoneInstance to its instanceCode, usable as a joinToString transform.
 */
package app.ui

import com.lormevio.qygf.bean.res.PhoneInstance

object InstanceCodeMapper :
    ((PhoneInstance) -> CharSequence) {
    override fun invoke(p1: PhoneInstance): CharSequence {
        return p1.instanceCode
    }
}
