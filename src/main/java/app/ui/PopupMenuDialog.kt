/*
 * A floating popup menu with no dimming, shown as a dialog fragment at a screen point the caller
 * gives. The constructor properties hold the items, the anchor and the offsets. onCreateDialog
 * places the window from those values, and initViews fills the list through PopMenuSetup. onStart
 * sets transparency, wrap size and no dimming again once the dialog is showing. On dismiss it
 * posts an empty "PopupDismissed" result to the parent fragment manager.
 */
package app.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StyleRes
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lormevio.qygf.databinding.DialogListPopBinding
import ui.base.fragment.BaseViewBindingFragment

/**
 * @description 弹出式菜单 DialogFragment
 */
class PopupMenuDialog(
    @StyleRes var styleId: Int = 0,
    var menuItems: List<MenuItem> = emptyList(),
    var anchorX: Int = 0,
    var anchorY: Int = 0,
    var offsetX: Int = 0,
    var offsetY: Int = 0,
) : BaseViewBindingFragment<DialogListPopBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the framework (rotation, process restore), it has lost its items and
        // their actions, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.window?.run {
                // 设置背景透明
                setBackgroundDrawableResource(android.R.color.transparent)
                // 去掉背景遮罩
                attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
                attributes.dimAmount = 0.0f
                // anchorY 300 with offsetY 20 gives y 320, while anchorX 500 with offsetX 120
                // gives x 380: offsetY moves the menu down, offsetX moves it left.
                attributes.y = anchorY + offsetY
                attributes.x = anchorX - offsetX
                // START or TOP makes x and y count from the window's top-start corner.
                attributes.gravity = Gravity.START or Gravity.TOP
                // 设置宽高为包裹内容
                attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }


    override fun initViews() {
        binding.apply {
            // menuItems is read once here, so changing the property later does not refresh the
            // list.
            rvList.linear().setup(PopMenuSetup(this@PopupMenuDialog)).models = menuItems
        }
    }

    override fun initListeners() {

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The result carries no data; listeners react to the key alone.
        parentFragmentManager.setFragmentResult("PopupDismissed", Bundle.EMPTY)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.apply {
            // The edited attributes are assigned back so the window applies them while it is
            // already showing.
            attributes = attributes?.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                flags = flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
                dimAmount = 0.0f
            }
        }
    }
}
