/*
 * Opens a save dialog with an empty initial value for a new group name and hands the entered text
 * to PhoneGroupManagerActivity.saveGroup.
 */
package app.phone

import app.ui2.CommonDialogs
import com.lormevio.qygf.ui.act.PhoneGroupManagerActivity
import kotlin.jvm.internal.Lambda

class NewGroupClick(val activity: PhoneGroupManagerActivity) : Lambda<Unit>(0), (() -> Unit) {
    override fun invoke() {
        CommonDialogs.showSaveDialog(activity, "新建分组", "", "请输入分组名称") {
            PhoneGroupManagerActivity.saveGroup(activity, it)
        }
    }

}
