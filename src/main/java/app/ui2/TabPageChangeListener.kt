/*
 * Keeps a sliding tab strip in step with a ViewPager2. Scroll progress moves the indicator. A
 * newly selected page updates the tab selection and the current tab, then notifies the optional
 * callback.
 */
package app.ui2

import androidx.viewpager2.widget.ViewPager2
import com.lormevio.qygf.widgets.SlidingTabLayout3

class TabPageChangeListener(
    private val tabLayout: SlidingTabLayout3,
    private val pageCallback: ((Int) -> Unit)?
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // positionOffset runs from 0 to 1 toward the next page, which lets the indicator slide
        // between tabs.
        tabLayout.updateIndicator(position, positionOffset)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        tabLayout.updateTabSelection(position)
        tabLayout.setCurrentTab(position)
        pageCallback?.invoke(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
    }
}
