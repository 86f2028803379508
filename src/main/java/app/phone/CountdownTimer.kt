/*
 * Android CountDownTimer that fires every 1000 ms, passing whole seconds left to tickCallback and
 * calling finishCallback at the end.
 */
package app.phone

import android.os.CountDownTimer

/**
 * 倒计时器，每秒回调一次剩余秒数，结束时回调 finishCallback
 */
class CountdownTimer(
    private val tickCallback: (Long) -> Unit,
    private val finishCallback: () -> Unit,
    totalTimeMs: Long
) : CountDownTimer(totalTimeMs, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the remainder: 2999 ms left reports 2.
        tickCallback.invoke(millisUntilFinished / 1000)
    }
    override fun onFinish() {
        finishCallback.invoke()
    }
}
