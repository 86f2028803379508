package com.lormevio.qygf.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.sjyaz.qygf.R
import util.dp

/**
 * A row of nodes joined by a line, one per NodeItem: the item's hours above the node, its label below. A node
 * with status 2 is reached (3 failed, anything else unreached); the line into a pending node is drawn unreached.
 */
class NodeProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    class NodeItem {
        var hours: String = ""
        var status: Int = 0
        var isPending: Boolean = false
        var label: String = ""
    }

    private var nodes: List<NodeItem> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val a = context.obtainStyledAttributes(attrs, R.styleable.NodeProgressBar)
    private val themeColor = ContextCompat.getColor(context, R.color.theme_txt_color_main)
    private val nodeSize = a.getDimension(R.styleable.NodeProgressBar_nodeWidth, dp(14f))
    private val lineWidth = a.getDimension(R.styleable.NodeProgressBar_lineWidth, dp(2f))
    private val reachedLineColor = a.getColor(R.styleable.NodeProgressBar_reachedLineColor, themeColor)
    private val unreachedLineColor = a.getColor(R.styleable.NodeProgressBar_unreachedLineColor, 0xFFE5E5E5.toInt())
    private val reached: Drawable? = a.getDrawable(R.styleable.NodeProgressBar_nodeReached)
    private val unreached: Drawable? = a.getDrawable(R.styleable.NodeProgressBar_nodeUnreached)
    private val failed: Drawable? = a.getDrawable(R.styleable.NodeProgressBar_nodeFailed)
    private val topEnable = a.getBoolean(R.styleable.NodeProgressBar_topTxtEnable, true)
    private val topSize = a.getDimension(R.styleable.NodeProgressBar_topTxtSize, dp(12f))
    private val topGap = a.getDimension(R.styleable.NodeProgressBar_topTxtGap, dp(6f))
    private val topColor = a.getColor(R.styleable.NodeProgressBar_topTxtColor, 0xFF333333.toInt())
    private val bottomEnable = a.getBoolean(R.styleable.NodeProgressBar_bottomTxtEnable, true)
    private val bottomSize = a.getDimension(R.styleable.NodeProgressBar_bottomTxtSize, dp(12f))
    private val bottomGap = a.getDimension(R.styleable.NodeProgressBar_bottomTxtGap, dp(6f))
    private val bottomColor = a.getColor(R.styleable.NodeProgressBar_bottomTxtColor, themeColor)

    init {
        a.recycle()
    }

    fun setNodeList(list: List<NodeItem>) {
        nodes = list
        requestLayout()
        invalidate()
    }

    private val topSpace get() = if (topEnable) topSize + topGap else 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = paddingTop + topSpace + nodeSize + (if (bottomEnable) bottomGap + bottomSize else 0f) + paddingBottom + dp(4f)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(h.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        if (nodes.isEmpty()) return
        val region = (width - paddingLeft - paddingRight) / nodes.size.toFloat()
        val cy = paddingTop + topSpace + nodeSize / 2
        paint.strokeWidth = lineWidth
        nodes.forEachIndexed { i, node ->
            val cx = paddingLeft + region * (i + 0.5f)
            if (i > 0) {
                paint.color = if (node.isPending) unreachedLineColor else reachedLineColor
                canvas.drawLine(cx - region, cy, cx, cy, paint)
            }
        }
        nodes.forEachIndexed { i, node ->
            val cx = paddingLeft + region * (i + 0.5f)
            val icon = when (node.status) { 2 -> reached; 3 -> failed; else -> unreached }
            if (icon != null) {
                icon.setBounds((cx - nodeSize / 2).toInt(), (cy - nodeSize / 2).toInt(), (cx + nodeSize / 2).toInt(), (cy + nodeSize / 2).toInt())
                icon.draw(canvas)
            } else {
                paint.color = if (node.status == 2) reachedLineColor else unreachedLineColor
                canvas.drawCircle(cx, cy, nodeSize / 2, paint)
            }
            paint.color = topColor
            paint.textSize = topSize
            if (topEnable) canvas.drawText(node.hours, cx, cy - nodeSize / 2 - topGap, paint)
            paint.color = bottomColor
            paint.textSize = bottomSize
            if (bottomEnable) canvas.drawText(node.label, cx, cy + nodeSize / 2 + bottomGap + bottomSize, paint)
        }
    }
}
