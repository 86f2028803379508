package app.task

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.ui.PhoneMainFragment
import app.ui.UpdateVisibleInstanceTags

/**
 * The home list's delayed screenshot refresh: asks for the screenshots of the phones whose rows
 * are on screen, fresh ones if a remote load was asked for since the last run.
 */
class DelayedRefreshTask(
    private val fragment: PhoneMainFragment,
    private val list: RecyclerView
) : Runnable {
    override fun run() {
        if (fragment.pendingScrollTask === this) {
            fragment.pendingScrollTask = null
        }
        val loadRemote = fragment.pendingRemoteLoad
        fragment.pendingRemoteLoad = false
        val codes = list.children
            .mapNotNull { fragment.phoneInstances.getOrNull(list.getChildAdapterPosition(it)) }
            .filter { it.type == "phone_type_instance" }
            .map { it.instanceCode }
            .toList()
        fragment.controller.requestScreenShots(codes, loadRemote, fragment.UpdateVisibleInstanceTags())
    }
}
