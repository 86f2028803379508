/*
 * Handles taps on the group selector by showing a full-width popup list of the activity's groups
 * directly under the group label. The popup's height comes from screen coordinates, so it reaches
 * the bottom of the window.
 */
package app.phone

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lormevio.qygf.databinding.ActivityPhoneGroupControlBinding
import com.lormevio.qygf.databinding.DialogPhoneGroupCommandPopBinding
import com.lormevio.qygf.ui.act.PhoneGroupControlActivity

class GroupCommandPopupClick(
    private val activity: PhoneGroupControlActivity,
    private val binding: ActivityPhoneGroupControlBinding,
) : (View) -> Unit {
    override fun invoke(it: View) {
        val anchor = binding.tvGroup
        val popBinding = DialogPhoneGroupCommandPopBinding.inflate(LayoutInflater.from(activity))
        val anchorLocation = IntArray(2)
        val rootLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)
        val rootView = anchor.rootView
        rootView.getLocationOnScreen(rootLocation)
        // Screen y just below the label. With START|TOP gravity this becomes the popup's top edge.
        val py = anchorLocation[1] + anchor.height
        val rootBottom = rootLocation[1] + rootView.height
        // Popup fills the space below the anchor, at least 1px high
        val height = (rootBottom - py).coerceAtLeast(1)
        // Width -1 means MATCH_PARENT, and focusable true gives the window touch and back-key
        // focus. The row setup receives this window, and tapping the mask dismisses it.
        PopupWindow(popBinding.root, -1, height, true).apply {
            popBinding.rvList.linear().setup(GroupMenuSetupAction(activity, this)).models = activity.groups
            popBinding.vMask.setOnClickListener { dismiss() }
            animationStyle = 0
            showAtLocation(anchor, Gravity.START or Gravity.TOP, 0, py)
        }
    }
}
