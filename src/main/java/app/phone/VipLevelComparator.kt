package app.phone

import com.lormevio.qygf.bean.res.PhoneVipLevel
import java.util.Comparator

// Orders VIP levels from highest to lowest
class VipLevelComparator<T> : Comparator<PhoneVipLevel> {
    override fun compare(first: PhoneVipLevel?, second: PhoneVipLevel?): Int {
        // The arguments are swapped to sort in descending order. A null argument throws
        // NullPointerException.
        return compareValues(second!!.level, first!!.level)
    }

}
