/*
 * Click handler that opens a bottom dialog for choosing the phone screen's display mode: card,
 * big, middle or small images. The menu items are built once and cached on the fragment. Picking a
 * different mode stores it on the fragment and in shared preferences. Then, unless the fragment
 * reports no instances, it either refreshes the pages or applies the new layout.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.edit
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.lormevio.qygf.bean.DisplayMenuBean
import com.lormevio.qygf.databinding.DialogPhoneDisplayModelBinding
import app.ui2.CommonDialogs
import app.ui2.DisplayModelSetup
import app.ui2.SharedPrefs
import com.sjyaz.qygf.R

class DisplayModelDialogClickListener(
    private val fragment: PhoneMainFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Nothing happens once the fragment has lost its context.
        fragment.context?.let { context ->
            val currentDisplayModel = fragment.displayModel
            // The list is built only on the first click; later clicks reuse the cached list.
            if (fragment.cachedItems == null) {
                fragment.cachedItems = arrayListOf<DisplayMenuBean>().apply {
                    add(DisplayMenuBean(R.drawable.ic_phone_display_model_card, "单卡片模式", 0))
                    add(DisplayMenuBean(R.drawable.ic_phone_display_model_big, "大图模式", 1))
                    add(DisplayMenuBean(R.drawable.ic_phone_display_model_middle, "中图模式", 2))
                    add(DisplayMenuBean(R.drawable.ic_phone_display_model_small, "小图模式", 3))
                }
            }
            val menuList = fragment.cachedItems!!
            // Choosing the mode already in use does nothing, so nothing is saved or redrawn.
            val onAction: (Int) -> Unit = {
                if (it != fragment.displayModel) {
                    fragment.displayModel = it
                    // The chosen id, 0 to 3, is saved under this key.
                    SharedPrefs.getInstance().preferences.edit { putInt("params_display_model_id", it) }
                    if (!fragment.isEmptyOfInstances()) {
                        // 0: 单卡片模式
                        if (fragment.displayModel == 0) {
                            fragment.refreshPages()
                        } else {
                            fragment.applyDisplayModel()
                            fragment.scheduleDelayedRefresh(false)
                        }
                    }
                }
            }
            val dialogBinding = DialogPhoneDisplayModelBinding.inflate(LayoutInflater.from(context))
            val dialog = CommonDialogs.DialogBuilder(context).apply {
                this.binding = dialogBinding
                setGravity(CommonDialogs.DialogBuilder.Gravity.BOTTOM)
                cancelOnTouchOutside = true
            }.create()
            // This makes the dialog span the full screen width and dims the content behind it.
            dialog.window?.let { window ->
                val attributes = window.attributes
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = attributes
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            // Two-column grid. The item setup gets the mode read when the click happened, the
            // selection callback and the dialog.
            dialogBinding.rvList.grid(2).setup(DisplayModelSetup(currentDisplayModel, onAction, dialog)).models = menuList
            dialog.show()
        }
    }
}
