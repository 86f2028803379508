/*
 * Shows authorization records in a linear list with two tab views. tabType holds "1" or "2" for
 * the selected tab. updateAuthorizeTab switches the selection and reloads the page.
 */
package app.ui

import app.phone2.setOnClickAction
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lormevio.qygf.databinding.FragmentPhoneAuthorizeRecordBinding
import ui.base.fragment.BindingFragment

class PhoneAuthorizeRecordFragment : BindingFragment<FragmentPhoneAuthorizeRecordBinding>() {

    /**
     * Starts as "1", which matches tvAuthorize being selected in initViews.
     */
    var tabType: String = "1"

    override fun initViews() {
        val binding: FragmentPhoneAuthorizeRecordBinding = binding!!
        binding.tvAuthorize.isSelected = true
        binding.tvAuthorize.setOnClickAction(PhoneAuthorizeRecordClickListener(this, binding))
        binding.tvAuthorized.setOnClickAction(AuthRecordRefreshClick(this, binding))
        binding.rvList.linear().setup(AuthRecordSetup(this))
        // showLoading starts the first load through the refresh listener.
        binding.page.onRefresh(AuthRecordRefreshListener(this, binding)).showLoading()
    }

    companion object {

        @JvmStatic
        fun updateAuthorizeTab(
            pageFragment: PhoneAuthorizeRecordFragment,
            pageBinding: FragmentPhoneAuthorizeRecordBinding,
            authorizeSelected: Boolean
        ) {
            pageBinding.tvAuthorize.isSelected = authorizeSelected
            pageBinding.tvAuthorized.isSelected = !authorizeSelected
            // tabType is set before showLoading(refresh = true), so a refresh started there sees
            // the new tab value.
            pageFragment.tabType = if (authorizeSelected) "1" else "2"
            pageBinding.page.showLoading(refresh = true)
        }
    }

}
