package app.marquee

import com.lormevio.qygf.utils.marqueeview.MarqueeView

/** Posted after the marquee's messages are replaced: resumes at the saved message and time into it. */
class MarqueeStartRunnable(private val view: MarqueeView, private val index: Int, private val offset: Long) : Runnable {
    override fun run() = view.start(index, offset)
}
