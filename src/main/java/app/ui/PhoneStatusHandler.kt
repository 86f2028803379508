/*
 * Acts on a phone instance's status when invoked. A recycled phone is reactivated by its instance
 * code, and an errored phone opens the abnormal-phone dialog when hosted in a BasicActivity. Each
 * path refreshes the parent phone list from its callback. The checks are independent.
 */
package app.ui

import app.phone2.PhoneChangeDialogs
import app.phone2.activePhoneInstance
import com.lormevio.qygf.basic.act.BasicActivity
import com.lormevio.qygf.bean.res.PhoneInstance

class PhoneStatusHandler(
    private val phoneInstance: PhoneInstance,
    private val fragment: PhoneInstanceFragment,
) : () -> Unit {
    override fun invoke() {
        handleStatus()
    }

    fun handleStatus() {
        if (phoneInstance.isStatusRecycle()) {
            fragment.activePhoneInstance(phoneInstance.instanceCode) {
                (fragment.parentFragment as? PhoneMainFragment)?.refreshList()
            }
        }
        if (phoneInstance.isStatusError()) {
            (fragment.activity as? BasicActivity)?.let { act ->
                PhoneChangeDialogs.showAbnormalPhoneChange(act, phoneInstance) {
                    (fragment.parentFragment as? PhoneMainFragment)?.refreshList()
                }
            }
        }
    }
}
