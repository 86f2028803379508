package app.phone2

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.RotateDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.basic.act.BasicActivity
import com.lormevio.qygf.databinding.DialogPhoneChangeSyncDataCheckBinding
import com.sjyaz.qygf.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import util.ToastUtils
import util.dp

object PhoneChangeSync {

    suspend fun BasicActivity.startCheck(
        phoneCode: String,
        onQuickChange: () -> Unit,
        onSubmitted: () -> Unit
    ) {
        val binding = DialogPhoneChangeSyncDataCheckBinding.inflate(LayoutInflater.from(this))
        val checkDialog = DialogBuilder(this).apply {
            this.binding = binding
            gravity = DialogBuilder.Gravity.CENTER
            cancelOnTouchOutside = true
        }.create()

        val dialogWidth = 276.dp
        val dialogHeight = 180.dp
        checkDialog.window?.apply {
            val params = attributes
            params.width = dialogWidth
            params.height = dialogHeight
            attributes = params
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // Throws ClassCastException unless the icon's background is a RotateDrawable.
        val rotateDrawable = binding.ivIcon.background as RotateDrawable
        // Level 0 to 10000 is the full drawable level range, so one linear sweep every 2 s spins
        // the icon without pause.
        ObjectAnimator.ofInt(rotateDrawable, "level", 0, 10_000).apply {
            duration = 2000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }.start()

        checkDialog.show()
        // Check run; on failure the user may skip syncing and change directly
        try {
            StringUtils.request(PhoneChangeRequest(phoneCode, true))
        } catch (error: CancellationException) {
            // Rethrow so that cancelling the coroutine does not show the failure dialog.
            throw error
        } catch (error: Exception) {
            checkDialog.dismiss()
            showVerticalIconDialog(
                ctx = this,
                maxWidth = resources.getDimensionPixelSize(R.dimen.dp345),
                iconRes = R.drawable.ic_phone_change_sync_data_check_fail,
                msg = "云机网络环境异常",
                secondaryMsg = null,
                primaryButtonLabel = "返回",
                secondaryButtonLabel = "跳过同步，直接更换",
                buttonBlock = {
                    showConfirmDialog(
                        ctx = this,
                        icon = R.drawable.ic_action_tip,
                        title = "使用快速更换",
                        content = "更换设备后，将清除全部数据并更换IP地址，确定更换吗？",
                        cancelText = "返回",
                        confirmText = "确认",
                        delayClick = null,
                        confirmColor = 0,
                        cancelColor = 0,
                        onDismiss = null,
                        block = onQuickChange
                    )
                }
            )
            // Skips the real submission; quick change runs only if the confirm dialog is accepted.
            return
        } finally {
            // Closes the check dialog on every exit, including cancellation.
            checkDialog.dismiss()
        }

        val successDialog = showVerticalIconDialog(
            ctx = this,
            maxWidth = 0,
            iconRes = R.drawable.ic_phone_change_sync_data_check_done,
            msg = "云机网络环境正常",
            secondaryMsg = "即将开始换绑",
            buttonBlock = {}
        )
        // Dismisses the success dialog even when cancelled during the pause.
        try {
            delay(1000)
        } finally {
            successDialog.dismiss()
        }

        scopeDialog {
            // Same request with the flag false; reached only after the check run succeeded.
            StringUtils.request(PhoneChangeRequest(phoneCode, false))
            ToastUtils.showToast("正在更换")
            onSubmitted()
        }.catch {
            this.toast(it)
        }
    }

}
