/*
 * Sends a save-user-group POST with the group name, adding group and instance ids only when they
 * are non-empty, waits for the response, then chooses one of three follow-ups. A supplied success
 * callback takes priority and only shows a toast. Otherwise an empty phoneId leads to a success
 * dialog and a page refresh. A non-empty phoneId shows a different toast and closes the activity.
 */
package app.phone

import android.view.LayoutInflater
import util.ToastUtils
import app.ui2.CommonDialogs
import com.drake.net.Post
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.databinding.ActivityPhoneGroupManagerBinding
import com.lormevio.qygf.databinding.DialogPhoneGroupModifySuccessBinding
import com.lormevio.qygf.ui.act.PhoneGroupManagerActivity
import kotlinx.coroutines.CoroutineScope

class ModifyGroupCoroutine(
    private val success: (() -> Unit)?,
    private val phoneId: String,
    private val activity: PhoneGroupManagerActivity,
    private val groupName: String,
    private val groupId: String,
) {
    suspend fun CoroutineScope.invoke() {
        Post<List<EmptyBean>>("user/save-user-group") {
            addQuery("name", groupName)
            if (groupId.isNotEmpty()) {
                addQuery("group_id", groupId)
            }
            if (phoneId.isNotEmpty()) {
                addQuery("instance_id", phoneId)
            }
        }.await()
        if (success != null) {
            ToastUtils.show("修改成功")
            success.invoke()
        } else if (phoneId.isEmpty()) {
            val viewB = DialogPhoneGroupModifySuccessBinding.inflate(
                LayoutInflater.from(
                    activity
                )
            )
            val dialog =
                CommonDialogs.DialogBuilder(activity).apply {
                    binding = viewB
                    setGravity(CommonDialogs.DialogBuilder.Gravity.CENTER)
                    cancelOnTouchOutside = true
                }.create()
            // Tapping the dialog content closes it at once; the delayed post below closes it after
            // 1000 ms otherwise.
            viewB.root.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
            (activity.mViewBind as ActivityPhoneGroupManagerBinding).page.refreshing()
            activity.mViewBind.root.postDelayed({
                dialog.dismiss()
            }, 1000L)
        } else {
            ToastUtils.show("更换成功")
            activity.finish()
        }
    }
}
