/*
 * Click handler that flips the visibility of the group list in the phone list dialog.
 */
package app.ui

import android.view.View
import androidx.core.view.isVisible
import com.lormevio.qygf.databinding.FragmentNorriNiaProPhoneListDialogBinding
import app.phone2.setVisible

class PhoneListToggleListener(
    private val dialog: PhoneListDialog,
    private val binding: FragmentNorriNiaProPhoneListDialogBinding,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The new state comes from the current visibility, so each click hides a shown list or
        // shows a hidden one.
        val next = !binding.rvGroup.isVisible
        dialog.run {
            binding.rvGroup.setVisible(next)
        }
    }
}
