/*
 * Builds and shows the app's modal dialogs and one drop-down menu popup, each from a view-binding
 * layout. Every dialog function follows the same path: inflate a binding, give it to
 * DialogBuilder, which creates a themed Dialog with that content, gravity and touch-outside rule,
 * then size the window, fill in the texts, wire the button listeners and call show. Buttons
 * usually dismiss the dialog and then run the caller's lambda, though a few call the lambda first.
 * getScreenHeight and setDialogSize are sizing helpers, and showSaveDialog is a preset call to
 * showModifyGroupDialog.
 */
package app.ui2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lormevio.qygf.bean.MenuCheckBean
import com.lormevio.qygf.bean.res.game.GameWebGame
import com.lormevio.qygf.databinding.DialogGameWebQuitConfirmBinding
import com.lormevio.qygf.databinding.DialogHomeMenuPopBinding
import com.lormevio.qygf.databinding.DialogPhoneConfirmBinding
import com.lormevio.qygf.databinding.DialogPhoneEmptyTipBinding
import com.lormevio.qygf.databinding.DialogPhoneModifyGroupBinding
import com.lormevio.qygf.databinding.DialogPhoneOrderCancelBinding
import com.lormevio.qygf.databinding.DialogPrivacyBinding
import com.lormevio.qygf.databinding.DialogVerticalIconTxtBtnBinding
import com.lormevio.qygf.databinding.ItemCheckMenuPopBinding
import com.lormevio.qygf.databinding.ItemGameWebHotBinding
import com.sjyaz.qygf.R
import app.checklink.loadUrl
import app.helper.AgreementSpanHelper
import util.ToastUtils
import app.phone2.highlightKeywords
import app.phone2.setOnClickAction
import app.phone2.setVisible
import app.phone2.showKeyboard

object CommonDialogs {
    
    var dialogShown = false

