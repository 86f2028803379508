/*
 * Keeps the tab strip in step with a ViewPager2 by selecting the tab whose index matches each
 * newly selected page.
 */
package app.ui

import androidx.viewpager2.widget.ViewPager2
import com.lormevio.qygf.databinding.FragmentInviteDialogBinding

class InviteTabPageListener(
    private val binding: FragmentInviteDialogBinding,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        binding.tabLayout.currentTab = position
    }
}
