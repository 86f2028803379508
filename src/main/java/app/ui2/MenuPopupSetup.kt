/*
 * Sets up a binding adapter to show menu items in a popup, each with its text and icon. Tapping a
 * row closes the popup and then passes the tapped view to that item's callback.
 */
package app.ui2

import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.phone2.setOnClickAction
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.MenuBean
import com.lormevio.qygf.databinding.ItemHomeMenuIconPopBinding
import com.sjyaz.qygf.R

class MenuPopupSetup(
    private val popupWindow: PopupWindow
) : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(p1: BindingAdapter, p2: RecyclerView) {
        p1.addType<MenuBean>(R.layout.item_home_menu_icon_pop)
        p1.onBind {
            val model = getModel<MenuBean>()
            getBindingOrNull<ItemHomeMenuIconPopBinding>()?.apply {
                tvText.text = model.text
                ivIcon.setImageResource(model.icon)
                root.setOnClickAction {
                    popupWindow.dismiss()
                    // If the callback is null, the tap only closes the popup.
                    model.callBack?.invoke(it)
                }
            }
        }
    }
}
