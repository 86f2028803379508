/*
 * Configures the BindingAdapter for the server room dialog's list: it registers the item layout
 * for PhoneServerRoom, binds each room's name and selected state, and makes rows single-choice.
 * Clicking a row clears isChecked on every room in the dialog's serverRoomList, then checks the
 * clicked model and redraws all rows, so selection lives in the models rather than the views.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.phone2.setOnClickAction
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.PhoneServerRoom
import com.lormevio.qygf.databinding.ItemPhoneServerRoomBinding
import com.sjyaz.qygf.R
import java.lang.reflect.Modifier

class PhoneServerRoomSetup(val dialog: ServerRoomDialog) : Function2<BindingAdapter, RecyclerView, Unit> {

    override fun invoke(bindingAdapter: BindingAdapter, recyclerView: RecyclerView) {
        // Registers the layout in interfacePool when PhoneServerRoom is an interface and in
        // typePool otherwise.
        if (Modifier.isInterface(PhoneServerRoom::class.java.modifiers)) {
            bindingAdapter.interfacePool[PhoneServerRoom::class] = {
                R.layout.item_phone_server_room
            }
        } else {
            bindingAdapter.typePool[PhoneServerRoom::class] = {
                R.layout.item_phone_server_room
            }
        }
        bindingAdapter.onBind {
            val itemBinding = getBindingOrNull<ItemPhoneServerRoomBinding>()
                ?: return@onBind
            val model = getModel<PhoneServerRoom>()
            itemBinding.tvName.text = model.name
            itemBinding.root.isSelected = model.isChecked
            itemBinding.root.setOnClickAction {
                // 单选：先清除所有选中状态
                dialog.serverRoomList.forEach { it.isChecked = false }
                // 设置当前项为选中状态
                getModel<PhoneServerRoom>().isChecked = true
                // A full redraw is needed because the row that was selected before can sit
                // anywhere in the list and must lose its selected look.
                bindingAdapter.notifyDataSetChanged()
            }
        }
    }
}
