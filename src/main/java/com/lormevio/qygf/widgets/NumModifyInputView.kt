/*
 * An editable count with minus and plus buttons whose sizes come from styled attributes. The
 * buttons only write a new number into the text field. The text watcher then parses it into num,
 * enables or disables the buttons against maxNum and calls the change callback, so typing and
 * tapping follow the same path. setMaxNum resets the count to 1, or to 0 when the limit is 0.
 */
package com.lormevio.qygf.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lormevio.qygf.R
import com.lormevio.qygf.databinding.LayoutNumModifyInputBinding
import util.dp
import app.widget.listener.NumFocusListener
import common.StringUtils

class NumModifyInputView : FrameLayout {


    constructor(context: Context) : super(context) {
        initAttributes(null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(attrs)
    }

    @SuppressLint("Recycle")
    private fun initAttributes(attrs: AttributeSet?) {
        // Attributes are read by index, 0 for icon size and then 1 for font size, so their order
        // in the styleable must match. Missing attributes fall back to 22 dp and 13 dp.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.NumModifyInputViewStyle)
        val defaultIconSize = 22f.dp
        val defaultFontSize = 13f.dp
        val iconSize = ta.getDimension(0, defaultIconSize)
        val numFontSize = ta.getDimension(1, defaultFontSize)
        binding = LayoutNumModifyInputBinding.inflate(LayoutInflater.from(context), this, true)
            .apply {
                val addLayoutParams = ivAdd.layoutParams
                val reduceLayoutParams = ivReduce.layoutParams
                addLayoutParams.width = iconSize.toInt()
                addLayoutParams.height = iconSize.toInt()
                reduceLayoutParams.width = iconSize.toInt()
                reduceLayoutParams.height = iconSize.toInt()
                // getDimension already returns pixels, so the size is applied in px and not scaled
                // again.
                tvNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, numFontSize)
                // Starts disabled because num starts at 1; the watcher keeps it disabled for
                // empty, 0 and 1.
                ivReduce.isEnabled = false
                // setText runs the watcher, which updates num; the cursor is then moved past the
                // new digits.
                ivReduce.setOnClickListener {
                    val reduceNum = num - 1
                    tvNum.setText(reduceNum.toString())
                    tvNum.setSelection(reduceNum.toString().length)
                }
                // No bound check here; the watcher disables this button once num reaches maxNum.
                ivAdd.setOnClickListener {
                    val addNum = num + 1
                    tvNum.setText(addNum.toString())
                    tvNum.setSelection(addNum.toString().length)
                }
                tvNum.addTextChangedListener(InputWatcher(this, this@NumModifyInputView))
                tvNum.onFocusChangeListener = NumFocusListener(this)
            }
    }

    private inner class InputWatcher(val binding: LayoutNumModifyInputBinding,
        private val view: NumModifyInputView) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        /**
         * Example: typing 5 with maxNum 5 gives num 5, enables reduce and disables add. Clearing
         * the field gives num 0.
         */
        override fun afterTextChanged(editable: Editable?) {
            val input = StringUtils.nullToEmpty(editable?.toString())
            binding.ivReduce.isEnabled = (input.isNotEmpty() && input != "0" && input != "1")
            view.num = if (input.isEmpty()) { 0 }else { input.toLong() }
            if (view.maxNum >= 0) {
                binding.ivAdd.isEnabled = view.num < view.maxNum
            }
            view.numChangeCallback?.invoke(num)
        }
    }

    private var numChangeCallback: ((Long) -> Unit)? = null

    private var binding: LayoutNumModifyInputBinding? = null

    /**
     * Written by the watcher and by setMaxNum; the button handlers read it to compute the next
     * value.
     */
    var num: Long = 1
        private set

    /**
     * A negative value means no upper limit, and the watcher then leaves the add button's state
     * alone.
     */
    private var maxNum: Long = -1

    /**
     * Example: setMaxNum(3) gives num 1 with add enabled and reduce disabled; setMaxNum(0) gives
     * num 0 with both disabled. maxNum is assigned after setText, so the watcher run by setText
     * still sees the old limit. The block below then sets both buttons from the new limit.
     */
    fun setMaxNum(number: Long) {
        this.num = if (number != 0L) { 1 }else { 0 }
        binding?.also {
            it.tvNum.setText(num.toString())
        }
        maxNum = number
        binding?.apply {
            ivAdd.isEnabled = maxNum > 1 && num < maxNum
            ivReduce.isEnabled = num > 1
        }
    }

    /**
     * Replaces any earlier callback. It fires on every text change, including those caused by
     * setMaxNum and by the buttons.
     */
    fun setNumChangeListener(callback: (num: Long) -> Unit) {
        numChangeCallback = callback
    }

}
