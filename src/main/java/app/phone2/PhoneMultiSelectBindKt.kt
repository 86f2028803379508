/*
 * Sets up a RecyclerView as a linear multi-select list of phone instances, with one of two item
 * layouts chosen by scene. The bind step tries both binding types, and only the one matching the
 * inflated layout fills its views. Selection lives in each model's isChecked flag and is shown
 * through the row's selected state. Each click listener gets the model, the optional callback and
 * this RecyclerView.
 */
package app.phone2

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.checklink.loadPhoneImage
import app.ui2.ChoiceClickListener
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.ItemPhoneGradeMultiSelectPhoneBinding
import com.lormevio.qygf.databinding.ItemPhoneMultiSelectPhoneBinding
import com.sjyaz.qygf.R
import util.formatCountDown

/**
 * 多选手机实例列表
 */
fun RecyclerView.multiSelectBindPhoneStyle(
    scene: String,
    onSelectChangeCallBack: (() -> Unit)?
) {
    linear().setup {
        addType<PhoneInstance>{
            // Only the exact scene "renew" uses the grade layout; any other value, empty included,
            // gets the plain layout.
            if (scene == "renew") {
                R.layout.item_phone_grade_multi_select_phone
            } else {
                R.layout.item_phone_multi_select_phone
            }
        }
        onBind {
            // Scene is fixed for the whole list, so every row uses the same layout and only one of
            // these two blocks ever fills views.
            getBindingOrNull<ItemPhoneMultiSelectPhoneBinding>()?.let { binding ->
                val phoneInstance = getModel<PhoneInstance>()
                binding.tvName.text = phoneInstance.userInstanceName
                binding.tvId.text = "ID:${phoneInstance.id}"
                binding.tvTime.text =
                    context.getString(R.string.phone_count_down_time2, phoneInstance.surplusTime.formatCountDown())
                // Selection is read from the model on every bind, so recycled rows never keep a
                // stale selected state.
                binding.root.isSelected = phoneInstance.isChecked
                binding.ivPhone.setImageResource(
                    if (phoneInstance.isDisable()) {
                        R.drawable.ic_phone_item_disable
                    } else {
                        R.drawable.ic_phone_item_enable
                    }
                )
                binding.tvDisableStatus.isVisible = phoneInstance.isDisable()
                binding.tvDisableStatus.text = phoneInstance.statusTxt
                // A new listener is set on each bind, so it always refers to the model now bound
                // to this row.
                binding.root.setOnClickListener(
                    MultiSelectBindClickListener(
                        phoneInstance,
                        onSelectChangeCallBack,
                        this@multiSelectBindPhoneStyle
                    )
                )
            }
            getBindingOrNull<ItemPhoneGradeMultiSelectPhoneBinding>()?.let { binding ->
                val phoneInstance = getModel<PhoneInstance>()
                // 名字
                binding.tvName.text = phoneInstance.userInstanceName
                // ID
                binding.tvId.text = "ID:${phoneInstance.id}"
                // 剩余时长
                val time = phoneInstance.surplusTime.formatCountDown()
                binding.tvTime.text =
                    context.getString(R.string.phone_count_down_time, time)
                // 判断剩余时长是否少于一天
                if (phoneInstance.isCountDownTimeLessThanOneDay()) {
                    binding.tvTime.appendLinkSpan(time)
                } else {
                    binding.tvTime.setTextColor(binding.tvTime.context.getColor(R.color.color_8e8e8e))
                }
                // 图片
                binding.ivPhone.loadPhoneImage(phoneInstance)
                binding.root.isSelected = phoneInstance.isChecked
                // 点击事件
                binding.root.setOnClickListener(
                    ChoiceClickListener(
                        phoneInstance,
                        onSelectChangeCallBack,
                        this@multiSelectBindPhoneStyle,
                        1
                    )
                )
            }
        }
    }
}
