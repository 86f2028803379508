/*
 * Sets up the resolution dialog's list, where each MenuTxtCheckBean row binds its text, a selected
 * state and a click handler.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.MenuTxtCheckBean
import com.lormevio.qygf.databinding.ItemNorriNiaProGroupBinding
import com.sjyaz.qygf.R
import app.phone2.setOnClickAction
import java.lang.reflect.InvocationTargetException

class ResolutionMenuSetup(private val fragment: ResolutionDialog) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        setup.addType<MenuTxtCheckBean>(R.layout.item_phone_play_pro_group)
        setup.onBind {
            // The binding is created once per view holder by calling the generated static
            // bind(View) through reflection, then cached in viewBinding so later binds reuse it.
            val binding = if (viewBinding == null) {
                try {
                    val bound = ItemNorriNiaProGroupBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, itemView) as? ItemNorriNiaProGroupBinding
                    viewBinding = bound
                    bound
                } catch (e: InvocationTargetException) {
                    // If bind itself throws, the row is left unbound; other reflection errors are
                    // not caught here.
                    null
                }
            } else {
                viewBinding as? ItemNorriNiaProGroupBinding
            }
            if (binding != null) {
                val item = getModel<MenuTxtCheckBean>()
                binding.tvName.text = item.text
                // Only the row whose id equals currentResolution's id shows as selected.
                binding.tvName.isSelected = item.id == fragment.currentResolution?.id
                binding.tvName.setOnClickAction(ResolutionItemClickHandler(item, fragment))
            }
        }
    }
}
