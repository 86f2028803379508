/*
 * Opens a group picker popup below the command screen's title bar. The list is filled with the
 * activity's groupChecks through CommandSetupLambda, which also receives the popup and a selection
 * callback. Choosing a group stores its id on the activity and in ConfigStore, retitles the screen
 * and puts the page into its loading state. Nothing is shown when the activity has no title view.
 */
package app.phone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.checklink.ConfigStore
import app.login.ResetPasswordClickListener
import app.ui2.CommandSetupLambda
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lormevio.qygf.databinding.ActivityPhoneCommandBinding
import com.lormevio.qygf.databinding.DialogPhoneGroupCommandPopBinding
import com.lormevio.qygf.ui.act.PhoneCommandActivity

class PhoneCommandMenuPopup(
    private val activity: PhoneCommandActivity,
) : () -> Unit {
    override fun invoke() {
        val titleView = activity.titleView
        val menuCheckBeans = activity.groupChecks
        val onGroupSelected: (String, String) -> Unit = { id, text ->
            activity.groupId = id
            ConfigStore.saveGroupId(id)
            activity.title(text)
            with(activity.mViewBind as ActivityPhoneCommandBinding) {
                page.showLoading(null, true)
            }
        }
        if (titleView != null) {
            if (titleView.height == 0) titleView.measure(0, 0)
            val dialogLayoutBinding = DialogPhoneGroupCommandPopBinding.inflate(LayoutInflater.from(activity))
            val screenHeight = activity.resources.displayMetrics.heightPixels
            val heightD = activity.findViewById<View>(android.R.id.content).height
            // The popup fills the content area below the title: for example, content 2000 px and
            // title 150 px give 1850 px. The final true makes the popup focusable.
            val popupWindow = PopupWindow(
                dialogLayoutBinding.root, ViewGroup.LayoutParams.MATCH_PARENT,
                heightD - titleView.height, true
            )
            dialogLayoutBinding.rvList.linear().setup(CommandSetupLambda(onGroupSelected, popupWindow, menuCheckBeans))
                .models = menuCheckBeans
            popupWindow.animationStyle = 0
            // Drops the popup below the title, shifted 50 px to the right.
            popupWindow.showAsDropDown(titleView, 50, 0)
            dialogLayoutBinding.vMask.setOnClickListener(ResetPasswordClickListener(popupWindow, 2))
        }
    }
}
