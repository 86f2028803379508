/*
 * Keeps the home view pager in step with the tab bar by moving to the selected tab's index;
 * reselecting a tab does nothing.
 */
package app.phone

import com.flyco.tablayout.listener.OnTabSelectListener
import com.lormevio.qygf.ui.act.HomeActivity

class HomeTabListener(val activity: HomeActivity) : OnTabSelectListener {
    override fun onTabReselect(position: Int) {
    }

    override fun onTabSelect(position: Int) {
        activity.mViewBind.viewPager2.currentItem = position
    }
}
