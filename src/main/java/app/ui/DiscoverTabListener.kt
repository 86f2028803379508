package app.ui

import com.lormevio.qygf.databinding.FragmentDiscoverBinding
import tab.OnPageSelectListener

class DiscoverTabListener(val binding: FragmentDiscoverBinding, val pagerHolder: DiscoverFragment) : OnPageSelectListener {

    override fun onPageReset() {
    }

    override fun onPageSelected(position: Int) {
        binding.viewPager.setCurrentItem(position)
        // Keeps the holder's selected index in step with the page just shown.
        pagerHolder.selectedTabIndex = position
    }

}
