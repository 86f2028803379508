package com.lormevio.qygf.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.widget.listener.CustomTabClickListener
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.sjyaz.qygf.R
import util.dp

/**
 * Fixed tab strip: one TextView per tab sharing the width, the current one bold in the theme colour with a
 * short line under it. A tap on a tab goes through the click listener, which reports it to onPageSelectListener.
 */
open class CustomTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    @JvmField
    var onPageSelectListener: OnTabSelectListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.theme_txt_color_main) }

    var currentTab = 0
        set(value) {
            field = value
            for (i in 0 until childCount) (getChildAt(i) as TextView).run {
                setTextColor(if (i == value) paint.color else 0xFF999999.toInt())
                typeface = if (i == value) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
            invalidate()
        }

    init {
        setWillNotDraw(false)
    }

    fun setTabData(tabs: ArrayList<CustomTabEntity>) {
        removeAllViews()
        tabs.forEachIndexed { i, tab ->
            addView(TextView(context).apply {
                text = tab.tabTitle
                gravity = Gravity.CENTER
                textSize = 15f
                tag = i
                setPadding(0, dp(10), 0, dp(10))
                setOnClickListener(tabClickListener())
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        currentTab = currentTab.coerceAtMost(tabs.size - 1).coerceAtLeast(0)
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        onPageSelectListener = listener
    }

    protected open fun tabClickListener(): OnClickListener = CustomTabClickListener(this)

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val tab = getChildAt(currentTab) ?: return
        val center = (tab.left + tab.right) / 2f
        canvas.drawRect(center - dp(8f), height - dp(3f), center + dp(8f), height.toFloat(), paint)
    }
}
