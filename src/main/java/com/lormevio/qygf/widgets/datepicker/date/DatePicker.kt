package com.lormevio.qygf.widgets.datepicker.date

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lormevio.qygf.databinding.LayoutDateBinding

/**
 * Year, month and day wheels side by side (layout_date); the day wheel follows the chosen year and month.
 */
class DatePicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutDateBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.root.orientation = HORIZONTAL
        binding.run {
            listOf(yearPickerLayoutDate, monthPickerLayoutDate, dayPickerLayoutDate).forEach {
                root.removeView(it)
                root.addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            val monthChanged: (Int) -> Unit = { dayPickerLayoutDate.setMonth(yearPickerLayoutDate.value, monthPickerLayoutDate.value) }
            yearPickerLayoutDate.onValueSelected = monthChanged
            monthPickerLayoutDate.onValueSelected = monthChanged
        }
    }

    val year: Int get() = binding.yearPickerLayoutDate.value
    val month: Int get() = binding.monthPickerLayoutDate.value
    val day: Int get() = binding.dayPickerLayoutDate.value

    /** The picked date as yyyy-MM-dd. */
    fun getDateByDmy(): String = String.format("%04d-%02d-%02d", year, month, day)
}
