/*
 * Bottom-sheet dialog listing phone groups in rvGroup and the phones of the selected group in
 * rvPhone. initData builds both lists and a refresh block on the state layout, then shows loading
 * with refresh on, which runs that block. The block passes ConfigStore's selected group id and the
 * phones list to onGroupSelected, rebinds rvPhone to phones and shows content. onStart makes the
 * window full-screen and sizes the sheet by orientation: half the screen width on the left in
 * landscape, full width in portrait.
 */
package app.ui

import android.content.res.Configuration
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.checklink.ConfigStore
import app.phone2.setOnClickAction
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lormevio.qygf.bean.MenuGroupCheckBean
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.FragmentNorriNiaProPhoneListDialogBinding
import com.sjyaz.qygf.R
import ui.base.fragment.BaseBottomSheetDialog

class PhoneListDialog constructor(
    var phone: PhoneInstance?,
    var groupMenuList: List<MenuGroupCheckBean>,
    var onGroupSelected: ((group: String, list: List<PhoneInstance>) -> Unit)?,
    var onPhoneSelected: ((phone: PhoneInstance) -> Unit)?
) : BaseBottomSheetDialog<FragmentNorriNiaProPhoneListDialogBinding>() {

    companion object {
        val DEFAULT_NONE = 0
    }


    /**
     * The same list instance goes to onGroupSelected and is rebound to rvPhone right after it, so
     * whatever the callback puts into it is what rvPhone shows.
     */
    var phones = mutableListOf<PhoneInstance>()
    var selectorBg = R.drawable.selector_phone_play_pro_phone_port_select_bg
    var dividerBg = R.drawable.shape_divider_phone_play_land_title

    override fun initViews() {

    }

    override fun initData() {
        val vBinding = binding!!
        // Tapping vTopBarrier closes the dialog.
        vBinding.vTopBarrier.setOnClickAction {
            dismiss()
        }
        updateTitle(vBinding)
        vBinding.rvGroup.itemAnimator = null
        // Chosen from the current orientation before the divider is built; onStart assigns it
        // again for the same orientations.
        dividerBg = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) R.drawable.shape_divider_phone_play_land_title else R.drawable.shape_divider_phone_play_port_title
        vBinding.rvGroup.linear().divider {
            setDrawable(dividerBg)
        }.setup(GroupAdapterSetupLambda(vBinding, this)).models = groupMenuList

        vBinding.rvPhone.linear().setup(PhoneListSetup3(this)).models = phones

        // A group picked in GroupAdapterSetupLambda stores its id and shows loading, which lands
        // here: the id and the dialog's own phones list go to the callback, then rvPhone shows
        // whatever is currently in phones and the loading state ends.
        vBinding.state.onRefresh {
            onGroupSelected?.invoke(ConfigStore.selectedGroupId(), phones)
            vBinding.rvPhone.models = phones
            showContent()
        }
        vBinding.tvTitle.setOnClickAction(PhoneListToggleListener(this@PhoneListDialog, vBinding))
        // Null tag, not silent, refresh on: this runs the onRefresh block once, so the first load
        // takes the same path as later group picks.
        vBinding.state.showLoading(null, false, true)
    }

    /** Reloads the list through the state layout's refresh block. */
    fun refresh() {
        binding.state.refreshing()
    }

    fun updateTitle(vBinding: FragmentNorriNiaProPhoneListDialogBinding) {
        val groupId = ConfigStore.selectedGroupId()
        // If no group has the selected id, the title text is set to null, which shows as empty.
        val selectGroup = groupMenuList.find { it.id == groupId }
        vBinding.tvTitle.text = selectGroup?.groupNameWithNum
    }

    override fun onStart() {
        super.onStart()

        // 显示全屏并隐藏状态栏
        val landscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        dialog?.window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false)
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                @Suppress("DEPRECATION")
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            // NO_LIMITS lets the window extend past the screen decorations, and setLayout then
            // makes it match the whole screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // 重新配置 BottomSheetBehavior
        val bottomSheet = dialog?.findViewById<View>(com.hjq.window.R.id.design_bottom_sheet)
        // Without the sheet view, the behavior, size and backgrounds stay as they were.
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val params = bottomSheet.layoutParams as? CoordinatorLayout.LayoutParams

            behavior.isDraggable = false
            if (landscape) {
                selectorBg = R.drawable.selector_phone_play_pro_phone_land_select_bg
                dividerBg = R.drawable.shape_divider_phone_play_land_title
                // On a 1080-pixel-wide display this gives a 540-pixel sheet, pinned top-start at
                // full height.
                params?.width = (resources.displayMetrics.widthPixels * 0.5).toInt()
                params?.height = ViewGroup.LayoutParams.MATCH_PARENT
                params?.gravity = Gravity.START or Gravity.TOP
                // skipCollapsed together with STATE_EXPANDED keeps the sheet from settling
                // collapsed; the posted repeat sets it again on the next main-loop turn.
                behavior.skipCollapsed = true

                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                bottomSheet.translationY = 0f
                bottomSheet.post {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            } else {
                selectorBg = R.drawable.selector_phone_play_pro_phone_port_select_bg
                dividerBg = R.drawable.shape_divider_phone_play_port_title
                params?.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Portrait leaves skipCollapsed and the state untouched; the sheet spans the width
                // and wraps its height.
                params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Reassigning layoutParams makes the width, height and gravity changes take effect.
            bottomSheet.layoutParams = params
        }
    }
}
