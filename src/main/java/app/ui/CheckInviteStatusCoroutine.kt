/*
 * Runs inside a coroutine scope, posts a request for the invite activity status and shows or hides
 * the mine fragment's invite row to match the returned flag.
 */
package app.ui

import android.view.View
import app.phone2.setVisible
import com.drake.net.Post
import com.lormevio.qygf.bean.res.BoolRes
import kotlinx.coroutines.CoroutineScope

class CheckInviteStatusCoroutine(private val fragment: MineFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 查询邀请活动状态
        val res = scope.Post<BoolRes>("invite/activity-status").await()
        // Calls setVisible only when the current visibility differs from res.data: a visible row
        // with data false is hidden, and a visible row with data true is left alone.
        if ((fragment.mViewBind.llInviteRoot.visibility == View.VISIBLE) != res.data) {
            fragment.mViewBind.llInviteRoot.setVisible(res.data)
        }
    }

}
