/*
 * Orders PhoneInstance items by surplusTime ascending, so the smallest surplusTime comes first.
 */
package app.phone2

import com.lormevio.qygf.bean.res.PhoneInstance

class PhoneInstanceAscComparator : Comparator<PhoneInstance> {
    override fun compare(o1: PhoneInstance, o2: PhoneInstance): Int {
        return compareValues(o1.surplusTime, o2.surplusTime)
    }
}
