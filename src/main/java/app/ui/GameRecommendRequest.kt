/*
 * Loads the game recommendation screen. It starts four POST requests first and then awaits them
 * one by one, writing the results into lists on the fragment and into the binding's views. The
 * order is banner, play log, hot games, then version tabs. The hot-games step reads the gameList
 * set by the log step, so the log must be awaited before it. Failures in the first three steps are
 * caught so later steps still run, but a failed tab request leaves invoke.
 */
package app.ui

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.adapter.CloudSpacePagerAdapter
import app.phone2.setOnClickAction
import app.util.ListCompare
import com.drake.brv.utils.models
import com.drake.net.Post
import com.lormevio.qygf.bean.res.ListPageResponse
import com.lormevio.qygf.bean.res.game.GameInfo
import com.lormevio.qygf.bean.res.game.GameRecommendBannerInfo
import com.lormevio.qygf.bean.res.game.GameTabInfo
import com.lormevio.qygf.databinding.FragmentGameListBinding
import com.lormevio.qygf.databinding.FragmentGameRecommendBinding
import com.lormevio.qygf.ui.act.GameMineActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a suspending function of a CoroutineScope, so an instance can be passed where such a
 * block is expected. The binding may be null, so every view access uses a safe call.
 */
class GameRecommendRequest(private val binding: FragmentGameRecommendBinding?, private val fragment: GameRecommendFragment) : suspend (CoroutineScope) -> Unit {


