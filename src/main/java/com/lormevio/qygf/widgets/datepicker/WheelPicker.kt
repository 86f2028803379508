package com.lormevio.qygf.widgets.datepicker

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.NumberPicker
import com.sjyaz.qygf.R

/**
 * Wheel over a range of whole numbers (the framework NumberPicker in its wheel style), shown with two digits at
 * least and styled from the WheelPicker attributes; the picked value goes to onValueSelected.
 */
open class WheelPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.numberPickerStyle
) : NumberPicker(context, attrs, defStyleAttr) {
    var onValueSelected: ((Int) -> Unit)? = null
    private val cyclic: Boolean

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.WheelPicker)
        cyclic = a.getBoolean(R.styleable.WheelPicker_wheelCyclic, false)
        if (Build.VERSION.SDK_INT >= 29) {
            if (a.hasValue(R.styleable.WheelPicker_selectedTextColor)) textColor = a.getColor(R.styleable.WheelPicker_selectedTextColor, 0)
            if (a.hasValue(R.styleable.WheelPicker_selectedTextSize)) textSize = a.getDimension(R.styleable.WheelPicker_selectedTextSize, 0f)
        }
        a.recycle()
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        setFormatter { String.format("%02d", it) }
        setOnValueChangedListener { _, _, newVal -> onValueSelected?.invoke(newVal) }
    }

    /** Keeps the selected value when it is in range, else moves it to the nearest end. */
    fun setRange(min: Int, max: Int, selected: Int = value) {
        minValue = min
        maxValue = max
        value = selected.coerceIn(min, max)
        wrapSelectorWheel = cyclic
    }
}
