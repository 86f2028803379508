/*
 * Sends a POST to user/save-user-group with the group's name, id and instance codes as query
 * parameters, then reports success and closes the activity.
 */
package app.phone

import android.app.Activity
import util.ToastUtils
import com.drake.net.Post
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo
import com.lormevio.qygf.ui.act.PhoneGroupMoveActivity
import kotlinx.coroutines.CoroutineScope

/**移动分组*/
suspend fun MoveGroupRequestCoroutine(scope: CoroutineScope, activity: PhoneGroupMoveActivity, groupInfo: PhoneGroupExpandInfo, instanceCodes: String) {
    scope.Post<List<EmptyBean>>("user/save-user-group") {
        addQuery("name", groupInfo.name)
        addQuery("group_id", groupInfo.groupId)
        addQuery("instance_id", instanceCodes)
    }.await()
    // This runs only after await returns, so if await throws, the toast, result and finish are all
    // skipped.
    ToastUtils.showToast("移动成功")
    activity.setResult(Activity.RESULT_OK)
    activity.finish()
}
