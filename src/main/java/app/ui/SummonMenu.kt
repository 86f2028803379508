package app.ui

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lormevio.qygf.bean.MenuGroupCheckBean
import com.lormevio.qygf.databinding.DialogPhoneGroupPopBinding
import com.lormevio.qygf.databinding.ItemPhoneGroupMenuPopBinding
import com.sjyaz.qygf.R

/**
 * Pops the group menu (dialog_phone_group_pop) under anchor, over the rest of the screen: one row a
 * group with its count, the checked one selected, and the group-management entry (tvGroup). Picking a
 * row makes it the only checked item and passes its id and shown text to onSelected; the entry passes
 * [MenuGroupCheckBean.MENU_CHECK_GROUP_MANAGER]. The mask below closes it.
 */
fun Context.summonMenu(anchor: View, items: List<MenuItem>, onSelected: (id: String, text: String) -> Unit) {
    val popBinding = DialogPhoneGroupPopBinding.inflate(LayoutInflater.from(this))
    val location = IntArray(2)
    anchor.getLocationOnScreen(location)
    val top = location[1] + anchor.height
    val height = (anchor.rootView.height - top).coerceAtLeast(1)
    val popup = PopupWindow(popBinding.root, -1, height, true)
    fun shownText(item: MenuItem) = (item as? MenuGroupCheckBean)?.groupNameWithNum ?: item.menuText
    popBinding.rvList.linear().setup {
        addType<MenuItem>(R.layout.item_phone_group_menu_pop)
        onBind {
            val item = getModel<MenuItem>()
            val row = getBinding<ItemPhoneGroupMenuPopBinding>()
            row.tvText.text = shownText(item)
            row.tvText.isSelected = item.menuIsChecked
            row.root.setOnClickListener {
                items.forEach { it.menuIsChecked = false }
                item.menuIsChecked = true
                popup.dismiss()
                onSelected(item.menuId, shownText(item))
            }
        }
    }.models = items
    popBinding.tvGroup.setOnClickListener {
        popup.dismiss()
        onSelected(MenuGroupCheckBean.MENU_CHECK_GROUP_MANAGER, popBinding.tvGroup.text.toString())
    }
    popBinding.vMask.setOnClickListener { popup.dismiss() }
    popup.animationStyle = 0
    popup.showAtLocation(anchor, Gravity.START or Gravity.TOP, 0, top)
}
