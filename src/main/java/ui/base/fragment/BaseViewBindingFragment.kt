package ui.base.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.phone2.inflateBindingWithGeneric

/**
 * DialogFragment 基类: 由泛型 VB 反射 inflate 布局, 视图创建后依次调用 initView / initViews / initListeners
 */
abstract class BaseViewBindingFragment<VB : ViewBinding> : DialogFragment() {

    private var _binding: VB? = null

    /** Only valid between onCreateView and onDestroyView. */
    val binding: VB get() = _binding!!

    val mViewBind: VB get() = binding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createDialog(savedInstanceState)

    /** The dialog that hosts the view; the DialogFragment default unless overridden. */
    open fun createDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBindingWithGeneric(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViews()
        initListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Closes the dialog while it is attached; force (or a saved state) closes it without the state
     * check. isDismissFlag is passed by callers (always false) and changes nothing here.
     */
    fun dismissDialog(force: Boolean = false, isDismissFlag: Boolean = false) {
        if (!isAdded) return
        if (force || isStateSaved) dismissAllowingStateLoss() else dismiss()
    }

    /** Shows the dialog unless it, or one under the same tag, is already there. */
    fun showDialog(manager: FragmentManager, tag: String?) {
        if (!isAdded && manager.findFragmentByTag(tag) == null) show(manager, tag)
    }

    open fun initView() {}

    open fun initViews() {}

    abstract fun initListeners()
}
