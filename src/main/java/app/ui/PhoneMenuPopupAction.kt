/*
 * Opens the home menu popup when the given view is clicked. It builds a fixed list of nine
 * entries, each pairing an icon and label with its own click handler, and shows them in a
 * full-width popup under the title bar. The popup is as tall as the content area minus the title
 * height, so it fills the space below the title. Tapping its mask dismisses it.
 */
package app.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.ui2.MenuPopupSetup
import app.ui2.PopupDismissClickListener
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lormevio.qygf.bean.MenuBean
import com.lormevio.qygf.databinding.DialogHomeMenuPopBinding
import com.lormevio.qygf.databinding.FragmentPhoneMainBinding
import com.sjyaz.qygf.R

class PhoneMenuPopupAction(
    private val fragment: PhoneMainFragment,
    private val phoneMainBinding: FragmentPhoneMainBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        // With no context, such as when the fragment is detached, no popup is shown.
        val context = fragment.context ?: return
        val title = phoneMainBinding.title
        val list = buildList {
            add(MenuBean(R.drawable.ic_home_menu_pop_phone_add, "新增云手机", app.ui.PhoneAddClickLambda(fragment)))
            add(MenuBean(R.drawable.ic_home_menu_pop_phone_renew, "云手机续费", app.ui.RenewClickListener(fragment, phoneMainBinding)))
            add(MenuBean(R.drawable.ic_home_menu_pop_file_upload, "批量上传", app.ui.CloudSpaceClickListener(fragment)))
            add(MenuBean(R.drawable.ic_home_menu_pop_phone_batch, "批量操作", app.ui.OpenPhoneOperationClick(fragment)))
            add(MenuBean(R.drawable.ic_home_menu_pop_phone_show_model, "显示模式", app.ui.DisplayModelDialogClickListener(fragment)))
            add(MenuBean(R.drawable.ic_phone_batch_operation_app_launch, "批量启动应用", app.ui.BatchOperationClick(fragment)))
            add(MenuBean(R.drawable.ic_phone_batch_operation_app_close, "批量关闭应用", app.ui.CloseBatchClickListener(fragment)))
            add(MenuBean(R.drawable.ic_phone_batch_operation_app_restart, "批量重启应用", app.ui.RestartClickListener(fragment)))
            add(MenuBean(R.drawable.ic_phone_batch_operation_app_uninstall, "批量卸载应用", app.ui.UninstallClickHandler(fragment)))
        }
        if (title == null) return
        if (title.height == 0) {
            title.measure(0, 0)
        }
        val screenHeight = context.resources.displayMetrics.heightPixels
        // Inside an Activity the height comes from its content frame; otherwise the full screen
        // height is used. For example, content 2000 px and title 150 px give a popup 1850 px tall.
        val contentHeight = if (context is Activity) {
            context.findViewById<View>(android.R.id.content).height
        } else {
            screenHeight
        }
        val popBinding = DialogHomeMenuPopBinding.inflate(LayoutInflater.from(context))
        val popupWindow = PopupWindow(
            popBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            contentHeight - title.height,
            true
        )
        // The list is bound through MenuPopupSetup, which is given the popup window itself.
        popBinding.rvList.linear().setup(MenuPopupSetup(popupWindow)).models = list
        // Animation is turned off, and the popup is anchored below the title, offset 50 px right
        // and 20 px down.
        popupWindow.animationStyle = 0
        popupWindow.showAsDropDown(title, 50, 20)
        popBinding.vMask.setOnClickListener(PopupDismissClickListener(popupWindow, 1))
    }
}
