/*
 * A bottom-sheet dialog listing resolution options as a vertical list with dividers, bound in
 * initData from resolutionList. ResolutionMenuSetup receives the dialog, which exposes
 * currentResolution and onResolutionSelected. Tapping the top barrier goes to
 * DismissClickListener. In onStart the window is made full-screen and unclipped. The sheet is then
 * made non-draggable and sized by orientation: a fully expanded left half in landscape, and full
 * width with content height in portrait.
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
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lormevio.qygf.bean.MenuTxtCheckBean
import com.lormevio.qygf.databinding.FragmentNorriNiaProResolutionBinding
import com.sjyaz.qygf.R
import app.phone2.setOnClickAction
import ui.base.fragment.BaseBottomSheetDialog

class ResolutionDialog(
    val currentResolution: MenuTxtCheckBean?,
    private val resolutionList: List<MenuTxtCheckBean>,
    val onResolutionSelected: (MenuTxtCheckBean) -> Unit
) : BaseBottomSheetDialog<FragmentNorriNiaProResolutionBinding>() {
    /**
     * Starts as the landscape divider and is reassigned in onStart to match the current
     * orientation.
     */
    var dividerRes = R.drawable.shape_divider_phone_play_land_title

    companion object {
        const val DEFAULT_FLAG: Int = 0b0000
    }

    override fun initViews() {
    }

    override fun initData() {
        binding.vTopBarrier.setOnClickAction(DismissClickListener(this))
        // The vertical list is configured in initData. DividerConfigurer and ResolutionMenuSetup
        // both get this dialog.
        binding.rvResolution.linear().divider(DividerConfigurer(this)).setup(ResolutionMenuSetup(this)).models = resolutionList
    }

    override fun onStart() {
        super.onStart()
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        // API 30 and up hides the status bar through the insets controller, and older versions use
        // FLAG_FULLSCREEN. Either way the sheet can cover the status bar area.
        dialog?.window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false)
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                @Suppress("DEPRECATION")
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decor, and the window
            // itself is then stretched to fill the screen.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // The sheet container is found by the design_bottom_sheet id. If it is missing, no sizing
        // or drag changes are applied.
        dialog?.findViewById<View>(com.hjq.window.R.id.design_bottom_sheet)?.let { bottomSheet ->
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Drag is disabled, so the sheet can't be swiped closed.
            behavior.isDraggable = false

            val layoutParams = bottomSheet.layoutParams as? CoordinatorLayout.LayoutParams

            if (isLandscape) {
                dividerRes = R.drawable.shape_divider_phone_play_land_title

                // 横屏时占左半屏、全高
                val screenWidth = resources.displayMetrics.widthPixels
                // For example, a 2400 px wide screen gives a 1200 px sheet.
                layoutParams?.width = (screenWidth * 0.5).toInt()
                layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams?.gravity = Gravity.START or Gravity.TOP

                // Collapsed is skipped and the sheet is forced expanded with no offset. The posted
                // call re-applies the expanded state after the next layout pass, once the new size
                // is in effect.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheet.translationY = 0f

                bottomSheet.post { behavior.state = BottomSheetBehavior.STATE_EXPANDED }
            } else {
                dividerRes = R.drawable.shape_divider_phone_play_port_title

                layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Portrait clears any top margin so the sheet sits flush and wraps its content.
                layoutParams?.topMargin = 0
            }

            // Reassigning the params is what makes the width, height and gravity changes take
            // effect.
            bottomSheet.layoutParams = layoutParams
        }
    }
}
