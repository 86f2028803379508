package com.lormevio.qygf.utils.marqueeview

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import android.widget.ViewFlipper
import com.sjyaz.qygf.R

/**
 * Shows its messages one at a time, sliding to the next every mvInterval ms (startFlipping / stopFlipping).
 * savedIndex and savedOffset (ms already spent on the shown message) let start() resume at the same point.
 */
class MarqueeView : ViewFlipper {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle)
        flipInterval = a.getInt(R.styleable.MarqueeViewStyle_mvInterval, 3000)
        animDuration = a.getInt(R.styleable.MarqueeViewStyle_mvAnimDuration, 1000).toLong()
        mvTextSize = a.getDimension(R.styleable.MarqueeViewStyle_mvTextSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics))
        mvTextColor = a.getColor(R.styleable.MarqueeViewStyle_mvTextColor, 0xFF999999.toInt())
        mvSingleLine = a.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, true)
        mvGravity = when (a.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0)) { 1 -> Gravity.CENTER; 2 -> Gravity.END; else -> Gravity.START }
        direction = a.getInt(R.styleable.MarqueeViewStyle_mvDirection, 0)
        a.recycle()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs)

    private var flipInterval = 3000
    private var animDuration = 1000L
    private var mvTextSize = 0f
    private var mvTextColor = 0
    private var mvSingleLine = true
    private var mvGravity = Gravity.START
    private var direction = 0
    private var shownAt = 0L
    private var resumeIndex = 0
    private val resume = Runnable {
        displayedChild = resumeIndex
        startFlipping()
    }

    var messages: List<CharSequence> = emptyList()
        set(value) {
            field = value
            removeAllViews()
            value.forEach { message ->
                addView(TextView(context).apply {
                    text = message
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, mvTextSize)
                    setTextColor(mvTextColor)
                    gravity = mvGravity or Gravity.CENTER_VERTICAL
                    if (mvSingleLine) { maxLines = 1; ellipsize = TextUtils.TruncateAt.END }
                })
            }
            setFlipInterval(flipInterval)
            inAnimation = slide(true)
            outAnimation = slide(false)
        }

    /** Index of the message on screen. */
    val position: Int get() = displayedChild
    val savedIndex: Int get() = position
    val savedOffset: Long get() = (SystemClock.uptimeMillis() - shownAt).coerceIn(0, flipInterval.toLong())

    override fun setDisplayedChild(whichChild: Int) {
        super.setDisplayedChild(whichChild)
        shownAt = SystemClock.uptimeMillis()
    }

    /** Shows message index (modulo the count) and flips on after what is left of its interval. */
    fun start(index: Int, offset: Long) {
        if (messages.isEmpty()) return
        stopFlipping()
        removeCallbacks(resume)
        displayedChild = index % messages.size
        shownAt -= offset
        resumeIndex = (index + 1) % messages.size
        postDelayed(resume, (flipInterval - offset).coerceAtLeast(0))
    }

    override fun stopFlipping() {
        removeCallbacks(resume)
        super.stopFlipping()
    }

    private fun slide(enter: Boolean): Animation {
        val from = if (enter) 1f else 0f
        val to = if (enter) 0f else -1f
        val sign = if (direction == 1 || direction == 3) -1f else 1f
        val horizontal = direction >= 2
        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF, if (horizontal) from * sign else 0f, Animation.RELATIVE_TO_SELF, if (horizontal) to * sign else 0f,
            Animation.RELATIVE_TO_SELF, if (horizontal) 0f else from * sign, Animation.RELATIVE_TO_SELF, if (horizontal) 0f else to * sign
        ).apply { duration = animDuration }
    }
}
