package app.phone

import app.navigation.OnPageSelectListener
import com.lormevio.qygf.ui.act.HomeActivity

class HomeTabListener(val activity: HomeActivity) : OnPageSelectListener {
    /**
     * Reselecting the current tab does nothing.
     */
    override fun onTabReselected() {
    }

    override fun onTabSelected(position: Int) {
        // Tab position maps directly onto the pager page index.
        activity.mViewBind.viewPager2.currentItem = position
    }
}
