/*
 * Click handler that opens the group pop-up menu for the main phone fragment and applies the
 * chosen entry. The manager entry launches PhoneGroupManagerActivity. Any other entry becomes the
 * selected group, triggers a group-change refresh and renames the tab label.
 */
package app.ui

import android.view.View
import app.helper.RefreshReason
import com.lormevio.qygf.databinding.FragmentPhoneMainBinding
import com.lormevio.qygf.ui.act.PhoneGroupManagerActivity

class GroupMenuClickListener(
    private val fragment: PhoneMainFragment,
    private val binding: FragmentPhoneMainBinding
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.context?.let { context ->
            // Pop-up anchored under the title bar
            context.summonMenu(binding.title, fragment.groupMenuItems) { groupId, name ->
                if (groupId == "menu_check_group_manager") {
                    PhoneGroupManagerActivity.start(context, "")
                } else {
                    // This is set before the refresh call so the new id is already in place when
                    // refresh runs.
                    fragment.selectedGroupId = groupId
                    fragment.refreshCoordinator.refresh(RefreshReason.GROUP_CHANGED)
                    binding.tvAll.text = name
                    // The id "-99" also shows the authorised-statement dialog after switching.
                    if (groupId == "-99") {
                        fragment.showAuthedStatementDialog(context)
                    }
                }
            }
        }
    }
}
