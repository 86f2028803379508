package timer

import com.lormevio.qygf.ui.act.setting.SettingLogoffCodeVerifyActivity
import com.sjyaz.qygf.R

/** Resend countdown of the log-off code screen: 0 ends it and enables resending. */
class CountdownListener(private val activity: SettingLogoffCodeVerifyActivity) : (Long) -> Unit {
    override fun invoke(seconds: Long) {
        val tvCodeStatue = activity.mViewBind.tvCodeStatue
        tvCodeStatue.isEnabled = seconds == 0L
        tvCodeStatue.text = if (seconds == 0L) activity.getString(R.string.tip_retry_msg_send)
        else activity.getString(R.string.tip_retry_msg_send_count_down, seconds.toString())
    }
}
