/*
 * Shows a two-tab dialog, poster and link, sized to nearly full width. The tab strip gets a tab
 * listener and the pager a page callback, both built from the same binding, and the close icon
 * dismisses it.
 */
package app.ui

import app.adapter.CloudSpacePagerAdapter
import android.util.DisplayMetrics
import android.view.Window
import androidx.fragment.app.Fragment
import ui.base.fragment.BaseViewBindingFragment
import com.lormevio.qygf.bean.TabBean
import com.lormevio.qygf.databinding.FragmentInviteDialogBinding
import app.phone2.setOnClickAction
import com.flyco.tablayout.listener.CustomTabEntity
import util.dp2pxF

class InviteDialog : BaseViewBindingFragment<FragmentInviteDialogBinding>() {

    var fragments: ArrayList<Fragment> = arrayListOf()
    /**
     * Titles must stay in the same order as the fragments added in initViews, since tab position
     * and page index are used interchangeably.
     */
    var tabs: ArrayList<CustomTabEntity> = arrayListOf(TabBean("邀请海报"), TabBean("邀请链接"))

    override fun initViews() {
        val window: Window? = dialog?.window
        if (window != null) {
            val displayMetrics: DisplayMetrics = resources.displayMetrics
            val attributes = window.attributes
            // Leaves a 10 dp margin per side; for example, a 1080 px screen where 10 dp is 30 px
            // gives a 1020 px wide window.
            attributes.width = displayMetrics.widthPixels - (dp2pxF(10.0f) * 2).toInt()
            window.attributes = attributes
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        fragments.add(InviteBannerFragment())
        fragments.add(InviteLinkFragment())

        binding.viewPager.apply {
            adapter = CloudSpacePagerAdapter(this@InviteDialog).also { it.setFragments(fragments) }
            // Keeps one page beyond the visible one built, so with only two pages both stay alive
            // while switching.
            offscreenPageLimit = 1
        }

        binding.tabLayout.also {
            it.setTabData(tabs)
            it.setOnTabSelectListener(InvitePagerCallback(binding))
        }

        binding.viewPager.registerOnPageChangeCallback(InviteTabPageListener(binding))
        binding.ivClose.setOnClickAction { dismissAllowingStateLoss() }
    }

    override fun initListeners() {
    }
}
