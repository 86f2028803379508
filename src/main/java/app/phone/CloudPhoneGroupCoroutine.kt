/*
 * Rebuilds the activity's shared groupItems in place from getPhoneGroupList(true), labels each
 * group with its instance count, and returns that same list headed by an all-devices entry.
 */
package app.phone

import app.phone2.getPhoneGroupList
import app.ui.MenuItem
import com.lormevio.qygf.bean.MenuGroupCheckBean
import com.lormevio.qygf.ui.act.CloudSpacePhoneManagerActivity

suspend fun CloudSpacePhoneManagerActivity.requestPhoneGroup() : List<MenuItem> {
    var groupList = getPhoneGroupList(true)
    groupItems.clear()
    var totalInstance = 0
    groupList.forEach {
        // Groups with id "-99" stay in the list but add nothing to the total: groups of 3 and 2
        // plus a "-99" group of 4 give 5.
        if (it.groupId.toString() != "-99") {
            totalInstance += it.instanceList.size
        }
        groupItems.add(
            MenuGroupCheckBean(
                it.num,
                String.format("%s(%s)", it.name, it.instanceList.size), it.groupId.toString()
            )
        )
    }
    var menuGroupCheckBean = MenuGroupCheckBean(
        totalInstance,
        String.format("%s(%s)", "所有设备", totalInstance),
        "", true
    )

    groupItems.add(0, menuGroupCheckBean)
    return groupItems
}
