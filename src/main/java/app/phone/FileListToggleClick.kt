/*
 * Toggles the file list's visibility on click and rotates the arrow to match.
 */
package app.phone

import android.view.View
import app.phone2.setVisible
import com.lormevio.qygf.databinding.ActivityFileUploadStatusBinding
import com.lormevio.qygf.ui.act.PhoneFileUploadStatusActivity

class FileListToggleClick(private val binding: ActivityFileUploadStatusBinding, private val activity: PhoneFileUploadStatusActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // show holds the current state, and both calls get its inverse so the list and the arrow
        // stay in step.
        val show = binding.flList.visibility == View.VISIBLE
        binding.flList.setVisible(!show)
        activity.rotateArrow(binding.ivArrow, !show)
    }
}
