/*
 * Orders PhoneInstance items by surplusTime descending, swapping the arguments so the largest
 * comes first.
 */
package app.phone2

import com.lormevio.qygf.bean.res.PhoneInstance

class PhoneInstanceDescComparator : Comparator<PhoneInstance> {
    override fun compare(o1: PhoneInstance, o2: PhoneInstance): Int {
        return compareValues(o2.surplusTime, o1.surplusTime)
    }
}
