package com.lormevio.qygf.widgets.datepicker.date

import android.content.Context
import android.util.AttributeSet
import com.lormevio.qygf.widgets.datepicker.WheelPicker
import java.util.Calendar

/** Days of one month (this month until setMonth is called), today selected. */
class DayPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.numberPickerStyle
) : WheelPicker(context, attrs, defStyleAttr) {
    init {
        val today = Calendar.getInstance()
        setMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1)
        value = today.get(Calendar.DAY_OF_MONTH)
    }

    /** month is 1-based; a selected day past the month's end becomes its last day. */
    fun setMonth(year: Int, month: Int) {
        val calendar = Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }
        setRange(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
    }
}
