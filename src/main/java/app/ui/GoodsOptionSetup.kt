/*
 * Setup callback for the BRV adapter of the goods-option list, passed where a (BindingAdapter,
 * RecyclerView) -> Unit is expected. It registers one item layout for ToolsMallGoodsOption. Each
 * bind then draws the option's checked state, tag, name colour and background. It also attaches a
 * GoodsOptionClickListener that holds the dialog, item, item binding and adapter.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.phone2.setVisible
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.res.ToolsMallGoodsOption
import com.lormevio.qygf.databinding.ItemMallGoodsOptionsBinding
import com.sjyaz.qygf.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class GoodsOptionSetup(private val dialog: GoodsOptionDialog) :
    Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(
        adapter: BindingAdapter,
        view: RecyclerView,
    ) {
        // Reflection picks the pool. interfacePool is used if ToolsMallGoodsOption is an
        // interface, otherwise typePool. Both map the type to the same layout.
        if (
            Modifier.isInterface(
                ToolsMallGoodsOption::class.java.modifiers
            )
        ) {
            adapter.interfacePool[typeOf<ToolsMallGoodsOption>()] =
                { R.layout.item_mall_goods_options }
        } else  {
            adapter.typePool[typeOf<ToolsMallGoodsOption>()] = { R.layout.item_mall_goods_options }
        }

        adapter.onBind {
            // Rows whose binding is not ItemMallGoodsOptionsBinding are left unbound.
            val itemBinding = this.getBindingOrNull<ItemMallGoodsOptionsBinding>() ?: return@onBind
            val item = this.getModel<ToolsMallGoodsOption>()
            itemBinding.root.isSelected = item.isChecked
            // The tag shows for recommended or sold-out items, and sold out takes priority. A
            // recommended item that is sold out gets the sold-out text with the tag disabled.
            itemBinding.tvTag.setVisible(item.isRecommendFlag() || item.isSoldOut)
            itemBinding.tvTag.isEnabled = !item.isSoldOut
            itemBinding.tvTag.text = if (item.isSoldOut) "售罄" else "主推"

            itemBinding.tvOptionsName.text = item.name
            // The colour is resolved through the dialog's resources, so the dialog must be
            // attached when rows bind.
            itemBinding.tvOptionsName.setTextColor(item.getOptionTxtColor(dialog.resources))
            itemBinding.tvOptionsName.setBackgroundResource(item.optionBg)

            // A fresh listener is set on every bind, so a recycled row always acts on its current
            // item.
            itemBinding.root.setOnClickListener(GoodsOptionClickListener(dialog, item, itemBinding, adapter))
        }
    }
}
