/*
 * Forwards tab selections from the tab strip to the pager and records the chosen index on the
 * fragment; reselecting a tab does nothing.
 */
package app.ui

import com.lormevio.qygf.databinding.FragmentDiscoverBinding
import com.flyco.tablayout.listener.OnTabSelectListener

class DiscoverTabListener(val binding: FragmentDiscoverBinding, val pagerHolder: DiscoverFragment) : OnTabSelectListener {

    override fun onTabReselect(position: Int) {
    }

    override fun onTabSelect(position: Int) {
        binding.viewPager.setCurrentItem(position)
        pagerHolder.selectedTabIndex = position
    }

}
