package app.ui

import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.lormevio.qygf.databinding.FragmentGameServerListDialogBinding
import com.lormevio.qygf.databinding.ItemGameServerContentBinding
import com.lormevio.qygf.databinding.ItemGameServerTitleBinding
import com.lormevio.qygf.net.error.BasicNetErrorHandler
import com.sjyaz.qygf.R
import app.phone2.setOnClickAction
import util.dp
import ui.base.fragment.BaseBottomSheetDialog

/**
 * gameId is sent with every server-list request made by this dialog.
 */
class GameServerListDialog(val gameId: String) :
    BaseBottomSheetDialog<FragmentGameServerListDialogBinding>() {

    /**
     * Rebuilt on each successful load: one title row per group, then that group's servers. Cleared
     * first, so a repeated load never duplicates rows.
     */
    val dataList = arrayListOf<GameServerInfo>()

    override fun initViews() {
    }

    override fun initData() {
        binding.run {
            flClose.setOnClickAction {
                dismiss()
            }
            page.setRv(rvAllServer)
            // Title and content rows share the GameServerInfo type; isTitle alone decides which
            // layout a row gets.
            rvAllServer.grid(2).dividerSpace(10.dp(), DividerOrientation.GRID)//分割线
                .setup {//绑定数据
                    addType<GameServerInfo> {
                        if (it.isTitle) {
                            R.layout.item_game_server_title
                        } else {
                            R.layout.item_game_server_content
                        }
                    }
                    onCreate {
                        // Only content rows get a click handler, so tapping a group title never
                        // changes the current server.
                        if (getBinding<ItemGameServerContentBinding>() != null) {
                            itemView.setOnClickAction {
                                // Repeat taps within 700 ms are dropped, so the selection is not
                                // saved and broadcast several times.
                                avoidRapidClick(700L) {
                                    val model = getModel<GameServerInfo>()
                                    // Save the choice before posting, so listeners reacting to
                                    // gameServerRefresh read the new game and server. The dialog
                                    // stays open.
                                    UserConfig.setCurrentGame(model.gameId, model.serverId)
                                    MsgBus.gameServerRefresh.post(Unit)
                                }
                            }
                        }
                    }
                    onBind {
                        val model = getModel<GameServerInfo>()
                        when (val itemBinding = viewBinding) {
                            is ItemGameServerContentBinding -> {
                                itemBinding.tvContent.text = model.serverName
                                itemBinding.clServer.isSelected = model.isSelected()
                            }

                            is ItemGameServerTitleBinding -> {
                                itemBinding.tvTime.text = model.createTime
                                itemBinding.tvTitle.text = model.serverName
                                itemBinding.clServer.isSelected = model.isSelected()
                            }
                        }
                    }
                }
            // Pull-to-refresh is off. The only load is the one triggered by showLoading(true)
            // below.
            page.setEnableRefresh(false)
            page.onRefresh {
                BasicNetHttp.api.gameServerList(gameId).doApi2(
                    onFailure = { t ->
                        showError()
                        BasicNetErrorHandler().onError(t)
                    },
                    onSuccess = { data ->
                        val list =
                            data?.data
                        dataList.clear()
                        list?.forEach {
                            // Example: groups of 3 and 2 servers give 7 rows: title, 3 servers,
                            // title, 2 servers. A group with no servers still adds its title row.
                            dataList.add(GameServerInfo(serverName = it.groupName, isTitle = true))
                            dataList.addAll(it.serverList)
                        }
                        addData(dataList)
                        if (dataList.isEmpty()) {
                            // Reached when data is null or has no groups.
                            showEmpty()
                        } else {
                            showContent()
                        }
                    }
                )
            }.showLoading(true)
        }
    }
}
