/*
 * Posts a group save request built from a name, an optional group id and an optional instance id,
 * then shows a success toast and closes the activity once the request completes.
 */
package app.phone

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.ui.act.PhoneGroupAddPhoneActivity
import kotlinx.coroutines.CoroutineScope
import util.ToastUtils

class GroupSaveLoader(private val activity: PhoneGroupAddPhoneActivity, private val groupName: String, private val groupId: String, private val phoneId: String) {

    suspend fun save(scope: CoroutineScope) {
        scope.Post<List<EmptyBean>>("user/save-user-group", null, GroupSaveParams(groupName, groupId, phoneId)).await()
        ToastUtils.toast("添加成功")
        activity.finish()
    }

    private class GroupSaveParams(private val groupName: String, private val groupId: String, private val phoneId: String) :
        Function1<BodyRequest, Unit> {
        override fun invoke(request: BodyRequest) {
            request.addQuery("name", groupName)
            // Empty ids are left out of the query, so only non-empty group_id and instance_id
            // values are sent alongside the name.
            if (groupId.isNotEmpty()) {
                request.addQuery("group_id", groupId)
            }
            if (phoneId.isNotEmpty()) {
                request.addQuery("instance_id", phoneId)
            }
        }
    }
}
