/*
 * Shows one cloud phone instance in a fragment: its remaining time, screen preview, VIP level,
 * name and id, with a copy button and click handling on the preview. showPhoneInstance stores the
 * instance and fills the views, and initViews replays it when the instance was assigned before the
 * views existed. Clicks on the preview go to PhoneViewClickListener, which may ask for
 * confirmation on mobile data before opening the phone. PhoneStatusAction, handed to the phone
 * view, reacts to a recycled or error status by reactivating the instance and refreshing the page,
 * or by offering a replacement dialog.
 */
package app.ui

import android.view.View
import app.camera.CloudPhoneHelper
import app.checklink.ConfigStore
import app.checklink.loadVipLevel
import app.phone.PhoneCommandRefreshAction
import app.phone2.PhoneChangeDialogs
import app.phone2.activePhoneInstance
import app.phone2.setOnClickAction
import app.ui2.NetworkUtils
import app.ui2.CommonDialogs
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.ActivityPhoneCommandBinding
import com.lormevio.qygf.databinding.FragmentPhoneInstanceCommandBinding
import com.lormevio.qygf.ui.act.PhoneCommandActivity
import com.sjyaz.qygf.R
import ui.base.fragment.BindingFragment
import util.ToastUtils

class PhoneCommandFragment : BindingFragment<FragmentPhoneInstanceCommandBinding>() {
    var phoneInstance : PhoneInstance? = null

    override fun initViews() {
        // This covers a phoneInstance assigned directly before the binding was ready; if the field
        // is null, nothing is shown.
        phoneInstance?.let { showPhoneInstance(it) }
    }

    /**
     * Null input is ignored and keeps the previous instance, while binding!! requires the view
     * binding to exist, so a call before the views are created throws.
     */
    fun showPhoneInstance(phoneInstance: PhoneInstance?) {
        if (phoneInstance == null) return
        this.phoneInstance = phoneInstance
        binding!!.run {
            tvTime.text = getString(
                R.string.phone_count_down_time,
                ToastUtils.formatSurplusTime(phoneInstance.surplusTime)
            )
            phoneView.loadPhoneScreen(this@PhoneCommandFragment.phoneInstance, false)
            ivPhoneVipLevel.loadVipLevel(phoneInstance)
            tvPhoneName.text = phoneInstance.userInstanceName
            tvPhoneId.text = phoneInstance.id
            ivCopy.setOnClickAction {
                context?.let {
                    ToastUtils.copyToClipboard(it, tvPhoneId.text.toString())
                }
                ToastUtils.showToast("复制成功")
            }
            // The status action and the click listener both capture this instance, which is why
            // each call rebuilds them.
            phoneView.bindInstance(
                phoneInstance,
                PhoneStatusAction(phoneInstance, this@PhoneCommandFragment)
            )
            phoneView.setOnClickAction(PhoneViewClickListener(phoneInstance, this@PhoneCommandFragment))
        }

    }

    class PhoneViewClickListener(
        private val phoneInstance: PhoneInstance,
        private val fragment: PhoneCommandFragment
    ) : ((View) -> Unit) {
        override fun invoke(it: View) {
            // Disabled or re-initialising instances ignore the click; otherwise the tip dialog
            // appears only on mobile data when the stored setting enables it, and its positive
            // button runs OpenPhoneAction.
            if (phoneInstance.isDisable() || phoneInstance.isReInit()) {
            } else if (NetworkUtils.isMobileConnected(fragment.context) && ConfigStore.isMobileNetworkTipEnabled()) {
                fragment.context?.let {
                    CommonDialogs.showConfirmDialog(
                        it,
                        R.drawable.ic_action_tip,
                        "温馨提示",
                        "正在使用移动网络，进入云手机将消耗流量",
                        positiveTxt = "继续使用",
                        positiveCallBack = OpenPhoneAction(fragment)
                    )
                }
            } else {
                // This reads the fragment's current phoneInstance rather than the captured one, so
                // it opens the latest instance shown.
                CloudPhoneHelper.startNorriNia(fragment.context, fragment.phoneInstance);
            }

        }

    }

    class PhoneStatusAction(
        private val phoneInstance: PhoneInstance,
        private val fragment: PhoneCommandFragment,
    ) : (() -> Unit) {
        override fun invoke() {
            // The two status checks are independent, so an instance reporting both statuses gets
            // reactivation and the replacement dialog.
            if (phoneInstance.isStatusRecycle()) {
                fragment.activePhoneInstance(phoneInstance.instanceCode, PageRefreshAction(fragment))
            }
            if (phoneInstance.isStatusError()) {
                // 显示更换弹窗
                (fragment.activity as? PhoneCommandActivity)?.let {
                    PhoneChangeDialogs.showAbnormalPhoneChange(
                        activity = it,
                        instance = phoneInstance,
                        listener = PhoneCommandRefreshAction(it)
                    )
                }
            }
        }

        class PageRefreshAction(
            private val fragment: PhoneCommandFragment
        ) : (() -> Unit) {
            /**
             * Passed as the activation callback, this refreshes the host activity's page layout,
             * and does nothing if the host is not a PhoneCommandActivity.
             */
            override fun invoke() {
                (fragment.activity as? PhoneCommandActivity)?.run {
                    (mViewBind as ActivityPhoneCommandBinding).page.refreshing()
                }
            }

        }

    }

    companion object {

    }
}
