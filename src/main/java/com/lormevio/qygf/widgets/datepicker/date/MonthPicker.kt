package com.lormevio.qygf.widgets.datepicker.date

import android.content.Context
import android.util.AttributeSet
import com.lormevio.qygf.widgets.datepicker.WheelPicker
import java.util.Calendar

/** Months 1 to 12, this month selected. */
class MonthPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.numberPickerStyle
) : WheelPicker(context, attrs, defStyleAttr) {
    init {
        setRange(1, 12, Calendar.getInstance().get(Calendar.MONTH) + 1)
    }
}
