/*
 * Fetches the group list and rebuilds the activity's groupChecks with an all-devices entry first.
 * It then checks the entry whose id equals activity.groupId and shows that entry in the title.
 */
package app.phone

import app.phone2.getPhoneGroupList
import com.lormevio.qygf.bean.MenuGroupCheckBean
import com.lormevio.qygf.bean.res.PhoneGroupInfo
import com.lormevio.qygf.ui.act.PhoneCommandActivity
import com.sjyaz.qygf.R

/**
 * 菜单分组列表请求的函数
 */
class PhoneCommandGroupLoader(
    private val activity: PhoneCommandActivity
) {

    suspend operator fun invoke() {
        val allData: List<PhoneGroupInfo> = getPhoneGroupList(true)
        // 计算所有设备数量
        var num = 0
        // Cleared first so repeated calls do not duplicate entries.
        activity.groupChecks.clear()
        // Example: groups holding 3 and 2 instances plus group -99 holding 4 give a total of 5,
        // yet -99 is still added to the list. The total counts instanceList sizes, while each
        // entry takes the group's num.
        for (mem1 in allData) {
            // 除-99以外的全部分组
            if (mem1.groupId.toString() != "-99") {
                // 得到全部设备数量
                num += mem1.instanceList.size
            }
            activity.groupChecks.add(
                MenuGroupCheckBean(mem1.num, mem1.name, mem1.groupId.toString())
            )
        }
        // 在第一位显示全部设备分组
        val mem3 = MenuGroupCheckBean(num, "所有设备", "")
        // Inserted at index 0 after the loop, so it always leads the list.
        activity.groupChecks.add(0, mem3)
        // 选中当前分组
        var mem2: MenuGroupCheckBean? = null
        // Only the first id match is checked. With no match, nothing is checked and the title
        // stays unchanged.
        for (mem1 in activity.groupChecks) {
            if (mem1.id == activity.groupId) { mem2 = mem1; break }
        }
        mem2?.let { item ->
            item.isChecked = true
            activity.title(item.groupNameWithNum)
            activity.titleTextView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_arrow_down_black, 0
            )
        }
    }
}
