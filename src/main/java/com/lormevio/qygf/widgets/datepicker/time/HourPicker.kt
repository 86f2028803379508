package com.lormevio.qygf.widgets.datepicker.time

import android.content.Context
import android.util.AttributeSet
import com.lormevio.qygf.widgets.datepicker.WheelPicker
import java.util.Calendar

/** Hours 0 to 23, the current hour selected. */
class HourPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.numberPickerStyle
) : WheelPicker(context, attrs, defStyleAttr) {
    init {
        setRange(0, 23, Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
    }
}
