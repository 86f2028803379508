/*
 * When the command pager settles on a page, makes that page's instance current, rebuilds the menu
 * for it and refreshes visible instances without forcing a screenshot.
 */
package app.phone

import androidx.viewpager2.widget.ViewPager2
import com.lormevio.qygf.ui.act.PhoneCommandActivity

class PhoneCommandPageCallback(val activity: PhoneCommandActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.initialInstance = activity.instances[position]
        activity.refreshMenu(activity.initialInstance)
        activity.refreshVisibleInstances(forceScreenShot = false)
    }

}
