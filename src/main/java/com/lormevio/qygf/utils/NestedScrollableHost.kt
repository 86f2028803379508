/*
 * Wraps a single scrollable child inside a ViewPager2 so that the child and the pager can share
 * drags along the same axis. On each intercepted event it finds the nearest ViewPager2 ancestor.
 * If the child can scroll along the pager's axis, it asks its parent not to intercept on
 * ACTION_DOWN. On ACTION_MOVE it lets the parent back in unless the drag runs along that axis and
 * the child can still scroll that way. It does not intercept itself; it always returns the
 * FrameLayout default and steers only through requestDisallowInterceptTouchEvent.
 */
package com.lormevio.qygf.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    /**
     * Only the first child is consulted; with no children every scroll check returns false.
     */
    private fun getChild(): View? = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up the parent chain and stops at the first ViewPager2, or returns null once a parent
     * is not a View.
     */
    private fun getParentViewPager(): ViewPager2? {
        var v = parent as? View
        while (v != null) {
            if (v is ViewPager2) return v
            v = v.parent as? View
        }
        return null
    }

    fun canScrollInDirection(orientation: Int, direction: Float): Boolean {
        // Drag and scroll directions have opposite signs: dx = 30 (finger moving right) becomes
        // -1, which asks whether the content can still scroll back toward its start.
        val requestedDirection = -Math.signum(direction).toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> getChild()?.canScrollHorizontally(requestedDirection) == true
            ViewPager2.ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(requestedDirection) == true
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val parentViewPager = getParentViewPager()
        val orientation = parentViewPager?.orientation ?: return super.onInterceptTouchEvent(ev)
        // If the child cannot scroll either way along the pager's axis, nothing is claimed and the
        // pager handles the gesture as usual.
        if (!canScrollInDirection(orientation, -1f) && !canScrollInDirection(orientation, 1f))
            return super.onInterceptTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // Claims the gesture at once so the pager does not intercept before the drag
                // direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                // The pager's own axis is weighted by half: on a horizontal pager, dx = 40 and dy
                // = 30 give scaledDx = 20 and scaledDy = 30, so the move counts as vertical.
                val absDxFactor = if (isVpHorizontal) 0.5f else 1.0f
                val absDyFactor = if (isVpHorizontal) 1.0f else 0.5f
                val scaledDx = abs(dx) * absDxFactor
                val scaledDy = abs(dy) * absDyFactor
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // True when the weighted drag runs across the pager's axis, in which case the
                    // parent may intercept again.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Along the pager's axis the child keeps the gesture while it can still
                        // scroll in the drag direction; at its edge the parent is allowed to
                        // intercept.
                        if (canScrollInDirection(orientation, if (isVpHorizontal) dx else dy)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }
}
