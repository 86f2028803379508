package timer

import com.lormevio.qygf.databinding.ActivitySettingCodeVerifyBinding
import com.lormevio.qygf.ui.act.setting.SettingCodeVerifyActivity
import com.sjyaz.qygf.R

/** Resend countdown of the phone-change code screen: 0 ends it and enables resending. */
class CountdownTick(
    private val binding: ActivitySettingCodeVerifyBinding,
    private val activity: SettingCodeVerifyActivity
) : (Long) -> Unit {
    override fun invoke(seconds: Long) {
        binding.tvCodeStatue.isEnabled = seconds == 0L
        binding.tvCodeStatue.text = if (seconds == 0L) activity.getString(R.string.tip_retry_msg_send)
        else activity.getString(R.string.tip_retry_msg_send_count_down, seconds.toString())
    }
}
