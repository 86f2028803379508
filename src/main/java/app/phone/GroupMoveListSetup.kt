/*
 * Configures the RecyclerView adapter in PhoneGroupMoveActivity that lists groups as move targets.
 * Each PhoneGroupExpandInfo row uses item_phone_group_move, placed in the interface pool or the
 * type pool as PhoneVoiceSwitchListener.isInterfaceClass decides. Binding shows the group name
 * with its instance count and checks the row that matches the activity's groupInfo. It also wires
 * a GroupMoveClickListener to both the row and its checkbox.
 */
package app.phone

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoder.PhoneVoiceSwitchListener
import app.ui2.GroupMoveClickListener
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo
import com.lormevio.qygf.databinding.ItemPhoneGroupMoveBinding
import com.lormevio.qygf.ui.act.PhoneGroupMoveActivity
import com.sjyaz.qygf.R
import java.lang.reflect.InvocationTargetException

class GroupMoveListSetup(private val activity: PhoneGroupMoveActivity) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, it: RecyclerView) {
        if (PhoneVoiceSwitchListener.isInterfaceClass(adapter, "\$this\$setup", it, "it", PhoneGroupExpandInfo::class.java)) {
            adapter.interfacePool.put(PhoneGroupExpandInfo::class, GroupMoveInterfaceLayout(R.layout.item_phone_group_move))
        } else {
            adapter.typePool.put(PhoneGroupExpandInfo::class, GroupMoveTypeLayout(R.layout.item_phone_group_move))
        }
        adapter.onBind(GroupMoveItemBinder(activity))
    }

    /**
     * Returns the stored layout id for any model and position; GroupMoveTypeLayout does the same
     * for the type pool.
     */
    class GroupMoveInterfaceLayout(private val layout: Int) : (Any, Int) -> Int {
        override fun invoke(p1: Any, p2: Int) = layout
    }

    class GroupMoveTypeLayout(private val layout: Int) : (Any, Int) -> Int {
        override fun invoke(p1: Any, p2: Int) = layout
    }

    class GroupMoveItemBinder(private val activity: PhoneGroupMoveActivity) : (BindingAdapter.BindingViewHolder) -> Unit {
        override fun invoke(hold: BindingAdapter.BindingViewHolder) {
            // Create the item binding through its static bind(View) on first use; skip binding if it fails
            val binding = if (hold.viewBinding == null) {
                try {
                    val bound = ItemPhoneGroupMoveBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, hold.itemView) as? ItemPhoneGroupMoveBinding
                    hold.viewBinding = bound
                    bound
                } catch (e: InvocationTargetException) {
                    null
                }
            } else {
                hold.viewBinding as? ItemPhoneGroupMoveBinding
            }
            binding?.apply {
                val item = hold.getModel<PhoneGroupExpandInfo>()
                // The count comes from instanceList.size, so a group named A with 3 instances
                // shows A（3台）, using full-width parentheses.
                tvName.text = item.name + "（" + item.instanceList.size + "台）"
                // The box is checked only when the activity has a selected group whose groupId
                // equals this row's; with no selection every row is unchecked. Because this runs
                // on each bind, recycled rows are reset.
                cbSelect.isChecked = activity.groupInfo != null && activity.groupInfo?.groupId == item.groupId

                // Row and checkbox both pick this group as the move target.
                root.setOnClickListener(GroupMoveClickListener(activity, item, 2))
                cbSelect.setOnClickListener(GroupMoveClickListener(activity, item, 2))
            }
        }
    }
}
