package com.lormevio.qygf.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.widget.listener.SlidingTabClickListener
import com.flyco.tablayout.listener.OnTabSelectListener
import com.sjyaz.qygf.R
import util.dp

/**
 * Scrolling tab strip: one TextView per title in tabsContainer, the selected one larger and bold, and a
 * short line under it that follows the pager while it is dragged (updateIndicator).
 */
class SlidingTabLayout3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    @JvmField
    val tabsContainer = LinearLayout(context)
    @JvmField
    var onPageSelectListener: OnTabSelectListener? = null
    /** Text sizes in px. */
    var tabTextSize = sp2px(14f)
    var unselectedTextSize: Float
        get() = tabTextSize
        set(value) { tabTextSize = value }
    var selectedTextSize = sp2px(16f)
    private var current = 0
    private var offset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.theme_txt_color_main) }

    init {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        setWillNotDraw(false)
        addView(tabsContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setTitles(vararg titles: String) {
        tabsContainer.removeAllViews()
        titles.forEach {
            tabsContainer.addView(TextView(context).apply {
                text = it
                gravity = Gravity.CENTER
                setPadding(dp(12), dp(10), dp(12), dp(10))
                setOnClickListener(SlidingTabClickListener(this@SlidingTabLayout3))
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        selectTab(current.coerceAtMost(titles.size - 1).coerceAtLeast(0))
    }

    @JvmName("setTitleArray")
    fun setTitles(titles: Array<String>) = setTitles(*titles)

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        onPageSelectListener = listener
    }

    fun selectTab(position: Int) {
        updateTabSelection(position)
        setCurrentTab(position)
    }

    fun updateTabSelection(position: Int) {
        for (i in 0 until tabsContainer.childCount) (tabsContainer.getChildAt(i) as TextView).run {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, if (i == position) selectedTextSize else tabTextSize)
            setTextColor(if (i == position) paint.color else 0xFF666666.toInt())
            typeface = if (i == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    fun setCurrentTab(position: Int) {
        updateIndicator(position, 0f)
        val tab = tabsContainer.getChildAt(position) ?: return
        smoothScrollTo(tab.left - (width - tab.width) / 2, 0)
    }

    fun updateIndicator(position: Int, positionOffset: Float) {
        current = position
        offset = positionOffset
        invalidate()
    }

    fun getCurrentTab(): Int = current

    fun updateTabStyles() = updateTabSelection(current)

    fun updateTabs() = updateTabStyles()

    fun sp2px(sp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)

    fun toPx(sp: Float): Float = sp2px(sp)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tab = tabsContainer.getChildAt(current) ?: return
        val next = tabsContainer.getChildAt(current + 1) ?: tab
        val center = (tab.left + tab.right) / 2f + ((next.left + next.right) / 2f - (tab.left + tab.right) / 2f) * offset
        canvas.drawRect(center - dp(8f), height - dp(3f), center + dp(8f), height.toFloat(), paint)
    }
}
