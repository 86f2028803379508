/*
 * Fragment with a category list and a game list, each inside its own refresh page. The outer page
 * has refresh and load-more turned off at setup, and onResume calls refreshing on it, whose
 * handler is RefreshListener. The game page refreshes through GameCategoryRefreshHandler.
 */
package app.ui

import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lormevio.qygf.bean.res.game.GameTabInfo
import com.lormevio.qygf.databinding.FragmentGameCategoryBinding
import com.sjyaz.qygf.R
import ui.base.fragment.BindingFragment

class GameCategoryFragment : BindingFragment<FragmentGameCategoryBinding>() {

    companion object {
        const val INITIAL_PAGE = 0
    }

    var categories = arrayListOf<GameTabInfo>()
    /**
     * Starts at -1, an index no list position has.
     */
    var selectedCategoryIndex = -1

    override fun initViews() {
        // 禁用分类列表区域的所有刷新和加载更多功能
        binding.page.setEnableLoadMore(false)
        binding.page.setEnableRefresh(false)

        // 设置分类列表
        binding.rvCategoryList.linear().setup(CategoryListSetup(this, binding))

        // 设置空状态布局
        binding.gamePage.setEmptyLayout(R.layout.layout_game_list_empty)

        // 设置游戏列表 - 只使用一个一行显示的布局
        binding.rvGameList.linear().setup(GameCategorySetup).models

        binding.page.onRefresh(RefreshListener(this))

        // 游戏列表区域的刷新回调
        binding.gamePage.onRefresh(GameCategoryRefreshHandler(this))
    }

    override fun onResume() {
        super.onResume()
        binding.page.refreshing()
    }
}
