/*
 * Builds the phone-change confirmation flow for a BasicActivity. showAbnormalPhoneChange shows a
 * dialog with two selectable options, quick change and data-sync change. Confirming leads either
 * to quickChange, which runs PhoneQuickChangeTask under a loading dialog, or to
 * startLosslessPhoneChange, which starts PhoneChangeSync.startCheck, possibly after a one-time
 * notice dialog. The refresh callback goes to the quick-change task directly, or to
 * RefreshLaterTask once a lossless change is submitted. PhoneChangeDialogs exposes the entry point
 * as a plain function that takes the activity explicitly.
 */
package app.phone2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import app.pay.actions.DeleteClickListener
import app.pay.actions.SyncClickListener
import app.ui2.CommonDialogs
import app.ui2.ConfirmClickAction
import app.ui2.DismissClickAction
import app.ui2.SharedPrefs
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicActivity
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.DialogPhoneConfirmBinding
import com.sjyaz.qygf.R


/**
 * scopeDialog shows a loading dialog while the task runs in a coroutine, and any thrown error is
 * handed to ScopeErrorHandler instead of propagating.
 */
fun BasicActivity.quickChange(phone: PhoneInstance, onRefresh: () -> Unit) {
    scopeDialog { PhoneQuickChangeTask(phone, this@quickChange, onRefresh) }.catch(ScopeErrorHandler)
}

fun BasicActivity.showAbnormalPhoneChange(phone: PhoneInstance, onRefresh: () -> Unit) {
    val onQuickChange =  { quickChange(phone,  onRefresh) }

    // Running inside scopeNetLife ties the delayed refresh to this activity's lifecycle, so it is
    // cancelled when the activity is destroyed.
    val onSubmitted: () -> Unit = { scopeNetLife { RefreshLaterTask.run(onRefresh) } }

    // ConfirmClickAction, which also receives the sync option view, supplies this flag. True
    // starts the lossless flow, which can still fall back to quickChange through onQuickChange.
    // False goes straight to quick change.
    val onConfirmClick = { confirmed: Boolean ->
        if (confirmed) {
            startLosslessPhoneChange(phone.instanceCode,  onQuickChange,  onSubmitted,)
        } else {
            quickChange(phone,onRefresh )
        }
    }

    val binding = DialogPhoneConfirmBinding.inflate(LayoutInflater.from(this))

    // 2. 创建自定义视图（将按钮放入内容区域下方）
    val buttonContainer = LinearLayout(this).apply {
        orientation = LinearLayout.HORIZONTAL
        setPadding(0, resources.getDimensionPixelSize(R.dimen.dp12), 0, 0)
    }

    // 使用工具类创建按钮
    val quickChangeTextView =
        CommonDialogs.createTextView(this, "快速更换").apply {
            // The cast assumes createTextView gives the view LinearLayout.LayoutParams, and any
            // other type would throw here.
            val params = layoutParams as LinearLayout.LayoutParams
            params.marginEnd = resources.getDimensionPixelSize(R.dimen.dp13) // 按钮之间的间距
        }

    val dataSyncTextView =
         CommonDialogs.createTextView(this, "数据同步更换")


    // The horizontal container is later inserted in tvContent's parent at tvContent's index plus
    // one, so the options sit directly below the message. That parent must be a LinearLayout, or
    // the casts there throw.
    buttonContainer.addView(quickChangeTextView)
    buttonContainer.addView(dataSyncTextView)

    // Quick change starts as the selected option before any click.
    quickChangeTextView.isSelected = true
    // 设置按钮点击事件
    quickChangeTextView.setOnClickListener( DeleteClickListener(quickChangeTextView, dataSyncTextView, 1 ))

    dataSyncTextView.setOnClickListener( SyncClickListener(quickChangeTextView, dataSyncTextView, 1 ))


    // 3. 将容器添加到tvContent下方
    // 获取tvContent的位置
    val contentPosition = (binding.tvContent.parent as LinearLayout)
        .indexOfChild(binding.tvContent)
    // 在tvContent后添加一个视图
    (binding.tvContent.parent as LinearLayout).addView(
        buttonContainer,
        contentPosition + 1,
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    )

    binding.ivIcon.setImageResource(R.drawable.ic_action_tip)
    binding.tvTitle.text = "提示"
    binding.tvContent.setText(R.string.tip_phone_change)
    binding.tvNegative.text = "取消"
    binding.tvPositive.text = "确认"



    // 4. 创建Dialog
    val dialogBuilder = CommonDialogs.DialogBuilder(this)
    dialogBuilder.binding = binding
    dialogBuilder.setGravity(CommonDialogs.DialogBuilder.Gravity.CENTER)
    dialogBuilder.cancelOnTouchOutside = true
    // The dialog is created before the click actions are attached because both actions take this
    // dialog instance.
    val dialog = dialogBuilder.create()

    // 5. 设置窗口宽度
    dialog.window?.let { window ->
        val params = window.attributes
        // The width is overridden from a dimension resource after creation, and the existing
        // attributes are written back with only the width changed.
        params.width = resources.getDimensionPixelSize(R.dimen.dp340) // 设置宽度
        window.attributes = params
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND )
    }

    // 6. 自定义按钮点击事件
    binding.tvNegative.setOnClickAction(
        DismissClickAction(dialog)
    )

    binding.tvPositive.setOnClickAction(
        ConfirmClickAction(dialog,onConfirmClick,dataSyncTextView  ))

    dialog.show()
}

fun BasicActivity.startLosslessPhoneChange( phoneCode: String,
                                            onQuickChange: () -> Unit,
                                            onSubmitted: () -> Unit) {
    // The flag records that the user accepted the data-change notice. Once it reads true, the
    // notice is skipped and the check starts immediately.
    val isDataStatus =
        SharedPrefs.getInstance().getBoolean("params_phone_change_data_status")
    if (isDataStatus) {
        scopeNetLife { with(PhoneChangeSync) { this@startLosslessPhoneChange.startCheck(phoneCode, onQuickChange, onSubmitted) } }
    } else {
        // The flag is stored only in the positive callback, so declining leaves it unset and the
        // notice appears again next time.
        CommonDialogs.showConfirmDialog(this, R.drawable.ic_action_tip, "提示",getString( R.string.tip_phone_change_data),
            positiveCallBack = {
                SharedPrefs.getInstance()
                    .putBoolean("params_phone_change_data_status", true)
                scopeNetLife { with(PhoneChangeSync) { this@startLosslessPhoneChange.startCheck(phoneCode, onQuickChange, onSubmitted) } }
            })
    }
}

object PhoneChangeDialogs {
    /**
     * Runs the same flow as the extension function, with the activity passed as an argument.
     */
    fun showAbnormalPhoneChange(activity: BasicActivity, instance: PhoneInstance, listener: () -> Unit) =
        activity.showAbnormalPhoneChange(instance, listener)
}
