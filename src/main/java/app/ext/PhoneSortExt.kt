package app.ext

import app.phone2.InstanceNameComparator
import com.lormevio.qygf.bean.res.PhoneInstance

/** Sorts the phones by their name: Chinese by pinyin, letters alphabetically, numbers by value. */
fun MutableList<PhoneInstance>.sortByName() {
    sortWith(InstanceNameComparator(associate { it.userInstanceName to it.userInstanceName }))
}
