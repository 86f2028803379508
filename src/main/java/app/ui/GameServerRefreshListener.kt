/*
 * Fetches one page of open-server entries for the dialog's game when the refresh layout invokes
 * it, in a network scope bound to that layout; any failure shows the page's error state.
 */
package app.ui

import com.drake.brv.PageRefreshLayout
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.bean.res.ListPageGameServerResponse
import com.lormevio.qygf.bean.res.game.GameServerInfo
import com.lormevio.qygf.databinding.FragmentGameServerListDialogBinding

/**
 * 下拉刷新
 */
class GameServerRefreshListener(
    private val binding: FragmentGameServerListDialogBinding,
    private val dialog: GameServerListDialog,
) : (PageRefreshLayout) -> Unit {

    override fun invoke(widget: PageRefreshLayout) {
        widget.scopeNetLife {
            val res = Post<ListPageGameServerResponse<GameServerInfo>>("/game/open-server-list") {
                addQuery("game_id", dialog.gameId)
                addQuery("page", binding.page.index)
                addQuery("limit", "10")
            }.await()
            res.newData?.also {
                binding.tvNewServerName.text = it.name
                binding.tvNewServerTime.text = it.openTime
            }
            // The more-data flag is true while totalPage exceeds the current index, e.g. totalPage
            // 3 and index 2 allows another load, while index 3 ends paging.
            this@GameServerRefreshListener.binding.page.addData(res.data) { res.totalPage > binding.page.index }
        }.catch {
            this@GameServerRefreshListener.binding.page.showError()
        }
    }
}
