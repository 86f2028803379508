/*
 * Centered dialog fragment that shows the outcome of a sign-in request. On success it shows the
 * granted cloud phone hours, and on failure it shows the reason. Closing on success goes through
 * onCloseRequested, and every dismissal then calls DialogTaskQueue.dismissByPriority with 10.
 */
package app.ui

import android.content.DialogInterface
import android.view.Gravity
import android.view.ViewGroup
import app.helper.DialogTaskQueue
import app.phone2.setOnClickAction
import app.phone2.setVisible
import com.lormevio.qygf.bean.SignInResult
import com.lormevio.qygf.databinding.FragmentSignInResultDialogBinding
import com.lormevio.qygf.ui.act.HomeActivity
import com.sjyaz.qygf.R
import ui.base.fragment.BaseViewBindingFragment
import util.dp

class SignInResultDialog(private val signInResult: SignInResult) :
    BaseViewBindingFragment<FragmentSignInResultDialogBinding>() {

    /**
     * If the parent PhoneMainFragment needs a refresh, the list is refreshed and the dialog closes
     * without launching, even when launchCloudPhone is true. Otherwise HomeActivity starts only
     * when asked and a context exists.
     */
    fun onCloseRequested(launchCloudPhone: Boolean) {
        val parentFragment = parentFragment
        if (parentFragment is PhoneMainFragment && parentFragment.needRefresh){
            parentFragment.refreshList()
            dismiss()
            return
        }

        if (launchCloudPhone){
            context?.let { HomeActivity.start(it) }
        }
        dismiss()
    }

    override fun initView() {
        dialog?.window?.let {
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val width = dp(248)
            it.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // This is the default close action, and the success branch replaces it below.
        binding.ivClose.setOnClickAction(RefreshClickListener2(this))
        val data = signInResult.data
        // With no day entries the views stay unbound and the default close action remains.
        if (data.isEmpty()) return
        // More than one entry means an accumulated reward. The first entry fills the single view
        // and the last fills the accumulate view.
        val accumulate = data.size > 1
        binding.llAccumulateRoot.setVisible(accumulate)
        binding.signInSingleView.bindDayInfo(data.first(), false)
        if (accumulate) {
            binding.signInAccumulateView.bindDayInfo(data.last(), true)
        }
        if (signInResult.statusCode == "1") {
            binding.tvTitle.text = "签到成功"
            binding.tvTitle.setTextColor(resources.getColor(R.color.color_e50000))
            val time = if (accumulate) {
                data.first().time + data.last().accumulateTime
            } else {
                binding.tvDesc.text = ""
                data.first().time
            }  // 单位：分钟
            // Minutes are divided by 60 for the hour count. For example, a time of 90 plus an
            // accumulateTime of 150 gives 240 minutes, shown as 4 hours.
            binding.tvDesc.text = "${time / 60}小时云手机已自动发放"
            binding.tvConfirm.text = "立即启动"
            binding.ivClose.setOnClickAction(SignInCloseClickListener(this))
            binding.tvConfirm.setOnClickAction(PanelShowClickListener(this))
        } else {
            // Known negative codes map to fixed messages, and any other code shows the server's
            // statusMsg.
            binding.tvDesc.text = when (signInResult.statusCode) {
                "-1" -> "今日已签到"
                "-2" -> "设备都被占用啦"
                "-3" -> "网络连接失败"
                else -> signInResult.statusMsg
            }
            binding.tvTitle.setTextColor(resources.getColor(R.color.black))
            binding.tvTitle.text = "签到失败"
            binding.tvConfirm.text = "稍后再试试"
            binding.tvConfirm.setOnClickAction(ClickDismissHandler(this))
        }
    }

    override fun initListeners() {

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        DialogTaskQueue.dismissByPriority(10)
    }
}
