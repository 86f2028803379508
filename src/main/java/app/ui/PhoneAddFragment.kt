/*
 * Fragment whose only set-up is a click listener on the add-phone area, built from this fragment
 * and the number 2.
 */
package app.ui

import app.login.MultiActionClickListener
import com.lormevio.qygf.databinding.FragmentPhoneAddBinding
import ui.base.fragment.BindingFragment

class PhoneAddFragment : BindingFragment<FragmentPhoneAddBinding>() {

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun initViews() {
        val clAddPhone = binding.clAddPhone
        clAddPhone.setOnClickListener(MultiActionClickListener(this, 2))
    }
}
