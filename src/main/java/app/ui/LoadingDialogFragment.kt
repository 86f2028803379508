/*
 * Shows a full-screen dialog while the phone change runs. initViews stretches the dialog window to
 * fill the screen over a black background and loads the loading drawable. It then starts
 * changeLoadingCoroutine in scopeNetLife, which is tied to the fragment's lifecycle and is
 * cancelled when the fragment is destroyed.
 */
package app.ui

import android.widget.LinearLayout
import app.checklink.ImageLoader
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.databinding.FragmentPhoneChangeLoadingDialogBinding
import com.sjyaz.qygf.R
import ui.base.fragment.BaseViewBindingFragment

/**
 * 换机中 dialog
 */
class LoadingDialogFragment : BaseViewBindingFragment<FragmentPhoneChangeLoadingDialogBinding>() {

    override fun initViews() {
        val loadingBgColor = R.color.black
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(loadingBgColor)
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        }
        if (context != null) {
            ImageLoader.loadDrawable(binding.ivLoading, R.drawable.ic_phone_change_loading)
            scopeNetLife {
                changeLoadingCoroutine(this@LoadingDialogFragment)
            }
        }
    }

    override fun initListeners() {}
}
