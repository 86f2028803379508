package com.lormevio.qygf.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * List row whose first child is the content and whose other children are a menu laid out to its right. A
 * horizontal drag scrolls the menu in; on release it snaps open or shut. A tap on the content closes an open row.
 */
class SwipeItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val scroller = OverScroller(context)
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false

    private val menuWidth: Int
        get() = (1 until childCount).map { getChildAt(it) }.filter { it.visibility != GONE }.sumOf { it.measuredWidth }

    val isOpen: Boolean get() = scrollX > 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val main = getChildAt(0) ?: return setMeasuredDimension(0, 0)
        measureChild(main, widthMeasureSpec, heightMeasureSpec)
        for (i in 1 until childCount) measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(main.measuredHeight, MeasureSpec.EXACTLY))
        setMeasuredDimension(resolveSize(main.measuredWidth, widthMeasureSpec), resolveSize(main.measuredHeight, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = 0
        for (i in 0 until childCount) getChildAt(i).takeIf { it.visibility != GONE }?.run {
            layout(x, 0, x + measuredWidth, measuredHeight)
            x += measuredWidth
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                dragging = false
                if (isOpen && ev.x + scrollX < (getChildAt(0)?.width ?: 0)) {
                    close()
                    lastX = ev.x
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> startDrag(ev)
        }
        lastX = ev.x
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = ev.x
            MotionEvent.ACTION_MOVE -> {
                startDrag(ev)
                if (dragging) scrollTo((scrollX + lastX - ev.x).toInt().coerceIn(0, menuWidth), 0)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) if (scrollX > menuWidth / 2) open() else close()
                dragging = false
            }
        }
        lastX = ev.x
        return true
    }

    private fun startDrag(ev: MotionEvent) {
        if (!dragging && menuWidth > 0 && abs(ev.x - downX) > touchSlop) {
            dragging = true
            parent?.requestDisallowInterceptTouchEvent(true)
        }
    }

    fun open() = smoothScrollTo(menuWidth)

    fun close() = smoothScrollTo(0)

    private fun smoothScrollTo(x: Int) {
        scroller.abortAnimation()
        scroller.startScroll(scrollX, 0, x - scrollX, 0, 250)
        postInvalidateOnAnimation()
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            postInvalidateOnAnimation()
        }
    }

    /** Added to a RecyclerView: a touch on one row closes the other rows that are open. */
    open class OnSwipeItemTouchListener(context: Context) : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.actionMasked == MotionEvent.ACTION_DOWN) {
                val touched: View? = rv.findChildViewUnder(e.x, e.y)
                for (i in 0 until rv.childCount) rv.getChildAt(i).takeIf { it !== touched }?.let { (it as? SwipeItemLayout)?.close() }
            }
            return false
        }
    }

    class TouchListener(context: Context) : OnSwipeItemTouchListener(context)

    class ItemTouchListener(context: Context) : OnSwipeItemTouchListener(context)
}
