package ui.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.phone2.inflateBindingWithGeneric

/**
 * Fragment 基类: 由泛型 VB 反射 inflate 布局, 视图创建后依次调用 initView / initViews
 */
abstract class BindingFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null

    /** Only valid between onCreateView and onDestroyView. */
    val binding: VB get() = _binding!!

    val mViewBind: VB get() = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBindingWithGeneric(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun isBindingAvailable(): Boolean = _binding != null

    open fun initView() {}

    open fun initViews() {}
}
