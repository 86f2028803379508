package app.pay.actions

import android.app.Dialog
import android.view.View
import com.lormevio.qygf.databinding.ActivityPhoneGoodsBinding
import com.lormevio.qygf.ui.act.pay.PhoneGoodsActivity

/**
 * One click listener for several screens; kind picks what the two values are:
 * 0: a PhoneGoodsActivity and its binding, a click takes one off the quantity (never below one);
 * 1: a dialog and the exit callback of the game-over dialog, a click closes the dialog and passes 1;
 * 2: an action and a dialog, a click closes the dialog and runs the action.
 */
class ModifyClickListener(private val first: Any, private val second: Any, private val kind: Int) :
    View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = first as PhoneGoodsActivity
                val binding = second as ActivityPhoneGoodsBinding
                if (activity.quantity > 1) {
                    activity.quantity--
                }
                binding.tvNum.text = activity.quantity.toString()
                binding.ivReduce.isEnabled = activity.quantity > 1
                activity.updatePriceText()
            }

            1 -> {
                (first as Dialog).dismiss()
                (second as (Int) -> Unit).invoke(1)
            }

            else -> {
                (second as Dialog).dismiss()
                (first as () -> Unit).invoke()
            }
        }
    }
}
