/*
 * Copies ViewPager2 page changes to the tab layout, so swiping between pages keeps the selected
 * tab in step.
 */
package app.login

import androidx.viewpager2.widget.ViewPager2
import com.lormevio.qygf.databinding.ActivityLoginPhoneBinding

class TabSyncPageListener(private val binding: ActivityLoginPhoneBinding) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        binding.tabLayout.currentTab = position
    }
}
