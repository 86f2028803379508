// Stand-in for com.drake.brv (BRV 1.5.x), written for this project from its callers:
// the item decoration behind divider { } and dividerSpace(): a gap (drawn with a drawable if set)
// between the rows of a list, or between the rows and columns of a grid.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /** Where the dividers go; null follows the layout manager (GRID for a grid). */
    internal var orientation: DividerOrientation? = null

    private var drawable: Drawable? = null
    private var size = 1
    private var sizeSet = false
    private var marginStart = 0
    private var marginEnd = 0

    /** Draws the dividers with this drawable; its intrinsic size is the gap unless setDivider set one. */
    fun setDrawable(@DrawableRes drawable: Int) {
        this.drawable = ContextCompat.getDrawable(context, drawable)
    }

    /** Gap between items, in px. */
    fun setDivider(width: Int) {
        size = width
        sizeSet = true
    }

    /** Insets of a drawn divider at its two ends, in dp when [dp], else in px. */
    fun setMargin(start: Int, end: Int, dp: Boolean) {
        val scale = if (dp) context.resources.displayMetrics.density else 1f
        marginStart = (start * scale).toInt()
        marginEnd = (end * scale).toInt()
    }

    private fun orientationFor(parent: RecyclerView): DividerOrientation {
        orientation?.let { return it }
        return when (val lm = parent.layoutManager) {
            is GridLayoutManager -> DividerOrientation.GRID
            is LinearLayoutManager ->
                if (lm.orientation == RecyclerView.HORIZONTAL) DividerOrientation.VERTICAL else DividerOrientation.HORIZONTAL
            else -> DividerOrientation.HORIZONTAL
        }
    }

    private fun thickness(horizontalLine: Boolean): Int {
        val d = drawable
        if (sizeSet || d == null) return size
        val intrinsic = if (horizontalLine) d.intrinsicHeight else d.intrinsicWidth
        return if (intrinsic > 0) intrinsic else size
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        when (orientationFor(parent)) {
            DividerOrientation.HORIZONTAL -> if (position < count - 1) outRect.bottom = thickness(true)
            DividerOrientation.VERTICAL -> if (position < count - 1) outRect.right = thickness(false)
            DividerOrientation.GRID -> gridOffsets(outRect, view, parent, position)
        }
    }

    /** Spreads the gap so that every cell of a row gets the same width, with no gap at the edges. */
    private fun gridOffsets(outRect: Rect, view: View, parent: RecyclerView, position: Int) {
        val lm = parent.layoutManager as? GridLayoutManager
        val spanCount = lm?.spanCount ?: 1
        val lp = view.layoutParams as? GridLayoutManager.LayoutParams
        val spanIndex = lp?.spanIndex ?: 0
        val spanSize = lp?.spanSize ?: 1
        val group = lm?.spanSizeLookup?.getSpanGroupIndex(position, spanCount) ?: position
        val across = size * spanIndex / spanCount
        val acrossEnd = size - size * (spanIndex + spanSize) / spanCount
        val before = if (group > 0) size else 0
        if (lm?.orientation == RecyclerView.HORIZONTAL) {
            outRect.set(before, across, 0, acrossEnd)
        } else {
            outRect.set(across, before, acrossEnd, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        val orientation = orientationFor(parent)
        if (orientation == DividerOrientation.GRID) return
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            val lp = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == DividerOrientation.HORIZONTAL) {
                val top = child.bottom + lp.bottomMargin + child.translationY.toInt()
                d.setBounds(parent.paddingLeft + marginStart, top, parent.width - parent.paddingRight - marginEnd, top + thickness(true))
            } else {
                val left = child.right + lp.rightMargin + child.translationX.toInt()
                d.setBounds(left, parent.paddingTop + marginStart, left + thickness(false), parent.height - parent.paddingBottom - marginEnd)
            }
            d.draw(canvas)
        }
    }
}
