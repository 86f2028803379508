package app.avatar

import app.checklink.load
import app.ui.AvatarPickerDialog
import com.lormevio.qygf.ui.act.mine.MineModifyMsgActivity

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
     * A picture from the gallery: it would first have to be uploaded as an image and submitted for
     * review, and this app has no image upload, so the current avatar stays.
     */
    override fun onAvatarUploaded(videoUrl: String) {
    }
}
