/*
 * Shows one phone instance's detail card, built from a JSON string passed in the "instance"
 * argument. initView parses it into phoneInstance and fills the screen preview, VIP icon, name,
 * id, copy button, status handling, group-control master marks and click action, all from that one
 * object. It also reads the parent PhoneMainFragment's list to show this instance's place among
 * the entries of type "phone_type_instance". When the argument is missing, nothing is filled in.
 */
package app.ui

import app.checklink.showVipLevelIcon
import app.phone2.setOnClickAction
import app.phone2.setVisible
import app.ui2.GsonUtil
import com.google.gson.reflect.TypeToken
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.FragmentPhoneInstanceBinding
import com.lormevio.qygf.utils.helper.PhoneGroupControlHelper
import ui.base.fragment.BindingFragment

/**
 * @description 手机实例详情
 */
class PhoneInstanceFragment : BindingFragment<FragmentPhoneInstanceBinding>() {

    /**
     * Null until initView parses the argument, and stays null when the argument is absent.
     */
    var phoneInstance: PhoneInstance? = null

    override fun initView() {
        val json = arguments?.getString("instance")
        if (json != null) {
            // The TypeToken gives Gson the PhoneInstance target type.
            phoneInstance = GsonUtil.gson.fromJson(json, object : TypeToken<PhoneInstance>() {}.type)
            phoneInstance?.also { instance ->
                // 手机屏幕
                binding.phoneView.loadPhoneScreen(instance, isCache = true)
                // vip图标
                binding.ivPhoneVipLevel.showVipLevelIcon(instance)
                binding.tvPhoneName.text = instance.userInstanceName
                binding.tvPhoneId.text = instance.id
                binding.ivCopy.setOnClickAction(CopyPhoneIdClickListener(this@PhoneInstanceFragment, binding))
                // 手机内容区域
                binding.phoneView.bindInstance(instance, PhoneStatusHandler(instance, this@PhoneInstanceFragment))
                // 主控标识
                val isGroupControl = PhoneGroupControlHelper.isMasterCode(instance.instanceCode)
                // Border and label both follow the same master-code check.
                binding.vGroupControlMasterBorder.setVisible(isGroupControl)
                binding.tvGroupControlMaster.setVisible(isGroupControl)

                binding.phoneView.setOnClickAction(PhoneInstanceClick(this@PhoneInstanceFragment, instance))
                // 在父页面的实例列表中的序号，如 "2/5"
                binding.tvIndex.text = (parentFragment as? PhoneMainFragment)?.let { fragment ->
                    fragment.phoneInstances.takeIf { it.isNotEmpty() }?.let {
                        // Only entries of this type are counted, so other entries in the parent
                        // list don't shift the number.
                        val instances = it.filter { item -> item.type == "phone_type_instance" }
                        if (instances.isNotEmpty()) {
                            // Third of five matching entries gives "3/5"; if no entry shares the
                            // instanceCode, indexOfFirst yields -1 and the text reads "0/5".
                            instances.indexOfFirst { it.instanceCode == instance.instanceCode }.let { index ->
                                "${index + 1}/${instances.size}"
                            }
                        } else ""
                    }
                } ?: ""
            }
        }
    }
}
