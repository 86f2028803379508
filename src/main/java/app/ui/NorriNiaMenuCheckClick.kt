/*
 * Flips group-control syncing by sending the new value to the host as an action, storing it in the
 * fragment's menuState and redrawing the sync view.
 */
package app.ui

import android.view.View
import com.lormevio.qygf.databinding.DialogNorriNiaMenuBinding

class NorriNiaMenuCheckClick(
    private val fragment: NorriNiaMenuDialogFragment,
    private val binding: DialogNorriNiaMenuBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        val isSyncing = !fragment.menuState.isGroupControlSyncing
        fragment.host.dispatch(
            NorriNiaMenuDialogFragment.MenuAction.SetGroupControlSyncAction(
                isSyncing
            )
        )
        // menuState is replaced with a copy instead of being changed in place.
        fragment.menuState = fragment.menuState.copy(
            isGroupControlSyncing = isSyncing
        )
        fragment.refreshGroupSyncView(binding)
    }

}
