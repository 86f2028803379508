/*
 * Keeps the invite dialog's pager in step with its tab bar: selecting the tab at index N shows
 * page N.
 */
package app.ui

import com.lormevio.qygf.databinding.FragmentInviteDialogBinding
import com.flyco.tablayout.listener.OnTabSelectListener

class InvitePagerCallback(private val binding: FragmentInviteDialogBinding) :
    OnTabSelectListener {
    public override fun onTabSelect(position: Int) {
        binding.viewPager.setCurrentItem(position)
    }

    /**
     * Tapping the tab that is already selected does nothing.
     */
    public override fun onTabReselect(position: Int) {
    }
}
