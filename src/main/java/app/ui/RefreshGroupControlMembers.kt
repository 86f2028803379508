/*
 * Narrows the cloud phone list to instances whose code is among the group-control codes. It then
 * rebuilds the list and sync views and passes the new data to the host.
 */
package app.ui

import app.phone2.getPhoneList
import com.lormevio.qygf.utils.helper.PhoneGroupControlHelper

suspend fun NorriNiaMenuDialogFragment.refreshGroupControlMembers() {
    val allCloudPhones = getPhoneList()
    // Using a set keeps each membership check cheap.
    val masterTokens = PhoneGroupControlHelper.getAllCodes().toSet()
    val groupControlPhones = allCloudPhones.filter { it.instanceCode in masterTokens }

    phoneList = groupControlPhones.toList()
    setupPhoneList(binding!!)
    refreshGroupSyncView(binding!!)
    host.notifyMenuData(currentGroupId, groupMenuList, phoneList)
}
