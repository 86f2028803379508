/*
 * Shows a bottom sheet for one phone group that lets the user rename it or delete it on the
 * server. Each call of the object builds a fresh dialog and wires its three text views to click
 * handlers that receive the dialog. Renaming opens a save dialog and posts the new name with the
 * group id, then updates the activity title. Deleting asks for confirmation, posts the group id
 * and closes the activity. Failures of either request go to AppUtils.catchNetError.
 */
package app.phone

import android.view.LayoutInflater
import android.view.WindowManager
import app.decoder.AppUtils
import app.pay.actions.DeleteClickListener
import app.pay.actions.ModifyClickListener
import app.ui2.CommonDialogs
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.databinding.DialogGroupManagerBinding
import com.lormevio.qygf.ui.act.PhoneGroupDetailActivity
import com.sjyaz.qygf.R
import app.ui2.DismissClickListener
import util.ToastUtils

/**
 * Bottom dialog for renaming or deleting a phone group.
 */
class GroupManagerDialog(val activity: PhoneGroupDetailActivity, val groupName: String, val groupID: String) : () -> Unit {
    /**
     * groupName is fixed at construction and only fills the rename box, so invoking the same
     * instance after a rename still shows the old name.
     */
    override operator fun invoke() {
        // Asks for a new name and saves it on the server
        val onModify: () -> Unit = {
            CommonDialogs.showSaveDialog(activity, "修改分组名称", groupName, "请输入分组名称") { name: String ->
                activity.scopeDialog {
                    // await throws when the request fails, so the title change and toast below are
                    // skipped and control goes to catch.
                    Post<List<EmptyBean>>("user/save-user-group") {
                        addQuery("name", name)
                        addQuery("group_id", groupID)
                    }.await()
                    activity.title(name)
                    ToastUtils.toast("修改成功")
                }.catch {
                    AppUtils.catchNetError(this, it)
                }
            }
        }
        // Confirms and deletes the whole group, then closes the screen
        val onDelete: () -> Unit = {
            CommonDialogs.showConfirmDialog(activity,
                R.drawable.ic_action_tip,
                "温馨提示",
                "是否将整个分组删除，删除后数据不可恢复", "取消", "删除") {
                activity.scopeDialog {
                    Post<List<EmptyBean>>("user/delete-user-group") {
                        addQuery("group_id", groupID)
                    }.await()
                    ToastUtils.toast("删除成功")
                    // Finishing happens only after a successful delete.
                    activity.finish()
                }.catch {
                    AppUtils.catchNetError(this, it)
                }
            }
        }
        val binding: DialogGroupManagerBinding = DialogGroupManagerBinding.inflate(LayoutInflater.from(activity))
        val builder = CommonDialogs.DialogBuilder(activity)
        builder.binding = binding
        builder.setGravity(CommonDialogs.DialogBuilder.Gravity.BOTTOM)
        builder.cancelOnTouchOutside = true
        val dialog = builder.create()
        val window = dialog.window
        // If the dialog has no window, it keeps its default width and no dim flag.
        if (window != null) {
            val attributes = window.attributes
            // -1 equals WindowManager.LayoutParams.MATCH_PARENT, so the sheet spans the full
            // screen width.
            attributes.width = -1
            window.attributes = attributes
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        binding.tvModify.setOnClickListener(ModifyClickListener(onModify, dialog, 2))
        binding.tvDelete.setOnClickListener(DeleteClickListener(onDelete, dialog, 2))
        binding.tvCancel.setOnClickListener(DismissClickListener(dialog, 2))
        dialog.show()
    }
}
