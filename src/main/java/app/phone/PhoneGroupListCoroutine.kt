/*
 * Posts to user/user-group-list in the given scope and stores the result in groupList. An empty
 * result shows the empty state and returns before rvGroups gets new models.
 */
package app.phone

import com.drake.brv.utils.models
import com.drake.net.Post
import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo
import com.lormevio.qygf.ui.act.PhoneGroupMultiSelectActivity
import kotlinx.coroutines.CoroutineScope
import util.ToastUtils

suspend fun PhoneGroupMultiSelectActivity.PhoneGroupListCoroutine(scope: CoroutineScope) {
    groupList = scope.Post<MutableList<PhoneGroupExpandInfo>>("user/user-group-list").await()
    if (groupList.isEmpty()) {
        mViewBind.state.showEmpty()
        return
    }
    mViewBind.state.showContent()
    // Each group is flagged isCustomerExpand before binding, and its instanceList is logged.
    for (group in groupList) {
        group.isCustomerExpand = true
        ToastUtils.log(group.instanceList)
    }
    mViewBind.rvGroups.models = groupList
}
