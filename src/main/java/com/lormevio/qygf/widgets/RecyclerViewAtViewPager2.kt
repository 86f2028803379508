/*
 * A RecyclerView that decides, for each gesture, whether its parent may take over the touch
 * stream. It records where the finger went down and compares later movement with the system touch
 * slop.
 */
package com.lormevio.qygf.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class RecyclerViewAtViewPager2 : RecyclerView {
    /**
     * The minimum distance in pixels before a movement counts as a drag.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0
    private var downY = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    // Lets the parent intercept only horizontal drags; vertical ones stay with this list.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                // Claims the gesture on touch-down so the parent cannot take it before the
                // direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                val diffX: Int = abs(moveX - downX)
                val diffY: Int = abs(moveY - downY)
                // With slop 8, a move of dx 20, dy 5 releases the gesture to the parent and dx 5,
                // dy 12 keeps it. A move of dx 6, dy 4 passes neither check, so the claim from
                // touch-down stays.
                if (diffX > touchSlop && diffX > diffY) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else if (diffY > touchSlop) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_UP -> {
                // Restores the claim once the gesture ends, ready for the next touch-down.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        // Always passes the event on, so the list's own scrolling still runs.
        return super.dispatchTouchEvent(ev)
    }
}
