/*
 * Saves a new group order by posting groupData as JSON to the batch-save endpoint on the IO
 * dispatcher, then clears dragLocked once the response arrives.
 */
package app.phone

import kotlinx.coroutines.async
import app.util.AppDirs
import app.ui2.GsonUtil
import com.drake.net.internal.NetDeferred
import com.lormevio.qygf.ui.act.PhoneGroupManagerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

suspend fun CoroutineScope.GroupSortSaveJob(
    activity: PhoneGroupManagerActivity,
    groupData: List<Map<String, Int>>
) {
    NetDeferred(async(Dispatchers.IO + AppDirs.createJob()) {
        PostGroupListRequest("user/batch-save-user-group", null) {
            this.addQuery("group_data", GsonUtil.toJson(groupData))
        }
    }).await()
    // Skipped when the request throws, because await rethrows the failure.
    activity.dragLocked = false
}
