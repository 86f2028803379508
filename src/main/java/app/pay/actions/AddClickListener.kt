package app.pay.actions

import android.view.View
import com.lormevio.qygf.databinding.ActivityPhoneGoodsBinding
import com.lormevio.qygf.ui.act.pay.PhoneGoodsActivity

/**
 * Kind 0: a PhoneGoodsActivity and its binding; a click adds one to the quantity, shows it, lets the
 * reduce button work again and updates the price on the pay button.
 */
class AddClickListener(private val first: Any, private val second: Any, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = first as PhoneGoodsActivity
        val binding = second as ActivityPhoneGoodsBinding
        activity.quantity++
        binding.tvNum.text = activity.quantity.toString()
        binding.ivReduce.isEnabled = true
        activity.updatePriceText()
    }
}
