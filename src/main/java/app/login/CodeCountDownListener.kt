/*
 * Countdown tick handler for the verification-code screen. A nonzero value disables the resend
 * label and shows the remaining count. Zero re-enables the label with the retry text.
 */
package app.login

import com.lormevio.qygf.databinding.ActivityLoginVerifyCodeBinding
import com.lormevio.qygf.ui.act.login.LoginVerifyCodeActivity
import com.sjyaz.qygf.R

class CodeCountDownListener(
    private val binding: ActivityLoginVerifyCodeBinding,
    private val activity: LoginVerifyCodeActivity
) : (Long) -> Unit {
    override fun invoke(millis: Long) {
        // Zero marks the end of the countdown, so resending is allowed again.
        if (millis == 0L) {
            binding.tvCodeStatue.isEnabled = true
            binding.tvCodeStatue.text = activity.getString(R.string.tip_retry_msg_send)
        } else {
            binding.tvCodeStatue.isEnabled = false
            // The received value is put into the format string unchanged, as text.
            val countdownSeconds = millis.toString()
            binding.tvCodeStatue.text =
                activity.getString(R.string.tip_retry_msg_send_count_down, countdownSeconds)
        }
    }
}
