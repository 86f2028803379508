/*
 * Sets up a binding adapter to list display-model options. The option whose id matches the current
 * id is marked selected. Tapping a row reports its id and then dismisses the dialog.
 */
package app.ui2

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import app.phone2.setOnClickAction
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.DisplayMenuBean
import com.lormevio.qygf.databinding.ItemPhoneDisplayModelBinding
import com.sjyaz.qygf.R

class DisplayModelSetup(
    private val currentDisplayModelId: Int,
    private val callBack: (Int) -> Unit,
    private val dialog: Dialog
) :
    Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(p1: BindingAdapter, p2: RecyclerView) {
        p1.addType<DisplayMenuBean>(R.layout.item_phone_display_model)
        p1.onBind {
            val model = getModel<DisplayMenuBean>()
            // Rows whose binding is not an ItemPhoneDisplayModelBinding are left unbound.
            getBindingOrNull<ItemPhoneDisplayModelBinding>()?.apply {
                tvText.text = model.text
                ivIcon.setImageResource(model.icon)
                // The comparison uses the id fixed at construction, so tapping another row does
                // not move the selection mark.
                clIcon.isSelected = currentDisplayModelId == model.displayModelId
                root.setOnClickAction {
                    callBack.invoke(model.displayModelId)
                    dialog.dismiss()
                }
            }
        }
    }
}
