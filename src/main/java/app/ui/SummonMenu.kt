package app.ui

import android.content.Context
import android.view.View
import android.widget.PopupMenu

/**
 * Pops a menu of items under anchor. Picking one makes it the only checked item and passes its id
 * and text to onSelected.
 */
fun Context.summonMenu(anchor: View, items: List<MenuItem>, onSelected: (id: String, text: String) -> Unit) {
    val popup = PopupMenu(this, anchor)
    items.forEachIndexed { index, item ->
        popup.menu.add(0, index, index, item.menuText).apply {
            isCheckable = true
            isChecked = item.menuIsChecked
        }
    }
    popup.setOnMenuItemClickListener { menuItem ->
        val item = items[menuItem.itemId]
        items.forEach { it.menuIsChecked = false }
        item.menuIsChecked = true
        onSelected(item.menuId, item.menuText)
        true
    }
    popup.show()
}
