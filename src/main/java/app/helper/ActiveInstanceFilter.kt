/*
 * Predicate keeping instances with positive surplusTime whose status is not recycle.
 */
package app.helper

import com.lormevio.qygf.bean.res.PhoneInstance

object ActiveInstanceFilter : (PhoneInstance) -> Boolean {
    override fun invoke(it: PhoneInstance): Boolean {
        return it.surplusTime>0 && !it.isStatusRecycle()
    }
}
