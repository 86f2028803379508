/*
 * Fetches the user's phone groups by POST and returns the decoded mutable list. When
 * isShowAuthList is true, the show_authorize flag is sent; otherwise entries matched by
 * ExpandInfoNotDefaultFilter are removed before returning.
 */
package app.phone2

import com.drake.net.Post
import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo
import kotlinx.coroutines.coroutineScope

object PhoneGroupExpandList {

    suspend fun getPhoneGroupExpandList(
        isShowAuthList: Boolean
    ): MutableList<PhoneGroupExpandInfo> = coroutineScope {
        Post<MutableList<PhoneGroupExpandInfo>>("user/user-group-list") {
            if (isShowAuthList) {
                this.addQuery("show_authorize", "1")
            }
        }.await().apply {
            // Otherwise the group of authorised devices ("-99") is left out of the returned list.
            if (!isShowAuthList) {
                removeIf(ExpandInfoNotDefaultFilter.INSTANCE)
            }
        }
    }

}
