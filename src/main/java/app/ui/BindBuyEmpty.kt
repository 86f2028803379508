/*
 * Wires up the empty state of the phone order list: when called, it finds the buy button in the
 * fragment's root view and makes it open the goods screen.
 */
package app.ui

import android.view.View
import android.widget.TextView
import app.phone2.setOnClickAction
import com.lormevio.qygf.ui.act.pay.PhoneGoodsActivity
import com.sjyaz.qygf.R

class BindBuyEmpty(private val fragment: PhoneOrderListFragment) : (View, Any?) -> Unit {
    override fun invoke(emptyView: View, tag: Any?) {
        // Does nothing while the fragment has no view, and the tag is ignored.
        fragment.view?.let {
            val tvBuy = it.findViewById<TextView>(R.id.tvBuy)
            tvBuy?.setOnClickAction {
                val context = emptyView.context
                PhoneGoodsActivity.launch(context)
            }
        }
    }

}
