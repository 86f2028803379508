/*
 * Reloads the expandable group list off the main thread, clears every instance's checked flag, and
 * replaces the activity's groups with the fresh data.
 */
package app.phone

import app.phone2.PhoneGroupExpandList
import com.drake.net.utils.withDefault
import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo
import com.lormevio.qygf.ui.act.PhoneGroupManagerActivity
import util.ToastUtils

/**
 * 请求分组列表并刷新页面的函数，所有设备取消选中
 */
class PhoneGroupListCoroutine2(private val activity: PhoneGroupManagerActivity) {

    suspend operator fun invoke() {
        // withDefault runs the fetch on the Default dispatcher and resumes here with the result.
        val allData: List<PhoneGroupExpandInfo> = withDefault { PhoneGroupExpandList.getPhoneGroupExpandList(false) }
        for (mem1 in allData) {
            ToastUtils.log(mem1.instanceList)
            mem1.instanceList.forEach { it.isChecked = false }
        }
        // Groups and checked instances are cleared together and the move button is disabled, since
        // no instance stays checked after the reset.
        activity.groups.clear()
        activity.groups.addAll(allData)
        activity.checkedInstances.clear()
        activity.mViewBind.tvMoveGroup.isEnabled = false
        activity.mViewBind.page.addData(allData)
    }
}