    /**
     * with(scope) supplies the receiver the Post builders need. All four builders are created
     * before the first await.
     */
    override suspend fun invoke(scope: CoroutineScope) = with(scope) {
        //并发请求接口
        //请求轮播图
        val bannerRequest = Post<MutableList<GameRecommendBannerInfo>>("game/get-banner")
        //请求分类(游戏版本)
        val gameTabListRequest = Post<MutableList<GameTabInfo>>("game/version-list")
        //请求热门游戏
        val gameSearchRequest = Post<ListPageResponse<GameInfo>>("game/search-game") {
            addQuery("page", "1")
            addQuery("limit", "10")
        }
        //请求游戏日志(用来获取最近玩的游戏)
        val gameLogRequest = Post<ListPageResponse<GameInfo>>("game/get-game-log") {
            addQuery("type", "0")
            addQuery("page", "1")
            // A limit of 5 matches the five-item cap the hot-games fallback uses further down.
            addQuery("limit", "5")
        }


        //处理轮播图
        try {
            val bannerInfo = bannerRequest.await()
            //如果bannerInfo没有数据 则添加一个空对象
            if (bannerInfo.isEmpty()) {
                // An empty response becomes a one-item list of a default banner. This keeps the
                // banner non-empty and gives the comparison below something to match.
                bannerInfo.add(GameRecommendBannerInfo())
            }
            // The banner is rebound only when nothing is cached or the cached list differs by
            // ListCompare.jsonListsEqual.
            if (fragment.bannerImages.isEmpty() || !ListCompare.jsonListsEqual(fragment.bannerImages, bannerInfo)) {
                fragment.bannerImages.clear()
                fragment.bannerImages.addAll(bannerInfo)
                binding?.bannerView?.g(fragment.bannerImages)
            }
        } catch (e: Throwable) {
            //请求失败时忽略
        }

        //这里必须先处理最近游玩(通过最近游玩获取是否存在最近游玩的游戏数据)
        //处理最近游玩
        try {
            val gameLogInfo = gameLogRequest.await()
            // The fragment's gameList is replaced outright. The hot-games step later reads it to
            // decide whether to take over the middle section.
            fragment.gameList = gameLogInfo.data
            if (fragment.gameList.isNotEmpty()) {
                binding?.clMiddleContent?.visibility = View.VISIBLE
                binding?.tvMore?.visibility = View.VISIBLE
                binding?.tvMiddleTitle?.text = "我的游戏"
                binding?.rvMiddleList?.models = fragment.gameList
                binding?.clMiddleContent?.setOnClickAction {
                    fragment.context?.let { it.startActivity(Intent(it, GameMineActivity::class.java)) }
                }
            } else {//如果最近游玩没有数据 则移除点击事件 数据3放到后面处理
                // With no recent games the section will show recommendations, so tapping it must
                // not open GameMineActivity.
                binding?.clMiddleContent?.apply { setOnClickListener(null) }
            }
        } catch (e: Throwable) {
            //请求失败时忽略
        }

        //处理热门游戏数据
        try {
            val gameSearchInfo = gameSearchRequest.await()
            val newGameList = gameSearchInfo.data//最新数据
            //判断是否需要通知父Fragment更新: 现有数据为空 或按热度排序后名称有变化
            var needUpdate = true
            if (fragment.tabFragments.isNotEmpty()) {
                // Example: old [A(5), B(9)] and new [B(9), A(5)] both give names [B, A], so
                // needUpdate is false. sortedByDescending is stable, so equal hot numbers keep
                // their input order and can still count as a change.
                val sortedOld = fragment.tabFragments.sortedByDescending { it.gameHotNum }//现有数据 按热度排序
                val sortedNew = newGameList.sortedByDescending { it.gameHotNum }//最新数据加载的数据(数据3) 按热度排序
                val mapNamesNew = sortedNew.map { it.name }
                val mapNamesOld = sortedOld.map { it.name }
                //若排序后的内容不一致 则更新 以最新的拿到的数据为准
                needUpdate = mapNamesNew != mapNamesOld
            }
            if (needUpdate) {
                // The as? cast makes this a no-op unless the parent is a GameFragment.
                if (newGameList.isNotEmpty()) (fragment.parentFragment as? GameFragment)?.updateNotices(newGameList)
            }
            // Stored whether or not anything changed, so the next comparison is made against this
            // response.
            fragment.tabFragments.clear()
            fragment.tabFragments.addAll(newGameList)
            //如果最近游玩的数据为空 则替换为热门数据
            if (fragment.gameList.isEmpty()) {
                binding?.clMiddleContent?.visibility = View.VISIBLE
                binding?.tvMore?.visibility = View.GONE
                binding?.clMiddleContent?.setOnClickListener(null)
                binding?.tvMiddleTitle?.text = "为您推荐"
                // Example: 10 results show the first 5. subList is a view backed by newGameList.
                if (newGameList.size > 5) {
                    binding?.rvMiddleList?.models = newGameList.subList(0, 5)
                } else {
                    binding?.rvMiddleList?.models = newGameList
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        //处理tab分类(游戏版本)
        val gameTabListInfo = gameTabListRequest.await()
        binding?.page?.showContent()
        //判断数据列表是否变化 如果没变就不需要刷新了
        if (fragment.tabTitles.isEmpty() || fragment.tabTitles != gameTabListInfo) {
            fragment.recommendList.clear()
            fragment.tabTitles.clear()
            fragment.tabTitles.addAll(gameTabListInfo)
            // Each tab gets a new GameListFragment whose arguments carry its id under
            // "game_tab_id".
            val adapter = CloudSpacePagerAdapter(fragment)
            gameTabListInfo.sortedByDescending { it.sort }.forEach {
                fragment.recommendList.add(GameListFragment().apply {
                    val args = bundleOf("game_tab_id" to it.id)
                    arguments = args
                })
            }
            adapter.setFragments(fragment.recommendList)
            binding?.viewPager?.adapter = adapter

            // Sorted by the same key as the pages, so title i matches page i.
            val sortTabTitles = gameTabListInfo.sortedByDescending { it.sort }

            val tabList = sortTabTitles.map { it.gameVersionName }

            if (tabList.isEmpty()) {
                binding?.tabLayout?.visibility = View.GONE
            } else {
                binding?.tabLayout?.visibility = View.VISIBLE
                binding?.tabLayout?.setTitles(*tabList.toTypedArray())
            }
            // The saved tab is restored only while it is in range. For example, a selectedTab of 3
            // is skipped when there are only 3 pages.
            if (fragment.selectedTab != -1 && fragment.recommendList.size > fragment.selectedTab) {
                binding?.viewPager?.setCurrentItem(fragment.selectedTab, false)
            }
        } else {//分类没有变化 无需更新 只请求列表数据即可
            if (fragment.recommendList.isNotEmpty() && fragment.selectedTab != -1 && fragment.recommendList.size > fragment.selectedTab) {
                // This local shadows the fragment property, so from here on fragment means the
                // selected page.
                val fragment = fragment.recommendList[fragment.selectedTab]
                if (fragment is GameListFragment) {
                    (fragment.binding as FragmentGameListBinding).page.refreshing()//刷新列表
                }
            }
        }
    }
}
