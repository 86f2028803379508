/*
 * A bottom-anchored dialog fragment for choosing an avatar. It shows the user's current avatar, a
 * four-column grid of the default avatars from `avatars.defaultHead`, and a slot for a custom
 * avatar. That slot holds either the avatar awaiting review or a tap target for picking a new one.
 * Item binding and the pick tap go to `AvatarSetupAction` and `AvatarPickClick`, which both
 * receive this fragment and its binding. The public `avatarUrl` and `listener` fields are there
 * for them to read.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.phone2.setOnClickAction
import app.checklink.ImageLoader
import app.ui2.ChannelUtil
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.lormevio.qygf.bean.res.AvatarListRes
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.databinding.FragmentBottomAvatarBinding
import com.sjyaz.qygf.R
import ui.base.fragment.BaseViewBindingFragment
import ui.listener.CancelClickListener
import ui.listener.CloseClickListener

class AvatarPickerDialog(
    private var avatars: AvatarListRes,
    var listener: AvatarSelectListener
) : BaseViewBindingFragment<FragmentBottomAvatarBinding>() {
    @JvmField
    var avatarUrl: String = ""

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    interface AvatarSelectListener {
        fun onAvatarSelected(avatarUrl: String)
        fun onAvatarUploaded(videoUrl: String)
    }

    override fun initViews() {
        // Restores user info from the "params_user" JSON in preferences only when the shared
        // in-memory copy is null. If the key is absent, it stays null, and the current avatar is
        // loaded with a null URL.
        if (common.StringUtils.userInfo == null) SharedPrefs.getInstance().preferences.getString("params_user", null)?.let { json ->
            common.StringUtils.userInfo = GsonUtil.fromJson(json, UserInfo::class.java)
        }

        val userAvatarUrl = common.StringUtils.userInfo?.headImg
        ImageLoader.load(binding.ivCurrentAvatar, userAvatarUrl)
        // The grid has four columns. AvatarSetupAction gets this fragment and the binding so it
        // can bind each default avatar model.
        binding.rvList.grid(spanCount = 4).setup(AvatarSetupAction(this, binding)).models = avatars.defaultHead
        binding.tvCancel.setOnClickListener(CloseClickListener(this, 1))

        binding.tvConfirm.setOnClickListener(CancelClickListener(this, 1))

        // While an avatar is pending review, it is shown with a label, and no pick action is
        // attached to ivAvatarSelect. A new custom avatar can't be started until then.
        if (avatars.reviewAvatar != null) {
            binding.tvAvatarContent.text = "待审核头像"
            ImageLoader.loadWithOptions(binding.ivAvatarSelect, avatars.reviewAvatar?.avatar)
        } else {
            binding.ivAvatarSelect.setOnClickAction(AvatarPickClick(this, binding))
        }

        // On any channel where isOthers() is false, the whole custom-avatar row is hidden,
        // whichever branch ran above.
        if (!ChannelUtil.isOthers()) {
            binding.llAvatarContent.visibility = View.GONE
            binding.ivAvatarSelect.visibility = View.GONE
        }
    }

    /**
     * Styled in onResume, once the dialog window exists. It becomes a full-width, wrap-height
     * sheet pinned to the bottom, with a transparent background and a slide-up animation.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottomToTopAnim)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun initListeners() {

    }
}
