/*
 * Sets up the list adapter for PhoneGoodsInfo rows, which all use item_phone_goods.
 * PhoneGoodsBinder creates the row binding on first bind and keeps it on the view holder. It then
 * fills the name, description, price, stock label and average price, shows whether the item is
 * checked, and sets a PhoneGoodsClickListener on the row.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.phone2.setVisible
import util.dp
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.res.PhoneGoodsInfo
import com.lormevio.qygf.databinding.ItemPhoneGoodsBinding
import com.sjyaz.qygf.R
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.typeOf

class PhoneGoodsSetup(private val fragment: PhoneGoodsFragment) : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(it: BindingAdapter, view: RecyclerView) {
        // The pool is chosen by whether PhoneGoodsInfo is declared as an interface; both options
        // map to the same layout.
        if (PhoneGoodsInfo::class.java.isInterface) {
            it.interfacePool.put(
                typeOf<PhoneGoodsInfo>(),
                GoodsInterfaceLayout(R.layout.item_phone_goods)
            )
        } else {
            it.typePool.put(
                typeOf<PhoneGoodsInfo>(),
                GoodsTypeLayout(R.layout.item_phone_goods)
            )
        }
        it.onBind(PhoneGoodsBinder(fragment, it))
    }

    class PhoneGoodsBinder(
        private val fragment: PhoneGoodsFragment,
        private val bindingAdapter: BindingAdapter,
    ) : (BindingAdapter.BindingViewHolder) -> Unit {

        override fun invoke(it: BindingAdapter.BindingViewHolder) {
            // On a holder's first bind, the static bind(View) is called by reflection and the
            // result is stored in viewBinding, so later binds reuse it. If bind throws, the
            // binding is null and the row is left unfilled.
            val itemBinding = if (it.viewBinding == null) try {
                val invoke = ItemPhoneGoodsBinding::class.java.getMethod(
                    "bind", View::class.java
                ).invoke(null, it.itemView)
                (if (invoke is ItemPhoneGoodsBinding) invoke else null).also { binding ->
                    it.viewBinding = binding
                }
            } catch (e: InvocationTargetException) {
                null
            } else it.viewBinding as? ItemPhoneGoodsBinding
            if (itemBinding == null) return
            val adapter = bindingAdapter
            val item = it.getModel<PhoneGoodsInfo>()
            itemBinding.run {
                tvName.text = item.goodsName
                tvDesc.text = item.goodsDetail
                // The description row is hidden when the text is empty; the average price row
                // below works the same way.
                tvDesc.setVisible(item.goodsDetail.length > 0)
                tvPrice.text = common.StringUtils.formatPrice(item.price, 12.dp())
                tvStock.setVisible(item.isShowStock())
                // A sold-out item shows a fixed label; otherwise the stock count is formatted into
                // the phone_stock_num string.
                tvStock.text = if (item.isStockEmpty()) {
                    "已售罄"
                } else {
                    fragment.getString(R.string.phone_stock_num, item.stock)
                }
                // Sold-out rows are disabled, so they take no taps.
                root.isEnabled = item.isStockEmpty().not()
                tvAveragePrice.text = item.goodsContent
                tvAveragePrice.setVisible(item.goodsContent.length > 0)
                clItem.isSelected = item.isChecked
                root.setOnClickListener(
                    PhoneGoodsClickListener(adapter, item, fragment)
                )
            }
        }
    }

    /**
     * Both layout functions ignore the model and the position and always return the layout they
     * were built with.
     */
    class GoodsInterfaceLayout(private val layout: Int) : (Any, Int) -> Int {

        override fun invoke(t: Any, u: Int): Int {
            return layout
        }
    }

    class GoodsTypeLayout(private val layout: Int) : (Any, Int) -> Int {

        override fun invoke(t: Any, u: Int): Int {
            return layout
        }
    }
}
