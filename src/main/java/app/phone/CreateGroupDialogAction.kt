/*
 * Offers a no-argument action that asks for a group name in a save dialog, posts it to the server
 * inside a dialog-bound coroutine, and refreshes the activity's page once the request succeeds,
 * while network errors go to AppUtils.catchNetError.
 */
package app.phone

import app.decoder.AppUtils
import app.ui2.CommonDialogs
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.databinding.ActivityPhoneGroupMoveBinding
import com.lormevio.qygf.ui.act.PhoneGroupMoveActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 新建分组动作：弹出输入框，保存分组名后刷新分组列表。
 */
class CreateGroupDialogAction(
    private val activity: PhoneGroupMoveActivity
) : () -> Unit {

    override fun invoke() {
        CommonDialogs.showSaveDialog(activity, "新建分组", "", "请输入分组名称") { groupName ->
            activity.scopeDialog { saveUserGroupCoroutine(activity, groupName) }.catch {
                AppUtils.catchNetError(this, it)
            }
        }
    }

    private suspend fun CoroutineScope.saveUserGroupCoroutine(
        activity: PhoneGroupMoveActivity,
        groupName: String
    ) {
        val deferred = Post<List<EmptyBean>>("user/save-user-group") {
            addQuery("name", groupName)
        }
        // The refresh only runs after await returns, so a failed post jumps to the catch block and
        // leaves the list as it was.
        deferred.await()

        // 刷新列表
        val binding = activity.mViewBind as ActivityPhoneGroupMoveBinding
        binding.page.refreshing()
    }
}
