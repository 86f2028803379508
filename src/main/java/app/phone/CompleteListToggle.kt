/*
 * Flips flCompleteList between shown and hidden on each click and passes the new shown state to
 * the activity's rotateArrow for ivArrow2.
 */
package app.phone

import android.view.View
import app.phone2.setVisible
import com.lormevio.qygf.databinding.ActivityFileUploadStatusBinding
import com.lormevio.qygf.ui.act.PhoneFileUploadStatusActivity

class CompleteListToggle(private val binding: ActivityFileUploadStatusBinding, private val activity: PhoneFileUploadStatusActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        val expand = binding.flCompleteList.visibility == View.VISIBLE
        binding.flCompleteList.setVisible(!expand)
        activity.rotateArrow(binding.ivArrow2, !expand)
    }
}
