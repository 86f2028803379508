/*
 * Fills its whole area with a linear gradient that runs from opaque black at the bottom-left
 * corner to opaque white at the top-right, clamped beyond both ends. The gradient's end points are
 * in pixels, so onSizeChanged rebuilds the shader from the new size.
 */
package com.lormevio.qygf.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class GradientView : View {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Width and height are still 0 here, so this shader has both end points at the origin
        // until onSizeChanged replaces it.
        paint.shader = LinearGradient(
            0F,
            height.toFloat(),
            width.toFloat(),
            0F,
            intArrayOf(0xff000000.toInt(), 0xffffffff.toInt()),
            null,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Though declared below the constructors, this is initialized before their bodies run, as
     * property initializers come first.
     */
    private val paint = Paint()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        paint.shader = LinearGradient(
            0F,
            h.toFloat(),
            w.toFloat(),
            0F,
            intArrayOf(0xff000000.toInt(), 0xffffffff.toInt()),
            null,
            Shader.TileMode.CLAMP
        )
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }


}
