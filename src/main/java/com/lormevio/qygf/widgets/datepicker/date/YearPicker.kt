package com.lormevio.qygf.widgets.datepicker.date

import android.content.Context
import android.util.AttributeSet
import com.lormevio.qygf.widgets.datepicker.WheelPicker
import com.sjyaz.qygf.R
import java.util.Calendar

/** Years from startYear (1900) to endYear (this year), this year selected. */
class YearPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.numberPickerStyle
) : WheelPicker(context, attrs, defStyleAttr) {
    init {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val a = context.obtainStyledAttributes(attrs, R.styleable.YearPicker)
        setRange(a.getInt(R.styleable.YearPicker_startYear, 1900), a.getInt(R.styleable.YearPicker_endYear, year), year)
        a.recycle()
    }
}
