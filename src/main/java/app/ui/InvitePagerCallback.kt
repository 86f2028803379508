package app.ui

import com.lormevio.qygf.databinding.FragmentInviteDialogBinding
import pager.OnPageSelectListener

class InvitePagerCallback(private val binding: FragmentInviteDialogBinding) :
    OnPageSelectListener {
    /**
     * Keeps the view pager on the page the indicator selected. A reset needs no action.
     */
    public override fun onPageSelected(position: Int) {
        binding.viewPager.setCurrentItem(position)
    }

    public override fun onPageReset() {
    }
}