    /**
     * 创建单选样式的文本视图（横向等分）
     */
    fun createTextView(context: Context, text: String): TextView {
        // A width of 0 with weight 1.0 gives each such view an equal share of a horizontal
        // LinearLayout, so three of them split the row into thirds; getDimension already returns
        // pixels, which is why the size unit is COMPLEX_UNIT_PX.
        return TextView(context).apply {
            this.text = text
            gravity = android.view.Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dp14))
            setTextColor(context.getColor(R.color.black))
            setBackgroundResource(R.drawable.selector_type_single_check_bg)
            layoutParams = LinearLayout.LayoutParams(0, resources.getDimensionPixelSize(R.dimen.dp40), 1.0f)
        }
    }
    
    /**
     * 显示通用确认框
     */
    fun showConfirmDialog(
        context: Context,
        @DrawableRes icon: Int,
        title: String,
        content: String,
        negativeTxt: String = "取消",
        positiveTxt: String = "确定",
        highLightContent: String = "",
        @ColorRes highLightColor: Int = R.color.color_3f7ef8,
        @ColorRes titleColor: Int = R.color.black,
        negativeCallBack: (() -> Unit)? = null,
        positiveCallBack: () -> Unit
    ) {
        val binding = DialogPhoneConfirmBinding.inflate(LayoutInflater.from(context))
        val builder = DialogBuilder(context).apply {
            this.binding = binding
            this.setGravity(DialogBuilder.Gravity.CENTER)
            this.cancelOnTouchOutside = true
        }
        // The window width is fixed at 340dp, converted by ToastUtils.dp, and the height keeps the
        // layout's value; FLAG_DIM_BEHIND darkens the screen under the dialog.
        val dialog = builder.create()
        dialog.window?.apply {
            attributes = attributes.apply {
                width = ToastUtils.dp(340)
            }
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // An empty title hides the whole title row, not only the text view.
        binding.llTitle.setVisible(title.isNotEmpty())
        // An icon of 0 means no drawable was passed, so the image view is removed from the layout
        // instead of showing an empty space.
        if (icon != 0) {
            binding.ivIcon.visibility = View.VISIBLE
            binding.ivIcon.setImageResource(icon)
        } else {
            binding.ivIcon.visibility = View.GONE
        }
        // Only the button's visibility depends on the empty string; its text is still set below,
        // and the positive button always stays visible.
        if (negativeTxt.isEmpty()) {
            binding.tvNegative.visibility = View.GONE
        }
        // 设置标题
        binding.tvTitle.text = title
        binding.tvTitle.setTextColor(context.getColor(titleColor))

        // 设置内容
        binding.tvContent.text = content
        // 设置取消按钮文字
        binding.tvNegative.text = negativeTxt

        // 设置确认按钮文字
        binding.tvPositive.text = positiveTxt
        //特殊处理关键词高亮
        if (highLightContent.isNotEmpty()) {
            // Runs after the plain text is set and passes the same content, so the highlighted
            // text takes its place; for content "Delete 3 items?" and highLightContent "3 items",
            // only those words get highLightColor.
            binding.tvContent.highlightKeywords(content, listOf(highLightContent), context.getColor(highLightColor))
        }
        // 设置点击事件
        binding.tvNegative.setOnClickListener {
            dialog.dismiss()
            negativeCallBack?.invoke()
        }
        binding.tvPositive.setOnClickListener {
            dialog.dismiss()
            positiveCallBack.invoke()
        }
        
        // 显示dialog
        dialog.show()
    }

    /**
     * 显示通用带图标的对话框
     * @param icon @DrawableRes Int
     */
    fun showVerticalIconDialog(
        context: Context,
        width: Int = ToastUtils.dp(276),
        icon: Int,
        content: String,
        littleTip: String = "",
        negativeTxt: String = "",
        positiveTxt: String = "",
        positiveCallBack: (() -> Unit)? = null
    ): Dialog {
        // Unlike showConfirmDialog, this returns the Dialog, so the caller can close it when the
        // button row is hidden.
        val binding = DialogVerticalIconTxtBtnBinding.inflate(LayoutInflater.from(context))
        val builder = DialogBuilder(context).apply {
            this.binding = binding
            this.setGravity(DialogBuilder.Gravity.CENTER)
            this.cancelOnTouchOutside = true
        }
        val dialog = builder.create()
        // Both sizes are pixels; the default width is 276dp and the height is always 180dp,
        // whatever the content length.
        dialog.setDialogSize(width = width, height = ToastUtils.dp(180))

        binding.ivIcon.setImageResource(icon)
        binding.tvContent.text = content
        binding.tvNegative.text = negativeTxt
        binding.tvPositive.text = positiveTxt
        // The tip line shows only when littleTip is not empty.
        binding.tvLittleTip.setVisible(littleTip.isNotEmpty())
        binding.tvLittleTip.text = littleTip

        // The button row appears only when both texts are non-empty; with the defaults ("" and "")
        // the dialog has no buttons and closes only by an outside touch or through the returned
        // Dialog.
        binding.clBtnRoot.setVisible(negativeTxt.isNotEmpty() && positiveTxt.isNotEmpty())

        binding.tvNegative.setOnClickAction { dialog.dismiss() }
        binding.tvPositive.setOnClickAction {
            dialog.dismiss()
            positiveCallBack?.invoke()
        }

        dialog.show()
        return dialog
    }

    /**
     * 获取可用高度（Activity中取内容区域高度，否则取屏幕高度）
     */
    fun getScreenHeight(context: Context): Int {
        // heightPixels is only the fallback; inside an Activity the content view's own height is
        // used instead.
        val displayMetrics = context.resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels

        // Matching is by runtime type, so a ContextWrapper around an Activity is not an Activity
        // and falls to the screen height.
        return when (context) {
            is Activity -> {
                // Activity中获取内容区域高度
                val rootView = context.findViewById<View>(android.R.id.content)
                // The content view's height is 0 until its first layout pass, so an early call
                // inside an Activity returns 0.
                rootView.height
            }
            else -> {
                // 普通Context获取屏幕高度
                screenHeight
            }
        }
    }

    /**
     * 设置Dialog大小（通过DialogBuilder使用）
     */
    fun Dialog.setDialogSize(width: Int, height: Int) {
        // With no window nothing changes; width and height are raw pixel values and also accept
        // the window layout constants such as MATCH_PARENT.
        window?.apply {
            attributes = attributes.apply {
                this.width = width
                this.height = height
            }
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * Holds settings that create() reads only when it is called, so every field must be set before
     * create(); later changes do not reach a dialog that already exists.
     */
    class DialogBuilder(val context: Context) {
        enum class Gravity {
            CENTER, TOP, BOTTOM,
        }

        private enum class DialogStyle {
            STYLE, TITLE,
        }

        /**
         * Chooses between the DialogBlack and DialogUnBlack themes when the Dialog is built.
         */
        var blackStyle: Boolean = true
        private var style: DialogStyle = DialogStyle.STYLE
        var binding: ViewBinding? = null
        var cancelOnTouchOutside: Boolean = true
        var gravity = Gravity.CENTER

        fun create(): Dialog {
            val dialog = Dialog(context, if (blackStyle) R.style.DialogBlack else R.style.DialogUnBlack)
            // Without a binding the dialog keeps only its theme; content, cancel rules and gravity
            // are all skipped.
            val b = binding ?: return dialog
            dialog.setContentView(b.root)
            // The order matters: in the platform Dialog, setCanceledOnTouchOutside(true) makes the
            // dialog cancelable again, so the back key is blocked only when cancelOnTouchOutside
            // is false.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)

            dialog.window?.let {
                when (gravity) {
                    Gravity.TOP -> it.setGravity(android.view.Gravity.TOP)
                    Gravity.CENTER -> it.setGravity(android.view.Gravity.CENTER)
                    // Only bottom gravity also sets a window animation (bottomToTopAnim); top and
                    // center keep the theme's default.
                    Gravity.BOTTOM -> {
                        it.setGravity(android.view.Gravity.BOTTOM)
                        it.setWindowAnimations(R.style.bottomToTopAnim)
                    }
                }
            }

            when (style) {
                DialogStyle.STYLE -> {}
                DialogStyle.TITLE -> {}
            }
            return dialog
        }

        /**
         * These setters return the builder for chaining and do the same as assigning the
         * properties directly, as the show functions do.
         */
        fun setGravity(gravity: Gravity) = this.apply {
            this.gravity = gravity
        }

        fun setBinding(binding: ViewBinding) = this.apply {
            this.binding = binding
        }

        fun setCancelOnTouchOutside(cancel: Boolean) = this.apply {
            this.cancelOnTouchOutside = cancel
        }
    }

    // 显示修改群组名称对话框
    fun showModifyGroupDialog(
        context: Context,
        title: String,
        content: String,
        hint: String,
        tvPositive: String,
        tip: String,
        callBack: (String) -> Unit
    ) {

        val binding = DialogPhoneModifyGroupBinding.inflate(LayoutInflater.from(context))

        val builder = DialogBuilder(context).apply {
            this.binding = binding
            this.setGravity(DialogBuilder.Gravity.CENTER)
            this.cancelOnTouchOutside = true
        }

        val dialog = builder.create()

        // 设置标题
        binding.tvTitle.text = title
        binding.etContent.setText(content)
        binding.etContent.hint = hint
        binding.etContent.setText(content)
        // The confirm button starts disabled for empty initial content; isSelected on the field
        // mirrors the same state for its drawable.
        binding.tvPositive.isEnabled = content.isNotEmpty()
        binding.etContent.isSelected = content.isNotEmpty()
        binding.tvModifyTip.text = tip
        binding.tvModifyTip.setVisible(tip.isNotEmpty())
        //限制8位
        val lengthFilter = InputFilter.LengthFilter(8)
        binding.etContent.filters = arrayOf<InputFilter>(lengthFilter)
        binding.etContent.showKeyboard()
        // 设置确认按钮文字
        binding.tvPositive.text = tvPositive

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Any non-empty text enables confirm, spaces included; clearing the field disables it
            // again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                if (text.isNotEmpty()) {
                    binding.tvPositive.isEnabled = true
                } else {
                    binding.tvPositive.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.etContent.onFocusChangeListener = PhoneFocusListener(binding)
        binding.tvNegative.setOnClickListener {
            dialog.dismiss()
        }

        // The callback gets the raw, untrimmed field text and runs before dismiss.
        binding.tvPositive.setOnClickListener {
            callBack(binding.etContent.text.toString())
            dialog.dismiss()
        }

        dialog.show()
    }

    // 显示游戏退出确认对话框
    fun showGameQuitDialog(
        context: Context,
        hotGames: List<GameWebGame>, // 传入热门游戏数据
        callBack: () -> Unit, // 取消按钮回调
        positiveCallBack: (gameWebGame:GameWebGame) -> Unit  // 点击热门游戏回调
    ) {
        val binding = DialogGameWebQuitConfirmBinding.inflate(LayoutInflater.from(context))
        val builder = DialogBuilder(context).apply {
            this.binding = binding
            this.setGravity(DialogBuilder.Gravity.CENTER)
            this.cancelOnTouchOutside = true
        }
        val dialog = builder.create()
        dialog.window?.apply {
            attributes = attributes.apply {
                this.width = ToastUtils.dp(340)
            }
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // An empty list hides the whole hot-games section instead of showing an empty row.
        if (hotGames.isNotEmpty()) {
            // A horizontal list with 28dp between items; each bind that has no
            // ItemGameWebHotBinding is skipped.
            binding.rvList.linear(RecyclerView.HORIZONTAL).dividerSpace(ToastUtils.dp(28)).setup {
                addType<GameWebGame>(R.layout.item_game_web_hot)
                onBind {
                    val binding = getBindingOrNull<ItemGameWebHotBinding>()
                    binding ?: return@onBind
                    val model = getModel<GameWebGame>()
                    binding.ivIcon.loadUrl(model.gameIcon)
                    binding.tvText.text = model.name
                    // Tapping a game closes the dialog first and then hands that game's model to
                    // positiveCallBack.
                    binding.root.setOnClickAction {
                        dialog.dismiss()
                        positiveCallBack(model)
                    }
                }
            }.models = hotGames
        } else {
            binding.llHotRoot.visibility = View.GONE
        }
        // The negative button is the only one that runs callBack, and it runs before dismiss.
        binding.tvNegative.setOnClickListener {
            callBack()
            dialog.dismiss()
        }

        // 确认按钮点击
        binding.tvPositive.setOnClickListener {
            dialog.dismiss()
        }
        
        dialog.show()
    }

        /**
     * 显示隐私政策对话框
     * @param context Context
     * @param callBack 同意回调
     * @return Dialog 对话框实例
     */
    fun showPrivacyDialog(
        context: Context,
        callBack: () -> Unit
    ): Dialog {
        val binding = DialogPrivacyBinding.inflate(LayoutInflater.from(context))
        
        val dialog = DialogBuilder(context).apply {
            this.binding = binding
            this.setGravity(DialogBuilder.Gravity.CENTER)
            // With outside touch off and setCancelable(false) in create(), neither the back key
            // nor an outside tap closes this dialog; only its two buttons do.
            this.cancelOnTouchOutside = false
        }.create()


        binding.tvPrivacyTitle.setText(R.string.login_agreement_title)
        // The app name is passed into the agreement string's format argument.
        binding.tvPrivacyContent.text = context.getString(R.string.login_agreement_content, context.getString(R.string.app_name))
        
        // 使用 AgreementSpanHelper 处理协议文案
        AgreementSpanHelper.applyAgreementLinks(
            context,
            binding.tvPrivacyContent.text.toString(),
            binding.tvPrivacyContent
        )
        
        // 设置按钮文本
        binding.tvNegative.setText(R.string.login_agreement_disagree)
        binding.tvPositive.setText(R.string.login_agreement_agree)
        
        // 设置Dialog窗口属性
        dialog.window?.let { window ->
            val layoutParams = window.attributes
            // Width is the smaller of the dp340 dimension and the screen width minus dp36; if they
            // resolve to 1020px and 108px on a 1080px screen, width = min(1020, 972) = 972.
            val width = minOf(
                context.resources.getDimensionPixelSize(R.dimen.dp340),
                context.resources.displayMetrics.widthPixels - context.resources.getDimensionPixelSize(R.dimen.dp36)
            )
            layoutParams.width = width
            window.attributes = layoutParams
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        
        // 设置点击事件
        binding.tvNegative.setOnClickListener {
            dialog.dismiss()
        }
        
        binding.tvPositive.setOnClickListener {
            dialog.dismiss()
            callBack.invoke()
        }
        
        // 显示 Dialog
        dialog.show()
        return dialog
    }


    // 显示订单取消确认对话框
    fun showOrderCancelDialog(context: Context, callback: () -> Unit): Dialog {
        val binding = DialogPhoneOrderCancelBinding.inflate(LayoutInflater.from(context))
        val dialog = DialogBuilder(context).apply {
            this.binding = binding
            this.setGravity(DialogBuilder.Gravity.CENTER)
            // Outside touches may close this one; like the cancel button, that does not call
            // callback.
            this.cancelOnTouchOutside = true
        }.create()
        binding.tvNegative.setOnClickListener {
            dialog.dismiss()
        }
        binding.tvPositive.setOnClickListener {
            dialog.dismiss()
            callback.invoke()
        }
        dialog.show()
        return dialog
    }

    // 显示空状态提示弹窗
    fun showEmptyTipDialog(
        context: Context,
        clickPositive: () -> Unit
    ): Dialog {
        val binding = DialogPhoneEmptyTipBinding.inflate(LayoutInflater.from(context))
        val dialog = DialogBuilder(context).apply {
            this.binding = binding
            this.setGravity(DialogBuilder.Gravity.CENTER)
            // Not cancelable, so only the close icon and the positive button dismiss it, and only
            // the positive one calls clickPositive.
            this.cancelOnTouchOutside = false
        }.create()

        binding.ivClose.setOnClickAction {
            dialog.dismiss()
        }
        binding.tvPositive.setOnClickAction {
            dialog.dismiss()
            clickPositive.invoke()
        }
        dialog.show()
        return dialog
    }

    /**
     * 显示首页菜单弹窗
     */
    fun showHomeMenuPopup(
        context: Context,
        anchorView: View?,
        menuList: List<MenuCheckBean>,
        callBack: (id: String) -> Unit
    ) {
        // With no anchor no popup is shown and callBack is never called.
        if (anchorView == null) return

        // 确保anchorView有正确的尺寸
        if (anchorView.height == 0) {
            anchorView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
        }

        val binding = DialogHomeMenuPopBinding.inflate(LayoutInflater.from(context))


        // The popup fills the width and the height left below the anchor; with 2000px available
        // and a 150px anchor it is 1850px tall. Passing true makes it focusable, so it takes
        // touches and the back key.
        val popupWindow = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            getScreenHeight(context) - (if (anchorView.height == 0) anchorView.measuredHeight else anchorView.height),
            true
        )

        binding.rvList.linear().setup {
            addType<MenuCheckBean>(R.layout.item_check_menu_pop)
            onBind {
                val binding = getBindingOrNull<ItemCheckMenuPopBinding>()
                val model = getModel<MenuCheckBean>()
                binding ?: return@onBind
                binding.tvText.text = model.text
                // The checked item is marked through isSelected so the layout can style it.
                binding.tvText.isSelected = model.isChecked
                // Clears every item's flag in the caller's list and then checks this one, so there
                // is a single selection that stays in the beans for the next call with the same
                // list.
                binding.root.setOnClickAction {
                    popupWindow.dismiss()
                    menuList.forEach { it.isChecked = false }
                    model.isChecked = true
                    callBack.invoke(model.id)
                }
            }
        }.models = menuList

        // An animation style of 0 shows and hides the popup with no animation.
        popupWindow.animationStyle = 0

        // Drops below the anchor, moved 50px to the right with no vertical offset.
        popupWindow.showAsDropDown(anchorView, 50, 0)
        // The mask view in the popup layout closes the menu when tapped, with no callback.
        binding.vMask.setOnClickListener {
            popupWindow.dismiss()
        }
    }

    /**
     * 显示/修改弹窗
     */
    fun showSaveDialog(
        context: Context,
        title: String,
        content: String,
        hint: String,
        callBack: (String) -> Unit
    ) {
        // Reuses the rename dialog with "保存" on the button and an empty tip, so the tip line is
        // hidden and the 8-character limit still applies.
        showModifyGroupDialog(
            context,
            title,
            content,
            hint,
            "保存",
            "",
            callBack
        )
    }
}
