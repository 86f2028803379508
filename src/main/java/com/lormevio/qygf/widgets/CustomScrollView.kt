/*
 * On every event the base class computes its own intercept decision first, and a flag is then
 * updated from the finger's displacement since ACTION_DOWN. The two are combined, so interception
 * needs both the base drag detection and vertical dominance.
 */
package com.lormevio.qygf.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

/**
 * 仅在纵向滑动占优时拦截触摸事件，避免与子视图的左右滑动冲突
 */
class CustomScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NestedScrollView(context, attrs, defStyleAttr) {
    private var downX = 0f
    private var downY = 0f
    private var horizontalSwipe = false
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // super is called for every event, even when its result is discarded, so NestedScrollView
        // keeps its own gesture tracking.
        val isIntercept = super.onInterceptTouchEvent(ev)
        // 获取当前手指位置
        val x = ev.x
        val y = ev.y
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
                horizontalSwipe = false
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = x - downX
                val moveY = y - downY
                // True when vertical travel is at least horizontal. For example, dx=30 and dy=10
                // give false, leaving the horizontal swipe to the child.
                horizontalSwipe = abs(moveX) <= abs(moveY)
            }

            // UP and CANCEL reset both the flag and the start point, so no stale state leaks into
            // the next gesture.
            MotionEvent.ACTION_UP -> {
                horizontalSwipe = false
                downY = 0f
                downX = 0f
            }

            MotionEvent.ACTION_CANCEL -> {
                horizontalSwipe = false
                downY = 0f
                downX = 0f
            }
        }
        // 只有纵向位移不小于横向位移时才拦截
        return isIntercept && horizontalSwipe
    }


}
