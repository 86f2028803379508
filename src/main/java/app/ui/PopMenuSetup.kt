/*
 * Configures a BindingAdapter for popup menu rows. Each MenuItem binds its optional left icon, its
 * text and its checked state. A click updates the checked flags in the dialog's menuItems, then
 * reports the item through ItemUpdateCallback to the parent fragment or the activity, then closes
 * the dialog.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.phone2.setOnClickAction
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.databinding.ItemPopMenuBinding
import com.sjyaz.qygf.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal class PopMenuSetup(private val fragment: PopupMenuDialog) : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        if (Modifier.isInterface(MenuItem::class.java.modifiers)) {
            adapter.interfacePool.put(typeOf<MenuItem>(), {
                R.layout.item_pop_menu
            })
        } else {
            adapter.typePool.put(typeOf<MenuItem>(), {
                R.layout.item_pop_menu
            })
        }
        adapter.onBind {
            val binding: ItemPopMenuBinding = getBindingOrNull<ItemPopMenuBinding>() ?: return@onBind
            val model = getModel<MenuItem>()
            // An icon id of 0 means no icon. Clearing all drawables also removes an icon left
            // behind on a recycled row.
            if (model.menuIconResId != 0) {
                binding.tvText.setCompoundDrawablesWithIntrinsicBounds(model.menuIconResId, 0, 0, 0)
            } else {
                binding.tvText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            binding.tvText.text = model.menuText
            binding.tvText.isSelected = model.menuIsChecked
            binding.root.setOnClickAction {
                // An item with menuId "-1" changes no checked state, but it is still reported and
                // still closes the dialog.
                if (model.menuId != "-1") {
                    for (menuItem in fragment.menuItems) {
                        menuItem.menuIsChecked = false
                    }
                    // If the model is in menuItems, its flag was just cleared, so the toggle
                    // always leaves it checked.
                    model.menuIsChecked = !model.menuIsChecked
                }
                // The parent fragment takes priority over the activity; if neither implements the
                // callback, the click throws.
                val listener = fragment.parentFragment as? ItemUpdateCallback
                    ?: (fragment.activity as? ItemUpdateCallback)
                    ?: throw IllegalStateException("Host must implement ItemUpdateCallback")
                listener.onItemUpdate(fragment.styleId, model)
                fragment.dismissDialog(force = false, isDismissFlag = false)
            }
        }
    }
}
