/*
 * Runs a two-stage device change for a phone code. First it shows a checking dialog with a
 * spinning icon while a check request runs. On failure it offers a quick change instead; on
 * success it shows a short notice and then sends the real submission. startCheck is a suspending
 * extension on BasicActivity, so it must be called from a coroutine tied to that activity.
 */
package app.phone2

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.RotateDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import app.ui2.CommonDialogs
import app.ui2.CommonDialogs.DialogBuilder
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.basic.act.BasicActivity
import com.lormevio.qygf.databinding.DialogPhoneChangeSyncDataCheckBinding
import com.sjyaz.qygf.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import util.ToastUtils
import util.dp
import util.toast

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

        // Size is applied to the window after create() and before show(); 276 by 180 dp are turned
        // into pixels by the dp extension.
        val dialogWidth = 276.dp
        val dialogHeight = 180.dp
        checkDialog.window?.apply {
            val params = attributes
            params.width = dialogWidth
            params.height = dialogHeight
            attributes = params
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // The cast requires the icon's background to be a RotateDrawable; otherwise it throws
        // before any dialog appears.
        val rotateDrawable = binding.ivIcon.background as RotateDrawable
        // Levels 0 to 10000 span the full angle range of a RotateDrawable, so each 2000 ms cycle
        // is one sweep, repeated endlessly at constant speed.
        val rotateAnimator = ObjectAnimator.ofInt(rotateDrawable, "level", 0, 10_000).apply {
            duration = 2000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        rotateAnimator.start()

        checkDialog.show()
        // Check run; on failure the user may skip syncing and change directly
        try {
            requestLosslessPhoneChange(phoneCode, true)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            checkDialog.dismiss()
            CommonDialogs.showVerticalIconDialog(
                context = this,
                width = resources.getDimensionPixelSize(R.dimen.dp345),
                icon = R.drawable.ic_phone_change_sync_data_check_fail,
                content = "云机网络环境异常",
                negativeTxt = "返回",
                positiveTxt = "跳过同步，直接更换",
                positiveCallBack = {
                    CommonDialogs.showConfirmDialog(
                        context = this,
                        icon = R.drawable.ic_action_tip,
                        title = "使用快速更换",
                        content = "更换设备后，将清除全部数据并更换IP地址，确定更换吗？",
                        negativeTxt = "返回",
                        positiveTxt = "确认",
                        positiveCallBack = onQuickChange
                    )
                }
            )
            return
        } finally {
            // Runs on success, failure and cancellation alike, so the endless animator always
            // stops and the checking dialog closes.
            rotateAnimator.cancel()
            checkDialog.dismiss()
        }

        val successDialog = CommonDialogs.showVerticalIconDialog(
            context = this,
            icon = R.drawable.ic_phone_change_sync_data_check_done,
            content = "云机网络环境正常",
            littleTip = "即将开始换绑"
        )
        try {
            delay(1000)
        } finally {
            successDialog.dismiss()
        }

        // The submission passes false; the toast and onSubmitted run only if it returns without
        // throwing, otherwise the error message is toasted.
        scopeDialog {
            requestLosslessPhoneChange(phoneCode, false)
            ToastUtils.showToast("正在更换")
            onSubmitted()
        }.catch {
            toast(it.message)
        }
    }

}
