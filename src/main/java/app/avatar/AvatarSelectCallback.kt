package app.avatar

import app.checklink.load
import app.ui.AvatarPickerDialog
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.bean.res.ReviewAvatar
import com.lormevio.qygf.net.error.catchResError
import com.lormevio.qygf.ui.act.mine.MineModifyMsgActivity
import util.ToastUtils
import java.io.File

/** What the avatar picker reports back to the profile screen. */
class AvatarSelectCallback(private val activity: MineModifyMsgActivity) : AvatarPickerDialog.AvatarSelectListener {

    /** A listed avatar becomes the new one, saved with the other changes on submit. */
    override fun onAvatarSelected(avatarUrl: String) {
        if (avatarUrl.isEmpty()) return
        activity.headImg = avatarUrl
        activity.mViewBind.ivAvatar.load(avatarUrl)
        activity.mViewBind.tvSubmit.isEnabled = true
    }

    /**
     * A picture from the gallery (its path): uploaded as an image (index/upload-img, which answers
     * its URL) and submitted as the user's own avatar (user/customer-avatar). It stays in review, so
     * the current avatar stays and the picker shows it as the one under review.
     */
    override fun onAvatarUploaded(videoUrl: String) {
        activity.scopeDialog {
            val url = Post<String>("index/upload-img") {
                param("file", File(videoUrl))
            }.await()
            Post<MutableList<EmptyBean>>("user/customer-avatar") {
                addQuery("avatar", url)
            }.await()
            activity.avatarList?.reviewAvatar = ReviewAvatar(url)
            ToastUtils.show("头像已提交审核")
        }.catch {
            catchResError(it)
        }
    }
}
