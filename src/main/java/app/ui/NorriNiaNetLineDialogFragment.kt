/*
 * Shows a dialog listing network lines for the user to choose from. Line codes, labels, the
 * current code and the enabled codes arrive as fragment arguments. initViews pairs them into
 * NorriNiaNetLine rows, marks which row is current and which are enabled, and hands the rows to a
 * BRV list set up with PlayNetLineSetup. The hosting context must implement Host, which declares
 * onLineSelected for the chosen line, and onAttach checks this. onStart styles the window as a
 * fixed-size, dimmed, centred panel, and adds a blur on newer Android versions.
 */
package app.ui

import android.content.Context
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lormevio.qygf.bean.NorriNiaNetLine
import com.lormevio.qygf.databinding.DialogNorriNiaNetLineBinding
import com.sjyaz.qygf.R
import util.ToastUtils
import ui.base.fragment.BaseViewBindingFragment

/**
 * 切换线路弹窗
 */
class NorriNiaNetLineDialogFragment : BaseViewBindingFragment<DialogNorriNiaNetLineBinding>() {
    interface Host {
        fun onLineSelected(line: NorriNiaNetLine)
    }

    companion object {
        private const val ARG_CODES = "codes"
        private const val ARG_LABELS = "labels"
        private const val ARG_CURRENT_CODE = "current_code"
        private const val ARG_ENABLED_CODES = "enabled_codes"

    }

    lateinit var host: Host

    override fun initViews() {
        with(binding) {
            val adapter = rvNetLine.apply {
                // Item animations are turned off, so updated rows redraw without change
                // animations.
                itemAnimator = null
            }.linear().setup(PlayNetLineSetup(this@NorriNiaNetLineDialogFragment))
            val codes = arguments?.getStringArrayList(ARG_CODES) ?: emptyList()
            val labels = arguments?.getStringArrayList(ARG_LABELS) ?: emptyList()
            val currentCode = arguments?.getString(ARG_CURRENT_CODE) ?: ""
            val enabledCodes = (arguments?.getStringArrayList(ARG_ENABLED_CODES) ?: emptyList()).toSet()
            // Codes and labels are matched by position, and a code with no label at its index is
            // dropped. For example, codes [a, b, c] with labels [A, B] give two rows. A missing
            // argument becomes an empty list, which yields no rows.
            adapter.models = codes.mapIndexedNotNull { index, code ->
                val label = labels.getOrNull(index) ?: return@mapIndexedNotNull null
                NorriNiaNetLine(
                    code,
                    label,
                    code == currentCode,
                    code in enabledCodes,
                )
            }
        }
    }

    override fun initListeners() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws IllegalStateException at attach time if the context does not implement Host.
        host = context as? Host ?: error("${context::class.java.simpleName} must implement NorriNiaNetLineDialogFragment.Host")
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Blurring the content behind a window needs Android 12 (API 31), so older versions
            // get only the dim.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                window.attributes.setBlurBehindRadius(ToastUtils.dp(20))
            }
            val attrs = window.attributes
            attrs.width = ToastUtils.dp(345)
            attrs.height = ToastUtils.dp(318)
            attrs.dimAmount = 0.7f
            attrs.y = ToastUtils.dp(-19)
            window.attributes = attrs
            window.setGravity(Gravity.CENTER)
        }
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DialogBlack)
    }
}
