/*
 * Fetches the user's phone groups into the activity, then shows an empty state or expands every
 * group, pre-checks any instance matching the intent's renew code, and binds the groups to the
 * list.
 */
package app.phone

import com.drake.brv.utils.setModels
import com.drake.net.Post
import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo
import com.lormevio.qygf.ui.act.PhoneCacheClearActivity
import kotlinx.coroutines.CoroutineScope

class GroupListLoader(private val activity: PhoneCacheClearActivity) {

    suspend fun load(scope: CoroutineScope) {
        // The awaited response replaces the activity's group list, so everything below reads the
        // fresh data.
        activity.groupList = scope.Post<MutableList<PhoneGroupExpandInfo>>("user/user-group-list").await()
        if (activity.groupList.isEmpty()) {
            activity.mViewBind.state.showEmpty()
        } else {
            activity.mViewBind.state.showContent()
            val renewPhoneCode =
                common.StringUtils.nullToEmpty(activity.intent.getStringExtra("renewPhoneCode"))
            activity.groupList.forEach {
                it.isCustomerExpand = true
                if (renewPhoneCode.isNotEmpty() == true) {
                    // Pre-select the instance passed in by the renew flow
                    val item = it.instanceList.find { it.instanceCode == renewPhoneCode }
                    if (item != null) {
                        item.isChecked = true
                        // A group is marked selected only when the checked item is its single
                        // instance; with two or more instances only the item itself is checked.
                        if (it.instanceList.size == 1) {
                            it.isSelected = true
                        }
                        activity.selectedInstances.add(item)
                        activity.refreshSelectState()
                    }
                }
            }
            activity.mViewBind.rvGroups.setModels(activity.groupList)
        }
    }
}
