package app.ui2

import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.phone2.setOnClickAction
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.MenuGroupCheckBean
import com.lormevio.qygf.databinding.ItemPhoneGroupCommandPopBinding
import com.sjyaz.qygf.R

/**
 * Group list of the title popup on PhoneCommandActivity: one row per group ("name(count)"), the
 * checked one highlighted. A tap checks only that group, closes the popup and hands its id and
 * title to onGroupSelected.
 */
class CommandSetupLambda(
    private val onGroupSelected: (String, String) -> Unit,
    private val popupWindow: PopupWindow,
    private val groups: List<MenuGroupCheckBean>
) : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<MenuGroupCheckBean>(R.layout.item_phone_group_command_pop)
        adapter.onBind {
            val group = getModel<MenuGroupCheckBean>()
            getBindingOrNull<ItemPhoneGroupCommandPopBinding>()?.apply {
                tvText.text = group.groupNameWithNum
                tvText.isSelected = group.isChecked
                root.setOnClickAction {
                    groups.forEach { it.isChecked = false }
                    group.isChecked = true
                    popupWindow.dismiss()
                    onGroupSelected(group.id, group.groupNameWithNum)
                }
            }
        }
    }
}
