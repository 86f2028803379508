// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// a repeating timer whose subscribers get (interval, tick count) on the main thread.
package com.drake.net.time

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

class Interval(
    private val period: Long,
    private val unit: TimeUnit,
    private val initialDelay: Long = 0,
) {
    private val handler = Handler(Looper.getMainLooper())
    private val subscribers = ArrayList<Interval.(Long) -> Unit>()
    private var count = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            val current = count++
            for (subscriber in subscribers.toList()) subscriber(this@Interval, current)
            if (running) handler.postDelayed(this, unit.toMillis(period))
        }
    }

    /** Called on every tick with the tick count (0, 1, 2, ...). */
    fun subscribe(block: Interval.(Long) -> Unit): Interval {
        subscribers.add(block)
        return this
    }

    /** Starts ticking from 0, the first tick after initialDelay. */
    fun start(): Interval {
        if (running) return this
        running = true
        count = 0
        handler.postDelayed(tick, unit.toMillis(initialDelay))
        return this
    }

    /** Stops ticking. */
    fun cancel() {
        running = false
        handler.removeCallbacks(tick)
    }
}
