/*
 * Shows a game list for one tab, with load more but no pull-to-refresh, and starts loading as soon
 * as its views are built.
 */
package app.ui

import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lormevio.qygf.databinding.FragmentGameListBinding
import com.sjyaz.qygf.R
import common.text
import ui.base.fragment.BindingFragment

class GameListFragment : BindingFragment<FragmentGameListBinding>() {

    internal var gameTabId = ""

    companion object {
        private const val ARGUMENT_GAME_TAB_ID = "game_tab_id"

    }

    override fun initViews() {
        // The tab id comes from the fragment arguments under the companion's key.
        gameTabId = arguments?.getString(ARGUMENT_GAME_TAB_ID).text
        binding.run {
            page.setEnableRefresh(false)
            page.setEnableLoadMore(true)
            page.setEmptyLayout(R.layout.layout_game_list_empty)
            page.onRefresh(GameListRefreshHandler(this, this@GameListFragment))
            page.onLoading(LoadingViewInit)
            rvList.linear().setup(GameListAdapterSetup)
            page.refreshing()
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
