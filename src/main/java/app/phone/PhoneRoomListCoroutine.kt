/*
 * Loads the machine room list once and caches it on the activity. If no room is chosen yet, it
 * preselects the room with id 0 and redraws the list so the check mark shows.
 */
package app.phone

import com.drake.net.Post
import com.lormevio.qygf.bean.PhoneServerRoom
import com.lormevio.qygf.databinding.ActivityPhoneChangeBinding
import com.lormevio.qygf.ui.act.PhoneChangeActivity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.`phoneRoomListCoroutine`(activity: PhoneChangeActivity): List<PhoneServerRoom> {
    // Posts only while the cache is empty, so an empty reply leads to another request on the next
    // call.
    if (activity.serverRooms.isEmpty()) {
        activity.serverRooms =
            Post<MutableList<PhoneServerRoom>>("order/change-machine-room-list").await()
    }
    // Preselect the room with id 0 when nothing is selected yet
    if (activity.selectedServerRoom == null) {
        val defaultRoom = activity.serverRooms.find { it.id == 0 }
        if (defaultRoom != null) {
            activity.selectedServerRoom = defaultRoom
            // Checks only the default room and unchecks every other one, so the list shows a
            // single selection.
            for (roomodeProxylet in activity.serverRooms) {
                roomodeProxylet.isChecked = roomodeProxylet.id == defaultRoom.id
            }
            val binding = activity.`mViewBind` as ActivityPhoneChangeBinding
            val rv = binding.rvList
            val adapter = rv.adapter
            // The adapter may be null before the list is set up, and then no redraw happens.
            adapter?.notifyDataSetChanged()
        }
    }
    return activity.serverRooms
}
