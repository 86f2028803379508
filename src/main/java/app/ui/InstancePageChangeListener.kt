/*
 * On each page selection while the owner's display model is 0, collects the instance codes of the
 * owner's phone instances whose type is phone_type_instance and asks the owner to refresh their
 * status.
 */
package app.ui

import androidx.viewpager2.widget.ViewPager2
import com.lormevio.qygf.bean.res.PhoneInstance

class InstancePageChangeListener(
    private val owner: PhoneMainFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (owner.displayModel == 0) {
            val instances = owner.phoneInstances
            val filtered = ArrayList<PhoneInstance>()
            for (item in instances) {
                if (item.type == "phone_type_instance") {
                    filtered.add(item)
                }
            }
            val codes = ArrayList<String>(filtered.size)
            for (item in filtered) {
                codes.add(item.instanceCode)
            }
            owner.refreshPhoneStatus(codes, false)
        }
    }
}
