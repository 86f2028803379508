/*
 * Bottom sheet that shows the servers for gameId in a two-column grid with 10dp gaps, using
 * GameServerItemSetup to bind rows. The page layout wraps the list, and GameServerRefreshListener
 * loads it using the binding and this dialog. The close button dismisses the sheet.
 */
package app.ui

import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.lormevio.qygf.databinding.FragmentGameServerListDialogBinding
import app.phone2.setOnClickAction
import util.dp
import ui.base.fragment.BaseBottomSheetDialog

class GameServerListDialog(val gameId: String) :
    BaseBottomSheetDialog<FragmentGameServerListDialogBinding>() {

    override fun initViews() {
    }

    override fun initData() {
        binding.run {
            flClose.setOnClickAction {
                dismiss()
            }
            page.setRv(rvAllServer)
            rvAllServer.grid(2).dividerSpace(10.dp(), DividerOrientation.GRID)//分割线
                .setup(GameServerItemSetup)//绑定数据
            // Pull-to-refresh is off. The first load is the one triggered by showLoading(true)
            // below; later pages come from load-more.
            page.setEnableRefresh(false)
            // Inside run, this is the binding, so the listener gets both the views and the dialog.
            page.onRefresh(GameServerRefreshListener(this, this@GameServerListDialog))
                .showLoading(true)
        }
    }
}
