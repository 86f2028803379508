/*
 * Shows the weekly sign-in dialog from a SignInWeekDetails snapshot. It sizes the window, turns
 * each day into a progress node and a flex-grid row, and sets the button by whether today is
 * already signed. When the dialog is dismissed without a successful sign-in,
 * DialogTaskQueue.dismissByPriority(10) is called.
 */
package app.ui

import android.content.DialogInterface
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import ui.base.fragment.BaseViewBindingFragment
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lormevio.qygf.bean.SignInResult
import com.lormevio.qygf.bean.SignInWeekDetails
import com.lormevio.qygf.bean.res.SignInDayInfo
import com.lormevio.qygf.databinding.FragmentSignInDialogBinding
import com.lormevio.qygf.widgets.NodeProgressBar
import app.phone2.setOnClickAction
import app.helper.DialogTaskQueue
import util.dp2px

class SignInDialog() : BaseViewBindingFragment<FragmentSignInDialogBinding>() {

    /**
     * Defaults to an empty instance for the no-argument constructor; the one-argument constructor
     * replaces it at construction, before initViews reads it.
     */
    var weekDetails: SignInWeekDetails = SignInWeekDetails()
    /**
     * Read only in onDismiss, to decide whether the queue call is made.
     */
    var signInSuccess: Boolean = false

    constructor(weekDetails: SignInWeekDetails) : this() {
        this.weekDetails = weekDetails
    }

    companion object {
        // Marks today's entry as signed in (1) or failed (3) depending on the status code.
        @JvmStatic
        fun buildSignInResult(dialog: SignInDialog, statusCode: String): SignInResult {
            val result = SignInResult()
            val signDayList: ArrayList<SignInDayInfo> = ArrayList()
            result.statusCode = statusCode

            dialog.weekDetails.todaySignInfo.run {
                // Only the exact string "1" counts as success; every other code marks the entry 3
                // and clears statusMsg.
                if (statusCode == "1") {
                    this.signIn = 1
                    signDayList.add(this)
                    // On success, the list holds today's entry plus the accumulated-reward entry
                    // when one exists, so it has one or two items.
                    dialog.weekDetails.accumulateSignInfo?.let { signDayList.add(it) }
                } else {
                    this.signIn = 3
                    signDayList.add(this)
                    result.statusMsg = ""
                }
            }
            result.data = signDayList
            return result
        }
    }

    override fun initViews() {
        dialog?.window?.also {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(false)
        val dialogPadding = dp2px(15)
        val window: Window? = dialog?.window
        if (window != null) {
            val params: WindowManager.LayoutParams = window.attributes
            // Example: a 1080 px wide screen where 15 dp is 45 px gives a 990 px window, leaving
            // 45 px clear on each side.
            params.width = resources.displayMetrics.widthPixels - dialogPadding * 2
            window.attributes = params
        }

        weekDetails.signInWeekList.run {
            val signInDay: Int = weekDetails.signInDays
            val signInList: List<NodeProgressBar.NodeItem> = mapIndexed { index: Int, item: SignInDayInfo ->
                val reached: Boolean = index < signInDay
                NodeProgressBar.NodeItem().also {
                    it.hours = item.getAccumulateRewardHours()
                    it.status = if (reached) 2 else 1
                    it.isPending = !reached
                    // The label is set only on reached days that carry reward hours; other nodes
                    // get an empty label.
                    it.label = if (reached && item.getAccumulateRewardHours().isNotEmpty()) "已领取" else ""
                }
            }.toList()

            val isTodaySignIn: Boolean = weekDetails.isTodaySignIn
            // When today is already signed, the button is disabled so the sign-in click cannot
            // fire again.
            if (isTodaySignIn) {
                binding.tvSignIn.isEnabled = false
                binding.tvSignIn.text = "今日已签到    奖励已发放"
            } else {
                binding.tvSignIn.isEnabled = true
                binding.tvSignIn.text = "立即签到"
            }

            binding.tvSignInDesc.setOnClickAction(SignInDialogClickListener(binding))
            binding.tvDescDone.setOnClickAction(SignInDialogSetup(binding))
            binding.ivSignInClose.setOnClickAction(DismissClick(this@SignInDialog))
            binding.modeProgressView.setNodeList(signInList)

            val layoutManager: FlexboxLayoutManager = FlexboxLayoutManager(context)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.CENTER
            binding.rvSignIn.layoutManager = layoutManager
            // The day list itself becomes the models, so rows follow signInWeekList order, the
            // same order as the progress nodes.
            binding.rvSignIn.setup(SignInStatusSetup).models = this@run
            binding.tvSignIn.setOnClickAction(SignInClick(this@SignInDialog))
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // Priority 10 is passed on every dismissal without a successful sign-in.
        if (!signInSuccess) DialogTaskQueue.dismissByPriority(10)
    }

    override fun initListeners() {
    }

}
