package com.lormevio.qygf.widgets.datepicker.time

import android.content.Context
import android.util.AttributeSet
import com.lormevio.qygf.widgets.datepicker.WheelPicker

/** Minutes (or seconds) 0 to 59. */
class MinutePicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.numberPickerStyle
) : WheelPicker(context, attrs, defStyleAttr) {
    init {
        setRange(0, 59, 0)
    }
}
