package com.lormevio.qygf.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.widget.listener.StringCallback
import com.sjyaz.qygf.R
import util.dp

/**
 * Code input drawn as contentNumber separate boxes (6 by default), one character in each; the box that takes the
 * next character is outlined in the focus colour. When the last box is filled the whole code goes to the input
 * listener. The text itself is the EditText's, so text / addTextChangedListener work as usual.
 */
class SplitEditTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    private val a = context.obtainStyledAttributes(attrs, R.styleable.SplitEditTextView)
    private val contentNumber = a.getInt(R.styleable.SplitEditTextView_contentNumber, 6)
    private val borderColor = a.getColor(R.styleable.SplitEditTextView_borderColor, 0xFFE5E5E5.toInt())
    private val borderFocusColor = a.getColor(R.styleable.SplitEditTextView_borderFocusColor,
        ContextCompat.getColor(context, R.color.theme_txt_color_main))
    private val borderSize = a.getDimension(R.styleable.SplitEditTextView_borderSize, dp(1f))
    private val corner = a.getDimension(R.styleable.SplitEditTextView_corner_size, dp(6f))
    private val spaceSize = a.getDimension(R.styleable.SplitEditTextView_spaceSize, dp(10f))
    private val password = a.getInt(R.styleable.SplitEditTextView_contentShowMode, 2) == 1
    private val circleRadius = a.getDimension(R.styleable.SplitEditTextView_circleRadius, dp(5f))
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = a.getDimension(R.styleable.SplitEditTextView_android_textSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22f, resources.displayMetrics))
    }
    private val digitColor = a.getColor(R.styleable.SplitEditTextView_android_textColor, 0xFF333333.toInt())
    private var inputListener: StringCallback? = null

    init {
        if (a.getBoolean(R.styleable.SplitEditTextView_autoFocus, false)) requestFocus()
        a.recycle()
        background = null
        isCursorVisible = false
        isLongClickable = false
        setTextColor(Color.TRANSPARENT)
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(contentNumber))
    }

    fun setOnInputListener(listener: StringCallback?) {
        inputListener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Also called from the super constructor, before contentNumber is set (0 then, with no listener yet).
        if (contentNumber > 0 && text?.length == contentNumber) inputListener?.onResult(text.toString())
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            val box = (measuredWidth - spaceSize * (contentNumber - 1)) / contentNumber
            setMeasuredDimension(measuredWidth, resolveSize(box.toInt(), heightMeasureSpec))
        }
    }

    override fun onDraw(canvas: Canvas) {
        val content = text?.toString() ?: ""
        val box = (width - paddingLeft - paddingRight - spaceSize * (contentNumber - 1)) / contentNumber
        val rect = RectF()
        for (i in 0 until contentNumber) {
            val left = paddingLeft + i * (box + spaceSize)
            rect.set(left + borderSize / 2, borderSize / 2, left + box - borderSize / 2, height - borderSize / 2)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = borderSize
            paint.color = if (isFocused && i == content.length.coerceAtMost(contentNumber - 1)) borderFocusColor else borderColor
            canvas.drawRoundRect(rect, corner, corner, paint)
            if (i >= content.length) continue
            paint.style = Paint.Style.FILL
            paint.color = digitColor
            if (password) canvas.drawCircle(rect.centerX(), rect.centerY(), circleRadius, paint)
            else canvas.drawText(content, i, i + 1, rect.centerX(), rect.centerY() - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }
}
