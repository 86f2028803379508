package app.phone2

import com.drake.net.Post
import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo
import kotlinx.coroutines.coroutineScope

object PhoneGroupExpandList {

    /** The user's default group ("默认分组"). */
    private const val DEFAULT_GROUP_ID = 0

    /** group_type of the old default group, which shares the default group's id. */
    private const val DEFAULT_OLD_GROUP_TYPE = 1

    suspend fun getPhoneGroupExpandList(
        isShowAuthList: Boolean
    ): MutableList<PhoneGroupExpandInfo> = coroutineScope {
        Post<MutableList<PhoneGroupExpandInfo>>("user/user-group-list") {
            // The query parameter is sent only when the authorized list is wanted.
            if (isShowAuthList) {
                this.addQuery("show_authorize", "1")
            }
        }.await().apply {
            // Otherwise only groups with DEFAULT_GROUP_ID that are not DEFAULT_OLD_GROUP_TYPE
            // remain in the returned list.
            if (!isShowAuthList) {
                removeIf {
                    it.groupId != DEFAULT_GROUP_ID || it.groupType == DEFAULT_OLD_GROUP_TYPE
                }
            }
        }
    }

}
