/*
 * Sets up the dialog's phone list by registering PhoneInstance rows with their layout and
 * attaching a binder that fills each row. The binder caches a view binding on each holder, so the
 * reflective bind call runs once per view. It then shows each row's name, icon, selection and
 * running status. A row click hands its PhoneInstance to the dialog's onPhoneSelected callback and
 * then closes the dialog.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checklink.loadPhone
import app.phone2.setOnClickAction
import util.ToastUtils
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.ItemNorriNiaProPhoneBinding
import com.sjyaz.qygf.R
import java.lang.reflect.InvocationTargetException

/**
 * @Description 选择云机
 */
class PhoneListSetup3(private val dialog: PhoneListDialog) :
    (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(p1: BindingAdapter, p2: RecyclerView) {
        p1.apply {
            addType<PhoneInstance>(R.layout.item_phone_play_pro_phone)
        }.onBind(PhoneItemBinder(dialog))
    }

    class PhoneItemBinder(
        private val dialog: PhoneListDialog,
    ) : (BindingAdapter.BindingViewHolder) -> Unit {
        private class PhoneItemClick(
            private val dialog: PhoneListDialog,
            private val phoneInstance: PhoneInstance,
        ) : (View) -> Unit {
            override fun invoke(it: View) {
                // The callback runs before dismiss and is skipped when no callback is set.
                dialog.onPhoneSelected?.invoke(phoneInstance)
                dialog.dismiss()
            }
        }

        override fun invoke(p1: BindingAdapter.BindingViewHolder) {
            // Reuse the cached binding, or bind the item view once and cache it
            val binding = if (p1.viewBinding == null) {
                try {
                    // Calls the generated static bind(View) by reflection. If bind throws, the
                    // binding stays null and the row is left unfilled.
                    val bound = ItemNorriNiaProPhoneBinding::class.java.getMethod(
                        "bind",
                        View::class.java
                    ).invoke(null, p1.itemView) as? ItemNorriNiaProPhoneBinding
                    p1.viewBinding = bound
                    bound
                } catch (e: InvocationTargetException) {
                    null
                }
            } else {
                p1.viewBinding as? ItemNorriNiaProPhoneBinding
            }
            binding?.run {
                val item = p1.getModel<PhoneInstance>()
                root.setBackgroundResource(dialog.selectorBg)
                // Shows the name followed by the id in brackets: name Box and id 42 give Box(42).
                tvName.text = String.format("%s(%s)", item.userInstanceName, item.id)
                ivIcon.loadPhone(item)
                // The row is highlighted only when its id equals the id of the dialog's current
                // phone.
                root.isSelected = dialog.phone?.id == item.id
                // Disabled rows get a grey dot and their own statusTxt. Other rows get a green dot
                // and a fixed running label.
                if (item.isDisable()) {
                    root.isEnabled = false
                    vStatus.setBackgroundResource(R.drawable.shape_circle_6_616161)
                    tvStatus.text = item.statusTxt
                    tvStatus.setTextColor(ToastUtils.getColor(dialog, R.color.color_616161))
                } else {
                    root.isEnabled = true
                    tvStatus.text = "运行中"
                    vStatus.setBackgroundResource(R.drawable.shape_circle_6_00e262)
                    tvStatus.setTextColor(ToastUtils.getColor(dialog, R.color.color_00e262))
                }
                root.setOnClickAction(PhoneItemClick(dialog, item))
            }
        }
    }
}
