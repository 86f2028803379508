package timer

import com.lormevio.qygf.databinding.ActivitySettingModifyPwdVerifyBinding
import com.lormevio.qygf.ui.act.setting.SettingModifyPwdVerifyActivity
import com.sjyaz.qygf.R

/** Countdown of the "get code" button of the password-change check: 0 ends it and enables it. */
class CountdownCallback(
    private val binding: ActivitySettingModifyPwdVerifyBinding,
    private val activity: SettingModifyPwdVerifyActivity
) : (Long) -> Unit {
    override fun invoke(seconds: Long) {
        binding.tvGetCode.isEnabled = seconds == 0L
        binding.tvGetCode.text = if (seconds == 0L) activity.getString(R.string.tip_retry_msg_send)
        else activity.getString(R.string.tip_retry_msg_send_count_down, seconds.toString())
    }
}
