/*
 * Loads the user's phone groups from user/user-group-list and shows them in the group list, or
 * shows the empty state when none come back.
 */
package app.phone

import com.drake.brv.utils.models
import com.lormevio.qygf.databinding.ActivityPhoneSelectBinding
import com.lormevio.qygf.ui.act.PhoneSelectActivity
import kotlinx.coroutines.coroutineScope

suspend fun PhoneSelectActivity.requestGroupList()  {
    var groupList = coroutineScope {
        userGroupListPost("user/user-group-list", null, null)
    }
    if(groupList.isEmpty()) {
        (this.mViewBind as ActivityPhoneSelectBinding).state.showEmpty()
        return
    }
    (this.mViewBind as ActivityPhoneSelectBinding).state.showContent()
    (this.mViewBind as ActivityPhoneSelectBinding).rvGroups.models = groupList
}
