package app.picker

import com.lormevio.qygf.databinding.FragmentBottomDateBinding
import ui.base.fragment.BaseBottomSheetDialog

/** Bottom sheet to pick a birthday; confirming hands the date as "yyyy-MM-dd" to the callback. */
class BirthPickerDialog(private val callback: Callback) : BaseBottomSheetDialog<FragmentBottomDateBinding>() {

    interface Callback {
        fun onResult(date: String)
    }

    override fun initViews() {
        binding.tvCancel.setOnClickListener { dismissDialog() }
        binding.tvConfirm.setOnClickListener {
            callback.onResult(binding.datePicker.getDateByDmy())
            dismissDialog()
        }
    }

    override fun initData() {
    }
}
