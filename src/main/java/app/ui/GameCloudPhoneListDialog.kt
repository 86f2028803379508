/*
 * Bottom sheet that lists a game's cloud phones. initData copies the given phones into its own
 * list, wires the record and close buttons, and sets up a linear RecyclerView over that list.
 */
package app.ui

import app.phone2.setOnClickAction
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.bean.res.game.GameInfo
import com.lormevio.qygf.databinding.FragmentGameCloudPhoneListDialogBinding
import ui.base.fragment.BaseBottomSheetDialog

/**
 * 游戏云手机列表弹窗
 */
class GameCloudPhoneListDialog(
    private var phones: List<PhoneInstance>?,
    val gameDetailInfo: GameInfo
) : BaseBottomSheetDialog<FragmentGameCloudPhoneListDialogBinding>() {

    private val models = mutableListOf<PhoneInstance>()

    override fun initViews() {
    }

    override fun initData() {
        // Null or empty input returns before any listener or list is set, so the sheet stays
        // blank.
        if (phones.isNullOrEmpty()) return
        models.clear()
        models.addAll(phones!!)

        binding!!.tvRecord.setOnClickAction(UploadStatusClickListener(this))
        binding!!.flClose.setOnClickAction { dismiss() }

        binding!!.rvList.linear().setup(CloudPhoneSetup(this)).setModels(models)
    }
}
