/*
 * Loads the phone groups and rebuilds the activity's group menu. A synthetic "所有设备" entry comes
 * first, followed by one entry per group. The previous selection is restored, or the first entry
 * is used as a fallback.
 */
package app.phone

import app.phone2.getPhoneGroupList
import com.lormevio.qygf.bean.MenuGroupCheckBean
import com.lormevio.qygf.ui.act.PhoneGroupControlActivity

class GroupListLoader2(private val activity: PhoneGroupControlActivity) {
    suspend fun run() {
        val realGroups = getPhoneGroupList(false)
        activity.groups.clear()
        // 分组 "-99" 不计入设备总数
        val totalCount = realGroups.filter { it.groupId.toString() != "-99" }
            .sumOf { it.instanceList.size }
        activity.groups.add(
            (MenuGroupCheckBean(
                totalCount, "所有设备", ""
            ))
        )
        activity.groups.addAll(realGroups.map {
            MenuGroupCheckBean(num = it.num, text = it.name, id = it.groupId.toString())
        })
        // If the stored groupId no longer exists, the all-devices entry at index 0 is chosen,
        // because it is always added first.
        var checked = activity.groups.find { it.id == activity.groupId }
        if (checked == null) checked = activity.groups.firstOrNull()
        if (checked != null) {
            checked.isChecked = true
            activity.groupId = checked.id
        }
        activity.updateGroupName()
    }
}
