/*
 * Fills the mine screen from two posts issued together. User data is saved through StringUtils and
 * bound first. Then four invite figures are bound to badge views, each with its unit suffix.
 */
package app.ui

import common.StringUtils
import com.drake.net.Post
import com.lormevio.qygf.bean.res.InviteMsg
import com.lormevio.qygf.bean.res.UserInfo
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.LoadMineDataCoroutine(fragment: MineFragment) {
    // Both requests start before either result is awaited
    val userDeferred = Post<UserInfo>("user/get-user-data")
    val inviteDeferred = Post<InviteMsg>("invite/index")

    // If this await throws, control leaves before the invite result is read.
    userDeferred.await().also { info ->
        StringUtils.saveUserInfo(info)
        fragment.bindUserInfo(info)
    }

    val invite = inviteDeferred.await()
    val b = fragment.binding
    fragment.bindBadgeCount(invite.inviteNum, b.tvInviteNum, "人")
    fragment.bindBadgeCount(invite.inviteEffectiveNum, b.tvInviteEffectiveNum, "人")
    fragment.bindBadgeCount(invite.rewardDuration, b.tvRewardDuration, "天")
    fragment.bindBadgeCount(invite.surplusRewardDuration, b.tvRewardDurationLeft, "天")
}
