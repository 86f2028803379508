/*
 * Moves a ViewPager2 to the tapped tab and reports the index to the optional callback. Reselecting
 * the current tab does nothing.
 */
package app.ui2

import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.listener.OnTabSelectListener

class ViewPagerSelectListener(
    private val pager: ViewPager2,
    private val pageCallback: ((Int) -> Unit)?
) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        pager.currentItem = position
        pageCallback?.invoke(position)
    }

    override fun onTabReselect(position: Int) {
    }
}
