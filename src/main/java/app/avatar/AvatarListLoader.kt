package app.avatar

import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.bean.res.AvatarListRes
import com.lormevio.qygf.net.error.catchResError
import com.lormevio.qygf.ui.act.mine.MineModifyMsgActivity

/** Loads the avatars the user may pick (and the one under review) into avatarList, then calls [callback]. */
fun MineModifyMsgActivity.fetchAvatarList(callback: () -> Unit) {
    scopeNetLife {
        avatarList = Post<AvatarListRes>("user/head-list").await()
        callback()
    }.catch {
        catchResError(it)
    }
}
