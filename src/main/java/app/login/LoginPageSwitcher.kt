/*
 * Passes tab selections from the tab layout to the ViewPager, so the login page shown follows the
 * chosen tab.
 */
package app.login

import com.flyco.tablayout.listener.OnTabSelectListener
import com.lormevio.qygf.databinding.ActivityLoginPhoneBinding

class LoginPageSwitcher(private val binding: ActivityLoginPhoneBinding) : OnTabSelectListener {
    override fun onTabSelect(index: Int) {
        binding.viewPager.setCurrentItem(index)
    }

    /**
     * Reselecting the current tab does nothing.
     */
    override fun onTabReselect(position: Int) {
    }
}
