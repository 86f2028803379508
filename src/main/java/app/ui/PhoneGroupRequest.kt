/*
 * Sets firstLoad to true only if a fetched phone group has instances; an empty list gives false.
 */
package app.ui

import app.phone2.getPhoneGroupList

internal suspend fun MineFragment.requestGroup() {
    val groupList = getPhoneGroupList(false)
    firstLoad = groupList.any {
        it.instanceList.isNotEmpty()
    }
}
