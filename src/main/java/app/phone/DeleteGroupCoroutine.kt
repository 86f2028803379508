/*
 * Deletes a phone group on the server, then shows a toast and refreshes the activity's page once
 * the request completes.
 */
package app.phone

import com.drake.net.Post
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo
import com.lormevio.qygf.ui.act.PhoneGroupManagerActivity
import kotlinx.coroutines.CoroutineScope
import util.ToastUtils

class DeleteGroupCoroutine(
    val activity: PhoneGroupManagerActivity,
    val group: PhoneGroupExpandInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.Post<List<EmptyBean>>("user/delete-user-group") {
            addQuery("group_id", group.groupId)
        }.await()
        // Reached only after await returns; a failed request throws out of invoke and skips the
        // toast and the refresh.
        ToastUtils.toast("删除成功")
        activity.mViewBind.page.refreshing()
    }
}
