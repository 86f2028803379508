package ui.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.phone2.inflateBindingWithGeneric
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 底部弹窗基类: 由泛型 VB 反射 inflate 布局, 视图创建后依次调用 initViews / initData
 */
abstract class BaseBottomSheetDialog<VB : ViewBinding> : BottomSheetDialogFragment() {

    private var _binding: VB? = null

    /** Only valid between onCreateView and onDestroyView. */
    val binding: VB get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBindingWithGeneric(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Closes the dialog while it is attached, also after the state is saved. */
    fun dismissDialog() {
        if (isAdded) dismissAllowingStateLoss()
    }

    /** Shows the dialog unless it, or one under the same tag, is already there. */
    fun showDialog(manager: FragmentManager, tag: String?) {
        if (!isAdded && manager.findFragmentByTag(tag) == null) show(manager, tag)
    }

    abstract fun initViews()

    abstract fun initData()
}
