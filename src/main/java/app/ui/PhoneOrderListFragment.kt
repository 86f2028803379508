/*
 * Shows one order type's list in a refreshable page with an empty layout, and reloads the list on
 * every resume. The type comes from the arguments that Factory.newInstance stores under
 * phone_order_type, and falls back to an empty string. Countdown timers collected in timers are
 * cancelled when the view is destroyed.
 */
package app.ui

import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lormevio.qygf.databinding.FragmentPhoneOrderListBinding
import com.sjyaz.qygf.R
import androidx.core.os.bundleOf
import common.nullToEmpty
import ui.base.fragment.BindingFragment

class PhoneOrderListFragment : BindingFragment<FragmentPhoneOrderListBinding>() {
    var orderType: String = ""
    val timers = mutableSetOf<android.os.CountDownTimer>()

    override fun initViews() {
        orderType = nullToEmpty(arguments?.getString("phone_order_type"))
        binding.apply {
            page.setEmptyLayout(R.layout.layout_order_list_empty)
            page.onEmpty(BindBuyEmpty(this@PhoneOrderListFragment))
            rvList.linear().setup(
                PhoneOrderListSetup(
                    this@PhoneOrderListFragment,
                    binding
                )
            )
            page.onRefresh(OrderListRefresh(binding, this@PhoneOrderListFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        binding.page.refreshing()
    }

    override fun onDestroyView() {
        // Cancels and clears every collected timer before super.onDestroyView, so none keeps
        // running after the view is gone.
        timers.forEach { it.cancel() }
        timers.clear()
        super.onDestroyView()
    }

    companion object {
        val FACTORY = Factory()
    }

    class Factory {
        fun newInstance(orderType: String): PhoneOrderListFragment {
            val bundle = bundleOf("phone_order_type" to orderType)
            return PhoneOrderListFragment().apply {
                arguments = bundle
            }
        }
    }
}
