package app.login

import app.tab.OnPageSelectListener
import com.lormevio.qygf.databinding.ActivityLoginPhoneBinding

/**
 * Selecting a tab moves the pager to that index; reset does nothing.
 */
class LoginPageSwitcher(private val binding: ActivityLoginPhoneBinding) : OnPageSelectListener {
    override fun selectPage(index: Int) {
        binding.viewPager.setCurrentItem(index)
    }

    override fun onReset() {
    }
}
