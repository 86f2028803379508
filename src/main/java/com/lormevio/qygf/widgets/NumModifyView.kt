/*
 * Keeps a quantity and an upper bound for a minus/plus counter. initView inflates the layout and
 * gives the reduce and add buttons their own listener objects, each holding this view and its
 * binding. setMaxNum resets the count, shows it and enables or disables both buttons for the new
 * bound.
 */
package com.lormevio.qygf.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lormevio.qygf.databinding.LayoutNumModifyBinding
import app.widget.listener.NumReduceListener
import app.ui2.NumModifyClickListener

class NumModifyView : FrameLayout {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var num = 1L
    @JvmField
    var maxNum = -1L
    @JvmField
    var numChangeListener: ((Long) -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    var binding: LayoutNumModifyBinding? = null
    private fun initView() {
        binding = LayoutNumModifyBinding.inflate(LayoutInflater.from(context), this, true).apply {
            tvReduce.setOnClickListener(NumReduceListener(this@NumModifyView, this))
            tvAdd.setOnClickListener(NumModifyClickListener(this@NumModifyView, this, 1))
        }
    }

    fun setMaxNum(maxNum: Long) {
        // A bound of 0 resets the count to 0 and any other bound resets it to 1, for example
        // maxNum 5 gives num 1 with add enabled and reduce disabled, while maxNum 0 or 1 disables
        // both buttons.
        this.num = if (maxNum == DEFAULT_VALUE.toLong()) DEFAULT_VALUE.toLong() else 1
        binding?.tvNum?.text = this.num.toString()
        this.maxNum = maxNum
        // A negative bound also fails the first check, so add stays disabled.
        binding?.tvAdd?.isEnabled = maxNum > 1 && this.num < maxNum
        binding?.tvReduce?.isEnabled = this.num > 1
    }
}
