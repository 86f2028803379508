/*
 * Bottom-sheet dialog that lists the server rooms from serverRoomList. Its close and confirm
 * buttons delegate to handlers that are given the dialog itself.
 */
package app.ui

import app.phone2.setOnClickAction
import app.ui.PhoneServerRoomSetup
import com.lormevio.qygf.bean.PhoneServerRoom
import com.lormevio.qygf.databinding.FragmentPhoneServerRoomDialogBinding
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import ui.base.fragment.BaseBottomSheetDialog

class ServerRoomDialog(
    var serverRoomList: List<PhoneServerRoom>,
    var onRoomSelected: ((PhoneServerRoom) -> Unit)?
) :
    BaseBottomSheetDialog<FragmentPhoneServerRoomDialogBinding>() {


    override fun initViews() {
    }

    override fun initData() {

        // Each binding!! throws if the view binding has not been created yet.
        binding!!.rvList.linear().setup(PhoneServerRoomSetup(this)).setModels(serverRoomList)
        binding!!.ivClose.setOnClickAction(MenuDismissClick(this))
        binding!!.tvConfirm.setOnClickAction(DeviceSelectClickHandler(this))
    }
}
