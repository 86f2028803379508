/*
 * Fills a popup list of MenuGroupCheckBean rows for the group control screen. Each row's view
 * binding is created by reflection on its first bind, and the row shows the group name with its
 * count, selected when the group is checked. A tap makes that group the only checked one, stores
 * its id in groupId, updates the shown group name, dismisses the popup and starts the page
 * refresh.
 */
package app.phone

import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.phone2.setOnClickAction
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.MenuGroupCheckBean
import com.lormevio.qygf.databinding.ItemPhoneGroupMenuPopBinding
import com.lormevio.qygf.ui.act.PhoneGroupControlActivity
import com.sjyaz.qygf.R
import java.lang.reflect.InvocationTargetException

class GroupMenuSetupAction(
    private val activity: PhoneGroupControlActivity,
    private val popup: PopupWindow
) : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<MenuGroupCheckBean>(R.layout.item_phone_group_command_pop)
        adapter.onBind {
            // Create the item binding on first use through the generated static bind(View)
            if (viewBinding == null) {
                try {
                    val bindMethod = ItemPhoneGroupMenuPopBinding::class.java.getMethod(
                        "bind",
                        View::class.java
                    )
                    // If bind throws, viewBinding stays null and the row stays empty until a later
                    // bind succeeds.
                    viewBinding = bindMethod.invoke(null, itemView) as? ItemPhoneGroupMenuPopBinding
                } catch (ignored: InvocationTargetException) {}
            }

            val binding = viewBinding as? ItemPhoneGroupMenuPopBinding
            if (binding != null) {
                activity.run {
                    val group = getModel<MenuGroupCheckBean>()
                    binding.tvText.text = group.groupNameWithNum
                    binding.tvText.isSelected = group.isChecked
                    binding.root.setOnClickAction {
                        // Clearing every group first keeps at most one checked group, so the
                        // checked flag agrees with groupId.
                        groups.forEach {
                            it.isChecked = false
                        }
                        group.isChecked = true
                        groupId = group.id
                        activity.updateGroupName()
                        popup.dismiss()
                        // The refresh runs after the popup is dismissed.
                        mViewBind.page.refreshing()
                    }
                }
            }
        }
    }

}
