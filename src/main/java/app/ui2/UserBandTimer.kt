/*
 * Counts down a ban in a dialog, rewriting its text every second with the reason, ban days and
 * remaining time. When the time runs out it closes the dialog, runs the callback, and then clears
 * the shared CommonDialogs flag.
 */
package app.ui2

import android.app.Activity
import android.app.Dialog
import android.os.CountDownTimer
import app.phone2.highlightKeywords
import com.lormevio.qygf.bean.res.UserBandRes
import com.lormevio.qygf.databinding.DialogUserBandBinding
import com.sjyaz.qygf.R
import java.util.concurrent.TimeUnit

/**
 * Ticks once every 1000 ms until millisInFuture has passed.
 */
class UserBandTimer(
    private val activity: Activity,
    private val userBand: UserBandRes,
    private val binding: DialogUserBandBinding,
    private val dialog: Dialog,
    private val callback: () -> Unit,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        dialog.dismiss()
        cancel()
        callback.invoke()
        // This is cleared after the callback, so the flag is still true while the callback runs.
        CommonDialogs.dialogShown = false
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the partial second, so 90500 ms shows as 90 seconds.
        val timeText = formatDuration(millisUntilFinished / 1000)
        // Passes the formatted message, the reason and the time text as keywords, plus the
        // highlight color.
        binding.tvContent.highlightKeywords(
            activity.getString(R.string.error_band_count_down, userBand.reason, userBand.ban_day, timeText),
            listOf(userBand.reason, timeText),
            activity.getColor(R.color.color_6714cc)
        )
    }

    /**
     * Days are not wrapped, so 90061 s becomes 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute and 1
     * second, shown as "01 天 01 时 01 分 01 秒".
     */
    private fun formatDuration(totalSeconds: Long): String {
        val days = TimeUnit.SECONDS.toDays(totalSeconds)
        val hours = TimeUnit.SECONDS.toHours(totalSeconds) % 24
        val minutes = TimeUnit.SECONDS.toMinutes(totalSeconds) % 60
        val seconds = totalSeconds % 60
        // String.format uses the default locale, and %02d only pads, so 100 days prints three
        // digits.
        return String.format("%02d 天 %02d 时 %02d 分 %02d 秒", days, hours, minutes, seconds)
    }
}
